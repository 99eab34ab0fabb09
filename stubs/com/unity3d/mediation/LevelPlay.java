// Stand-in for Unity LevelPlay mediation (com.unity3d.ads-mediation), which no registry here serves (plain, no network):
// init succeeds at once.
package com.unity3d.mediation;

import android.content.Context;

public class LevelPlay {
    public static void init(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
        // Succeeds at once here, while LevelPlay initializes asynchronously.
        listener.onInitSuccess(new LevelPlayConfiguration());
    }

    public enum AdFormat {
        INTERSTITIAL, NATIVE_AD
    }
}
