/*
 * Static helpers that gate PerfectInfoActivity.startLocation on coarse location. The check calls
 * it at once when the permission is granted, or sends a request with code 1. The result handler
 * calls it only when that request comes back granted.
 */
package com.evsalia.secretchat.view.activity.user;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks for the location, then starts locating; refused, the place stays as picked or random.
 */
final class PerfectInfoActivityPermissionsDispatcher {
    private static final int REQUEST_STARTLOCATION = 1;
    /**
     * Only one permission is asked for, so index 0 is the single entry that is checked and
     * answered.
     */
    private static final String[] PERMISSION_STARTLOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION};

    private PerfectInfoActivityPermissionsDispatcher() {
    }

    static void startLocationWithPermissionCheck(PerfectInfoActivity target) {
        if (ContextCompat.checkSelfPermission(target, PERMISSION_STARTLOCATION[0]) == PackageManager.PERMISSION_GRANTED) {
            target.startLocation();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
        }
    }

    static void onRequestPermissionsResult(PerfectInfoActivity target, int requestCode, int[] grantResults) {
        // An empty result (a cancelled request) and a denial both fall through without doing
        // anything.
        if (requestCode == REQUEST_STARTLOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            target.startLocation();
        }
    }
}
