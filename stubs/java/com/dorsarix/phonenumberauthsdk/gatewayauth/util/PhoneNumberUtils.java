// Stand-in for the carrier one-tap SDK: the SIM's own number, "-2" without READ_PHONE_STATE,
// "-1" when the SIM holds none.
package com.dorsarix.phonenumberauthsdk.gatewayauth.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class PhoneNumberUtils {
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSimPhoneNumber(Context context) {
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "-2";
        }
        String number = null;
        try {
            number = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        } catch (SecurityException e) {
            return "-2";
        }
        return TextUtils.isEmpty(number) ? "-1" : number;
    }
}
