package com.comm.lib.app;

import android.app.Activity;
import android.content.Intent;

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
    public boolean active;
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

    /**
     * Starts the activity from the top one, or from the application with a new task.
     */
    public void navigateTo(Class<? extends Activity> cls) {
        Activity top = getTopActivity();
        if (top != null) {
            top.startActivity(new Intent(top, cls));
        } else {
            AppContext.application.startActivity(new Intent(AppContext.application, cls)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
