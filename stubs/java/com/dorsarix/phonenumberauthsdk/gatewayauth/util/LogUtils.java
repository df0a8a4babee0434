// Stand-in for the carrier one-tap SDK's debug log switch.
package com.dorsarix.phonenumberauthsdk.gatewayauth.util;

import android.util.Log;

public class LogUtils {
    private static boolean enabled;

    public static void setEnabled(boolean debug) {
        enabled = debug;
    }

    public static void d(String message) {
        if (enabled) {
            Log.d("GatewayAuth", message);
        }
    }
}
