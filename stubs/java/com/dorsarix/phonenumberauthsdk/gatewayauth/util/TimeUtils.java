// Stand-in for the carrier one-tap SDK's time stamps: now() as text, elapsed(text) back to ms.
package com.dorsarix.phonenumberauthsdk.gatewayauth.util;

public class TimeUtils {
    public static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static long elapsed(String time) {
        return Long.parseLong(time);
    }
}
