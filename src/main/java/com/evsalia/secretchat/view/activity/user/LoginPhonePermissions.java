package com.evsalia.secretchat.view.activity.user;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks for the phone state (the SIM number for one-tap login), then sets the one-tap SDK up;
 * without the permission the SDK reports the number unreadable.
 */
final class LoginPhonePermissions {
    private static final int REQUEST_PERMISSION = 0;
    private static final String[] PERMISSION = {Manifest.permission.READ_PHONE_STATE};

    private LoginPhonePermissions() {
    }

    static void initOneTapLoginWithPermissionCheck(LoginPhoneActivity target) {
        if (ContextCompat.checkSelfPermission(target, PERMISSION[0]) == PackageManager.PERMISSION_GRANTED) {
            target.initOneTapLogin();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION, REQUEST_PERMISSION);
        }
    }

    static void onRequestPermissionsResult(LoginPhoneActivity target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            target.initOneTapLogin();
        }
    }
}
