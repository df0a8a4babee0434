// Plain stand-in for the RongCloud SDK: a push notification's payload (no push service sends one here).
package io.rong.push.notification;

public class PushNotificationMessage {
}
