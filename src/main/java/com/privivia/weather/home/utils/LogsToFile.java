/*
 * Keeps a context and a log file name; log returns without doing anything with its tag or message.
 */
package com.privivia.weather.home.utils;

import android.content.Context;

public class LogsToFile {

    private Context context;
    public static final String LOG_FILE_NAME = "ApplicationLogs.txt";

    public LogsToFile(Context context) {
        this.context = context;
    }

    public void log(String tag, String message) {
    }
}
