/*
 * Callback that reports a click by its integer position.
 */
package com.privivia.weather.home;

public interface SimpleClickListener {

    void onClicked(int pos);
}
