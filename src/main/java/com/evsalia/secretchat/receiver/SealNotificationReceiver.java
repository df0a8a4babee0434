package com.evsalia.secretchat.receiver;

import android.content.Context;

import io.rong.imkit.RongIM;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver {

    /**
     * Returning false leaves the display of the notification to the Rong SDK.
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }

    /**
     * Clears every pending push notification before opening the conversation screen. The false
     * return leaves any further click handling to the SDK.
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        RongPushClient.clearAllNotifications(context);
        RongIM.getInstance().startPrivateChat(context, pushNotificationMessage.getTargetId(), pushNotificationMessage.getTargetUserName());
        return false;
    }

}
