package com.comm.lib.app;

import android.app.Application;
import android.content.Context;

/**
 * The application, set by BaseApplication.onCreate, for code that has no Context of its own.
 */
public class AppContext {

    public static Application application;

    public static Context get() {
        return application;
    }
}
