/*
 * Reads the app's own signing certificate from the package manager and turns its MD5 digest into a
 * lower-case hex string.
 */
package com.comm.lib.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class SignUtil {

    /**
     * MD5 of the installed package's first signing certificate, in lower-case hex; "" when the
     * package has none.
     */
    public static String getSignature(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray())) {
                // "%02x" keeps leading zeros and prints negative bytes unsigned: 10 gives "0a", -1
                // gives "ff", so the 16-byte digest always becomes 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
