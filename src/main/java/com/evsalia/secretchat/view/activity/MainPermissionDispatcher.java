/*
 * Static helpers that run MainActivity's runtime-permission requests in two stages.
 * requestPermissions either starts location updates at once or asks for both location permissions.
 * The answer to that request must reach onRequestPermissionsResult, which starts the updates or,
 * on refusal, asks for storage, microphone and phone state through requestNextPermission.
 */
package com.evsalia.secretchat.view.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * MainActivity's permission chain: location first (granted, it starts location updates), then
 * storage, microphone and phone state.
 */
final class MainPermissionDispatcher {
    /**
     * Only this code is handled in onRequestPermissionsResult. Results for REQUEST_NEXT hit the
     * early return there, so nothing here follows them.
     */
    private static final int REQUEST_LOCATION = 1;
    private static final int REQUEST_NEXT = 2;
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] NEXT = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE};

    private MainPermissionDispatcher() {
    }

    static void requestPermissions(MainActivity target) {
        if (granted(target, LOCATION)) {
            target.startLocationUpdates();
        } else {
            ActivityCompat.requestPermissions(target, LOCATION, REQUEST_LOCATION);
        }
    }

    static void requestNextPermission(MainActivity target) {
        // Asks for all three permissions again when any one of them is missing, and does nothing
        // when all are granted.
        if (!granted(target, NEXT)) {
            ActivityCompat.requestPermissions(target, NEXT, REQUEST_NEXT);
        }
    }

    /**
     * A location grant starts the updates, which go on with the chain; a refusal goes on at once.
     */
    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_LOCATION) {
            return;
        }
        // Starts false for an empty result array (a cancelled request), so that counts as a
        // refusal. For example, [GRANTED, DENIED] also ends false and moves on to the next stage.
        boolean all = grantResults.length > 0;
        for (int result : grantResults) {
            all &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (all) {
            target.startLocationUpdates();
        } else {
            requestNextPermission(target);
        }
    }

    /**
     * True only when every listed permission is granted. It stops at the first one that is not.
     */
    private static boolean granted(MainActivity target, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(target, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
