// Stand-in for the Taboola Android SDK (com.taboola.android), which no registry here serves (plain, no network):
// the publisher's name.
package com.taboola.android;

public class TBLPublisherInfo {
    private final String publisherName;

    public TBLPublisherInfo(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getPublisherName() {
        return publisherName;
    }
}
