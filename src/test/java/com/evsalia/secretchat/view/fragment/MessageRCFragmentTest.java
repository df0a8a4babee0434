/*
 * Drives the messages tab under Robolectric against the local test server. Users are created with
 * TestSupport.login, and messages are posted to the server's relay endpoint as if another user's
 * app sent them. The tab's ListView is then polled until its conversation rows reflect those
 * messages. openTab connects the chat client as the given user and hosts MessageRCFragment, and
 * each test opens the tab before it sends anything. row finds a conversation's row by target id,
 * and a null result means that conversation has not arrived yet.
 */
package com.evsalia.secretchat.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.bean.emums.Role;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.server.UserEndpoints;
import com.evsalia.secretchat.view.activity.MainActivity;
import com.evsalia.secretchat.view.activity.message.ConversationActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The messages tab: conversations arriving through the relay, and an anchor clearing them. */
@RunWith(RobolectricTestRunner.class)
public class MessageRCFragmentTest {

    /** A sends a text to B through the server's relay API, as A's own app would. */
    private static void sendText(UserEndpoints.User from, UserEndpoints.User to, String text) throws Exception {
        // Wraps the text in the JSON body the chat library's text message type uses, then hands it
        // to send with that type's object name.
        send(from, to, "RC:TxtMsg", "{\"content\":\"" + text + "\"}");
    }

    private static void send(UserEndpoints.User from, UserEndpoints.User to, String objectName, String json) throws Exception {
        // Only the token header identifies the sender, while the recipient goes in the request
        // body.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8686/relay/send").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", from.token);
        c.setRequestProperty("Content-Type", "application/json");
        // The message JSON is Base64-encoded into the envelope's content field, so its quotes need
        // no escaping there; for example {"content":"hi"} becomes eyJjb250ZW50IjoiaGkifQ==.
        String content = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        // Try-with-resources closes the stream, which completes the body before the response code
        // is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"targetId\":\"" + to.id + "\",\"objectName\":\"" + objectName + "\",\"content\":\"" + content
                    + "\",\"conversationType\":\"private\"}").getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and waits for the reply, so a relay failure fails the
        // test here rather than as a timed-out wait later.
        assertEquals(200, c.getResponseCode());
    }

    /** B's messages tab, connected to the relay as B (the session). */
    private static ListView openTab(UserEndpoints.User me) {
        // Initialises the chat client on the test application and connects with the user's token
        // and no callback; the connection completes asynchronously, which is why callers poll
        // instead of asserting at once.
        RongIM.init(RuntimeEnvironment.getApplication(), "");
        RongIM.connect(me.token, null);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist when the list is looked up
        // below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageRCFragment()).commitNow();
        // Runs the tasks already posted to the main looper, so the fragment's initial work has run
        // before the list is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.rc_list);
    }

    /**
     * Scans the adapter for the conversation with the given target id and inflates a fresh row
     * view for it, passing no view to reuse. Each call builds a new view, so a clicked row and a
     * later lookup are different objects, but both reflect the adapter's current data.
     */
    private static View row(ListView list, String targetId) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((Conversation) adapter.getItem(i)).getTargetId().equals(targetId)) {
                return adapter.getView(i, null, list);
            }
        }
        return null;
    }

    @Test
    public void aTextFromAnotherUserShowsWithItsUnreadCountAndATapOpensTheChat() throws Exception {
        // After one text from a to b, b's row for a must show that text as its summary and an
        // unread count of 1.
        UserEndpoints.User a = TestSupport.login("阿明", "MALE");
        UserEndpoints.User b = TestSupport.login("阿红", "FEMALE");
        ListView list = openTab(b);
        sendText(a, b, "你好");
        TestSupport.waitUntil(() -> row(list, a.id) != null);
        View row = row(list, a.id);
        assertEquals("你好", ((TextView) row.findViewById(R.id.rc_summary)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.rc_unread)).getText().toString());
        row.performClick();
        // The click starts an activity whose data URI carries the peer's id in its targetId query
        // parameter.
        assertEquals(a.id, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getQueryParameter("targetId"));
    }

    @Test
    public void theMessagesTabKeepsAnUnreadCountUntilItsConversationIsOpened() throws Exception {
        UserEndpoints.User a = TestSupport.login("阿海", "MALE");
        UserEndpoints.User b = TestSupport.login("阿雪", "FEMALE");
        // Here MainActivity connects the chat itself, so the test waits until the client reports b
        // as the current user before sending.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get(); // connects the chat
        TestSupport.waitUntil(() -> b.id.equals(RongIMClient.getInstance().getCurrentUserId()));
        sendText(a, b, "你在哪");
        View badge = main.findViewById(R.id.main_msg_unred);
        // The badge on the messages tab shows once the text is unread, and it goes GONE after the
        // tab is opened while the row still counts 1.
        TestSupport.waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.main_tab_msg).performClick();
        // The list may not exist right after the tab click, so the wait checks for it before
        // looking up the row.
        TestSupport.waitUntil(() -> main.findViewById(R.id.rc_list) != null && row(main.findViewById(R.id.rc_list), a.id) != null);
        ListView list = main.findViewById(R.id.rc_list);
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals("1", ((TextView) row(list, a.id).findViewById(R.id.rc_unread)).getText().toString());
        row(list, a.id).performClick();
        // Builds the conversation activity from the intent the row click started; opening it is
        // what the following wait expects to clear the row's unread count.
        Robolectric.buildActivity(ConversationActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        TestSupport.waitUntil(() -> row(list, a.id).findViewById(R.id.rc_unread).getVisibility() == View.GONE);
    }

    @Test
    public void payClearHistoryAndSetTopMessagesChangeTheSessionAndTheList() throws Exception {
        UserEndpoints.User a = TestSupport.login("阿亮", "MALE");
        UserEndpoints.User c = TestSupport.login("阿伟", "MALE");
        UserEndpoints.User b = TestSupport.login("阿丽", "FEMALE");
        ListView list = openTab(b);
        sendText(a, b, "早");
        TestSupport.waitUntil(() -> row(list, a.id) != null);
        sendText(c, b, "晚");
        // c's text arrives after a's, and the most recent conversation is listed first, so c is at
        // position 0 until a pins its conversation.
        TestSupport.waitUntil(() -> row(list, c.id) != null && list.getAdapter().getCount() == 2);
        assertEquals(c.id, ((Conversation) list.getAdapter().getItem(0)).getTargetId());
        send(a, b, "app:setTopMsg", "{\"setTop\":true}");
        TestSupport.waitUntil(() -> a.id.equals(((Conversation) list.getAdapter().getItem(0)).getTargetId()));

        send(a, b, "app:PayMsg", "{\"coins\":300,\"point\":20,\"vip\":true}");
        // The session object is read only once here, so the wait can pass only if the pay message
        // updates this same object.
        UserInfoBean session = AppHolder.SessionHolder.getInstance().userInfo;
        TestSupport.waitUntil(() -> session.getCoins() == 300);
        assertEquals(20, session.getPoint());
        assertTrue(session.isVip());

        // Clear-history excludes a's conversation, so only c's goes: the list drops from 2 rows to
        // 1 and a's summary is unchanged.
        send(a, b, "app:ClearHistory", "{\"excludeIds\":[\"" + a.id + "\"]}");
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("早", ((TextView) row(list, a.id).findViewById(R.id.rc_summary)).getText().toString());
    }

    @Test
    public void aSecondLoginOnTheDeviceListsOnlyItsOwnChats() throws Exception {
        UserEndpoints.User a = TestSupport.login("阿杰", "MALE");
        UserEndpoints.User b = TestSupport.login("阿芳", "FEMALE");
        ListView list = openTab(b);
        sendText(a, b, "你好");
        TestSupport.waitUntil(() -> row(list, a.id) != null);
        // A later login on the same device; openTab reconnects the client as c.
        UserEndpoints.User c = TestSupport.login("阿文", "MALE"); // the next user on this device
        ListView other = openTab(c);
        TestSupport.waitUntil(() -> c.id.equals(RongIMClient.getInstance().getCurrentUserId()));
        // Once the client reports c as current, b's conversation with a must not appear in c's
        // list.
        assertNull(row(other, a.id));
    }

    @Test
    public void aNormalUsersPhoneButtonShowsTheCustomerServicePhone() {
        UserEndpoints.User me = TestSupport.login("阿伦", "MALE");
        ListView list = openTab(me);
        ((View) list.getParent()).getRootView().findViewById(R.id.messagerc_customphone).performClick();
        // The phone button sits outside the list and is reached through the list's root view; for
        // this non-anchor user its click opens a dialog whose standard message view shows the
        // customer-service number.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("400-800-8686", message.getText().toString());
    }

    @Test
    public void anAnchorClearsTheRecordsAfterTwoCountedDownConfirms() throws Exception {
        UserEndpoints.User a = TestSupport.login("阿强", "MALE");
        UserEndpoints.User b = TestSupport.login("阿美", "FEMALE");
        // The role is set on the session user before the tab opens, so the fragment builds the
        // anchor behaviour for the phone button.
        AppHolder.SessionHolder.getInstance().userInfo.setRole(Role.ANCHOR);
        ListView list = openTab(b);
        sendText(a, b, "在吗");
        TestSupport.waitUntil(() -> row(list, a.id) != null);
        ((View) list.getParent()).getRootView().findViewById(R.id.messagerc_customphone).performClick();
        // Two dialogs must be confirmed. Each confirm button starts disabled, so the looper is
        // advanced four seconds past its count-down before the click. It is then idled so the next
        // dialog, or the clear itself, is posted.
        for (int i = 0; i < 2; i++) {
            TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_countdown_confirm);
            assertEquals("the confirm waits for its count-down", false, confirm.isEnabled());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            confirm.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the second confirm, every conversation is cleared and the list is empty.
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 0);
    }
}
