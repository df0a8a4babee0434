// Plain stand-in for the RongCloud SDK: a push notification's payload (no push service sends one here).
package io.rong.push.notification;

public class PushNotificationMessage {
    private String targetId;
    private String targetUserName;

    public String getTargetId() {
        return targetId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }
}
