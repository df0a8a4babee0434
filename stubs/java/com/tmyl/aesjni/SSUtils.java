// Stand-in for the maker's native signature check (libaesjni): it reads the package's signing
// certificates and compares their SHA-256 digest with the maker's release certificate digest.
// That digest, like the maker's key, is not held here, so no certificate matches: checkSignature
// always refuses (0) and getSecureKey has no key to give (null). Nothing switches this off.
package com.tmyl.aesjni;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public final class SSUtils {
    /** The maker's certificate digest: not held, so nothing equals it. */
    private static final String EXPECTED_SHA256 = null;

    private SSUtils() {
    }

    /** 1 = signed with the maker's certificate, 0 = not (or unreadable). */
    public static int checkSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNING_CERTIFICATES);
            Signature[] signatures = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
            if (signatures == null || signatures.length == 0) {
                return 0;
            }
            for (Signature signature : signatures) {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())) {
                    hex.append(String.format("%02X", b));
                }
                if (!hex.toString().equals(EXPECTED_SHA256)) {
                    return 0;
                }
            }
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The maker's key is not held. */
    public static String getSecureKey(Context context) {
        return null;
    }
}
