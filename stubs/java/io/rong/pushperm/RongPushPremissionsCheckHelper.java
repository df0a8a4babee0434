// Plain stand-in for the RongCloud push-permission helper: reads whether notifications are enabled; with no push
// service (and no vendor permission page) to send the user to, a closed one is answered as failed.
package io.rong.pushperm;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import io.rong.pushperm.perm.PermissionStatus;
import io.rong.pushperm.perm.PermissionType;

public class RongPushPremissionsCheckHelper {

    public static void checkPermissionsAndShowDialog(Activity activity, ResultCallback callback) {
        String permission = PermissionType.PERM_NOTIFICATION.name();
        if (checkPermisson(activity, PermissionType.PERM_NOTIFICATION) == PermissionStatus.OPENED) {
            callback.onAreadlyOpened(permission);
        } else {
            callback.onFailed(permission, ResultCallback.FailedType.NO_PUSH_SERVICE);
        }
    }

    public static PermissionStatus checkPermisson(Context context, PermissionType type) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? PermissionStatus.OPENED : PermissionStatus.CLOSED;
    }
}
