// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), which no registry here serves (plain, no network):
// the result of sending an event.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String message);
}
