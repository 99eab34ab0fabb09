// Stand-in for the rest of the Aeris weather SDK (com.lannebex.aeris), which no registry here serves:
// writes to logcat.
package com.lannebex.aeris.logging;

import android.util.Log;

public class Logger {
    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
