// Stand-in for the Taboola Android SDK (com.taboola.android), which no registry here serves (plain, no network):
// told of a tap on an item; returning true lets the SDK open the item.
package com.taboola.android.listeners;

public abstract class TBLClassicListener {
    public boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic, String customData) {
        return true;
    }
}
