// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), which no registry here serves (plain, no network):
// events are written to logcat and request listeners are told of success.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        Log.i(TAG, "init");
        return this;
    }

    public void start(Context context, String devKey) {
        Log.i(TAG, "start");
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i(TAG, "event " + eventName + " " + eventValues);
    }

    /**
     * Always reports success; the SDK sends the event and may call onError.
     */
    public void logEvent(Context context, String eventName, Map<String, Object> eventValues, AppsFlyerRequestListener listener) {
        logEvent(context, eventName, eventValues);
        if (listener != null) listener.onSuccess();
    }
}
