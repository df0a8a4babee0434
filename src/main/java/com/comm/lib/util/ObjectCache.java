package com.comm.lib.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Objects kept in memory for the life of the process, by key.
 */
public class ObjectCache {

    private static final ObjectCache instance = new ObjectCache();
    private final Map<String, Object> objects = new HashMap<>();

    public static ObjectCache of(Context context) {
        return instance;
    }

    public synchronized void put(String key, Object value) {
        objects.put(key, value);
    }

    public synchronized Object get(String key) {
        return objects.get(key);
    }
}
