// Stand-in for the Taboola Android SDK (com.taboola.android), which no registry here serves (plain, no network):
// init keeps the publisher; a classic page builds classic units.
package com.taboola.android;

public class Taboola {
    private static TBLPublisherInfo publisherInfo;

    public static void init(TBLPublisherInfo info) {
        publisherInfo = info;
    }

    public static TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        return new TBLClassicPage(pageUrl, pageType);
    }
}
