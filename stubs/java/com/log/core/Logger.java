// Stand-in for the logging library the code calls (one facade for its several names): writes to
// android.util.Log.
package com.log.core;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
