/*
 * Keeps a shared foreground flag from a count of started activities; init must register the
 * singleton with the Application, or the flag stays false.
 */
package com.evsalia.secretchat.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Whether the app is in the foreground: counts the started activities.
 */
public class AppState implements Application.ActivityLifecycleCallbacks {
    private static final AppState INSTANCE = new AppState();
    public boolean foreground;
    private int started;

    public static AppState getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(INSTANCE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // When one activity opens another, the new one starts before the old one stops, so the
        // count goes 1, 2, 1 and the flag stays true throughout.
        foreground = ++started > 0;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        foreground = --started > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
