// Plain stand-in for the RongCloud SDK's push client.
package io.rong.push;

import android.app.NotificationManager;
import android.content.Context;

public class RongPushClient {

    public static void clearAllNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
