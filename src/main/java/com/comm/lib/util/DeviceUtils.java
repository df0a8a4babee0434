/*
 * Tells whether Build.MANUFACTURER equals one maker name, ignoring case.
 */
package com.comm.lib.util;

import android.os.Build;

public class DeviceUtils {

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
