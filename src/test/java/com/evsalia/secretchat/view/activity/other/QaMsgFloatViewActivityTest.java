/*
 * Checks the floating pop-up for a received question. It builds a QaMessage from JSON bytes,
 * passes it as the "qaMessage" extra and verifies that the screen shows the sender's name and the
 * question. A tap must then start a chat addressed to the sender's id and finish the pop-up. A
 * session is logged in first, before the screen is built.
 */
package com.evsalia.secretchat.view.activity.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.message.content.QaMessage;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QaMsgFloatViewActivityTest {

    @Test
    public void thePopUpShowsTheQuestionAndATapOpensTheChatWithItsSender() {
        TestSupport.login("小答", "MALE");
        // The JSON has the question under "content" and the sender under "user". The user id 10777
        // is the value the chat's targetId must match further down.
        QaMessage qa = new QaMessage(("{\"content\":\"你喜欢什么电影？\",\"user\":{\"id\":\"10777\",\"name\":\"小问\","
                + "\"portrait\":\"http://127.0.0.1:8686/media/none\"}}").getBytes(StandardCharsets.UTF_8));
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the pop-up through create, start and resume, so its views are filled
        // before the assertions read them.
        QaMsgFloatViewActivity popUp = Robolectric.buildActivity(QaMsgFloatViewActivity.class,
                new Intent(app, QaMsgFloatViewActivity.class).putExtra("qaMessage", qa)).setup().get();
        assertEquals("小问", ((TextView) popUp.findViewById(R.id.floating_msg_name)).getText().toString());
        assertEquals("你喜欢什么电影？", ((TextView) popUp.findViewById(R.id.floating_msg_content)).getText().toString());
        popUp.findViewById(R.id.floating_msg_ll).performClick();
        // Idling the main looper runs any work the click posted, so the started chat intent is
        // queued before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent chat = shadowOf(app).getNextStartedActivity();
        // The chat is addressed by a URI whose targetId query parameter carries the sender's id.
        assertEquals("10777", chat.getData().getQueryParameter("targetId"));
        assertEquals(true, popUp.isFinishing());
    }
}
