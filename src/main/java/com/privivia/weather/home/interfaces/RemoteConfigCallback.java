/*
 * Generic single-method callback delivering a response of type T.
 */
package com.privivia.weather.home.interfaces;

public interface RemoteConfigCallback<T> {
    void onCallback(T response);
}
