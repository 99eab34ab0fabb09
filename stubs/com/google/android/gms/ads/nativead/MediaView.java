// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves (plain, no network):
// the frame for a native ad's media (stand-in ads have none to show).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stored but never drawn, unlike the SDK's view.
     */
    public void setMediaContent(MediaContent content) {
        mediaContent = content;
    }
}
