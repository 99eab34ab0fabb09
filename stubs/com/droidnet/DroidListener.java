// Stand-in for DroidNet (com.droidnet, JitPack only), which no registry here serves: told whether
// the device is connected, when added and at each change.
package com.droidnet;

public interface DroidListener {
    void onInternetConnectivityChanged(boolean isConnected);
}
