/*
 * Boots the application in the main process with a user saved in preferences, then checks that the
 * session, the chat connection and the app's own message types come back. The user is created and
 * logged in on the in-process server and written as the server's JSON under the "USER" preference.
 * The in-memory session is then cleared, so only the restore in onCreate can fill it again. A
 * relayed call message must then reach an EventBus subscriber as a CallMessage.
 */
package com.evsalia.secretchat.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.comm.lib.event.EventBus;
import com.comm.lib.helper.PreferenceHelper;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.message.content.CallMessage;
import com.evsalia.secretchat.message.content.GiftMessage;
import com.evsalia.secretchat.server.AppServer;
import com.evsalia.secretchat.server.UserEndpoints;

import io.rong.imkit.RongContext;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application in the main process: the saved session comes back, its chat connects, the app's message types arrive. */
@RunWith(RobolectricTestRunner.class)
public class SApplicationTest {

    @Test
    public void bootRestoresTheSavedUserAndReceivesTheAppsMessageTypes() {
        UserEndpoints.User user = UserEndpoints.login(AppServer.ensureStarted(), UserEndpoints.create("小白", "MALE"));
        PreferenceHelper.Holder.getInstance().putString("USER", AppServer.GSON.toJson(user));
        AppHolder.SessionHolder.getInstance().userInfo = null;
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(user.id, AppHolder.SessionHolder.getInstance().userInfo.getId());
        // A template registered for GiftMessage shows that onCreate also registered the app's
        // custom message types with the chat kit.
        assertNotNull(RongContext.getInstance().getMessageTemplate(GiftMessage.class));

        List<CallMessage> calls = new ArrayList<>();
        EventBus.subscribe(this, CallMessage.class, calls::add);
        // The wait for the client to report this user as current keeps the relay from being sent
        // before the connection that onCreate set up is ready.
        TestSupport.waitUntil(() -> user.id.equals(RongIMClient.getInstance().getCurrentUserId()));
        // The payload goes out as UTF-8 JSON bytes under the app's call object name, and it is
        // expected to be decoded into a CallMessage with the nickname kept.
        RongIMClient.relay(Conversation.ConversationType.PRIVATE, user.id, "app:CallMsg",
                "{\"id\":\"10002\",\"nickname\":\"小美\"}".getBytes(StandardCharsets.UTF_8), null);
        TestSupport.waitUntil(() -> !calls.isEmpty());
        assertEquals("小美", calls.get(0).getNickname());
    }
}
