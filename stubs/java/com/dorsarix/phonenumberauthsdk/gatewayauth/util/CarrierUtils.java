// Stand-in for the carrier one-tap SDK's carrier checks, read from TelephonyManager.
package com.dorsarix.phonenumberauthsdk.gatewayauth.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class CarrierUtils {
    /** 4G (LTE) capable: the device has telephony and the SIM's network is LTE. */
    @SuppressWarnings("MissingPermission")
    public static boolean is4GSupported(Context context) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            return false;
        }
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDataNetworkType()
                    == TelephonyManager.NETWORK_TYPE_LTE;
        } catch (SecurityException e) {
            return false;
        }
    }

    /** MCC+MNC of the SIM, e.g. "46000"; null without one. */
    public static String getSimOperator(Context context) {
        String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        return operator == null || operator.isEmpty() ? null : operator;
    }
}
