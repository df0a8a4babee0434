/*
 * Wraps one private preferences file named "app" behind a lazily created single instance that
 * reads and writes strings and booleans. The instance opens the file through AppContext, so its
 * first use must come after BaseApplication.onCreate has set the application.
 */
package com.comm.lib.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.comm.lib.app.AppContext;

/**
 * The app's shared preferences, opened on first use.
 */
public class PreferenceHelper {

    public static class Holder {
        private static PreferenceHelper instance;

        /**
         * Synchronized so two threads calling first at once still build only one instance.
         */
        public static synchronized PreferenceHelper getInstance() {
            if (instance == null) {
                instance = new PreferenceHelper();
            }
            return instance;
        }
    }

    private final SharedPreferences prefs = AppContext.get().getSharedPreferences("app", Context.MODE_PRIVATE);

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
