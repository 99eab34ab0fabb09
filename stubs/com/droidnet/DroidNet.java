// Stand-in for DroidNet (com.droidnet, JitPack only), which no registry here serves: listeners are
// told on the main thread whether ConnectivityManager has a connected default network, when added
// and at each change.
package com.droidnet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class DroidNet {
    private static DroidNet instance;

    private final ConnectivityManager connectivityManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<DroidListener> listeners = new ArrayList<>();

    private DroidNet(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                notifyListeners();
            }

            @Override
            public void onLost(Network network) {
                notifyListeners();
            }
        });
    }

    public static synchronized DroidNet init(Context context) {
        if (instance == null) instance = new DroidNet(context.getApplicationContext());
        return instance;
    }

    public static DroidNet getInstance() {
        return instance;
    }

    public void addInternetConnectivityListener(DroidListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
        boolean connected = isConnected();
        mainHandler.post(() -> listener.onInternetConnectivityChanged(connected));
    }

    public void removeInternetConnectivityChangeListener(DroidListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void removeAllInternetConnectivityChangeListeners() {
        synchronized (listeners) {
            listeners.clear();
        }
    }

    /**
     * Only asks whether the active network reports itself connected; the library instead checks
     * that the internet can actually be reached. A network without internet access therefore
     * counts as connected here.
     */
    private boolean isConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private void notifyListeners() {
        boolean connected = isConnected();
        mainHandler.post(() -> {
            List<DroidListener> current;
            synchronized (listeners) {
                current = new ArrayList<>(listeners);
            }
            for (DroidListener listener : current) listener.onInternetConnectivityChanged(connected);
        });
    }
}
