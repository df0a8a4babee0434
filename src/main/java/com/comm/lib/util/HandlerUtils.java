/*
 * One Handler bound to the main looper, shared by the whole app, for posting work onto the main
 * thread.
 */
package com.comm.lib.util;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }
}
