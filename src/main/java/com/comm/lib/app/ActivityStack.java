package com.comm.lib.app;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * The open activities, pushed and pruned by the application's lifecycle callbacks.
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();

    public Stack<WeakReference<Activity>> activities = new Stack<>();
    // page flags the main screen and its tabs read and reset
    public boolean showMsgTab;
    public boolean showMainTab;

    public static ActivityStack getInstance() {
        return instance;
    }

    /**
     * The most recently opened activity still alive, or null.
     */
    public Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    public boolean contains(Class<?> cls) {
        for (WeakReference<Activity> reference : activities) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing() && activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    public void finishOthers(Activity keep) {
        for (WeakReference<Activity> reference : activities) {
            Activity activity = reference.get();
            if (activity != null && activity != keep) {
                activity.finish();
            }
        }
    }
}
