// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// the map frame that holds the Google MapView and the animation view it is given.
package com.lannebex.aeris.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.MapView;

public class AerisMapView extends FrameLayout {
    private AnimationView animationContainer;
    private MapView googleMapView;

    public AerisMapView(Context context) {
        super(context);
    }

    public AerisMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationContainer(AnimationView animationView) {
        animationContainer = animationView;
    }

    public void setGoogleMapView(MapView mapView) {
        googleMapView = mapView;
    }

    public enum AerisMapType {
        GOOGLE
    }
}
