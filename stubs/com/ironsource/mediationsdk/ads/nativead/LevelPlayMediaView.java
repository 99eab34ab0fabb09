// Stand-in for the ironSource mediation SDK (com.ironsource.mediationsdk), which no registry here serves (plain, no network):
// the frame for a native ad's media (stand-in ads have none).
package com.ironsource.mediationsdk.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LevelPlayMediaView extends FrameLayout {
    public LevelPlayMediaView(Context context) {
        super(context);
    }

    public LevelPlayMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
