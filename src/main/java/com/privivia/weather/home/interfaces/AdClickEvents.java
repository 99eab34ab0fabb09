/*
 * Reports an ad closed at a list position, and the ad-load status.
 */
package com.privivia.weather.home.interfaces;

public interface AdClickEvents {

    public void onAdClosed(int position);

    public void isAdLoaded(Boolean loader);



}
