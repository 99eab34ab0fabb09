// Stand-in for the Taboola Android SDK (com.taboola.android), which no registry here serves (plain, no network):
// a page that builds classic units.
package com.taboola.android;

import android.content.Context;

import com.taboola.android.listeners.TBLClassicListener;

public class TBLClassicPage {
    private final String pageUrl;

    TBLClassicPage(String pageUrl, String pageType) {
        this.pageUrl = pageUrl;
    }

    /**
     * Mode and placement type are ignored here.
     */
    public TBLClassicUnit build(Context context, String placementName, String mode, int placementType, TBLClassicListener listener) {
        return new TBLClassicUnit(context, pageUrl, placementName, listener);
    }
}
