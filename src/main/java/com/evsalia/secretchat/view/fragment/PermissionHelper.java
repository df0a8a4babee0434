/*
 * Gates AnchorAuthStep5Fragment's recording on the RECORD_AUDIO permission: request is the entry
 * point, and the fragment must pass its permission result to onResult for the granted case to
 * continue.
 */
package com.evsalia.secretchat.view.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Asks for the microphone, then lets AnchorAuthStep5Fragment record; refused, nothing happens.
 */
final class PermissionHelper {
    private static final int REQUEST_RECORD = 1;
    private static final String[] PERMISSION_RECORD = {Manifest.permission.RECORD_AUDIO};

    private PermissionHelper() {
    }

    static void request(AnchorAuthStep5Fragment target) {
        // Already granted: continue at once without a system dialog.
        if (ContextCompat.checkSelfPermission(target.getActivity(), PERMISSION_RECORD[0]) == PackageManager.PERMISSION_GRANTED) {
            target.requestPermission();
        } else {
            target.requestPermissions(PERMISSION_RECORD, REQUEST_RECORD);
        }
    }

    static void onResult(AnchorAuthStep5Fragment target, int requestCode, int[] grantResults) {
        // A cancelled request delivers an empty array, which the length check turns into a no-op.
        if (requestCode == REQUEST_RECORD && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            target.requestPermission();
        }
    }
}
