/*
 * Single-method callback receiving a Boolean flag named for downward scrolling.
 */
package com.privivia.weather.home.interfaces;

public interface ScrollReciever {
    void onScrollDown(Boolean isScrollDown);
}
