package com.evsalia.secretchat.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evsalia.secretchat.view.activity.message.ConversationActivity;

import io.rong.push.PushType;
import io.rong.push.notification.PushNotificationMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SealNotificationReceiverTest {

    @Test
    public void aTapOpensTheConversationOfThePushWithItsData() {
        Application app = RuntimeEnvironment.getApplication();
        PushNotificationMessage message = new PushNotificationMessage();
        message.setTargetId("10086");
        message.setTargetUserName("小兰");
        new SealNotificationReceiver().onNotificationMessageClicked(app, PushType.RONG, message);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("10086", started.getData().getQueryParameter("targetId"));
        assertEquals("小兰", started.getData().getQueryParameter("title"));
        assertEquals(ConversationActivity.class.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }
}
