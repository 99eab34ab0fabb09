// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// the frame that holds the map's animation (the stand-in draws none).
package com.lannebex.aeris.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AnimationView extends FrameLayout {
    public AnimationView(Context context) {
        super(context);
    }

    public AnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
