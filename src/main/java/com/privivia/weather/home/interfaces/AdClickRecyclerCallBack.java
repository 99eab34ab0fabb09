/*
 * Callback reporting the list position whose ad was closed.
 */
package com.privivia.weather.home.interfaces;

public interface AdClickRecyclerCallBack {
    public void onAdClosed(int position);
}
