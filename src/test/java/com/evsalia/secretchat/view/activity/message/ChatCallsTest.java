/*
 * Drives the conversation screen, the message service and the call screens against the in-process
 * server, checking coins, message limits and which activities the app starts. Users are logged in
 * through TestSupport, the last one becoming the session, and their server records are then
 * changed directly. session copies a record into the app's session, so a change made after that
 * call reaches the server but not the app. openChat waits for MsgRuleManager to hold the peer's
 * rules. nextStarted polls for the next started activity. Money is checked both on the records and
 * through WalletTest.coinTotal.
 */
package com.evsalia.secretchat.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.app.AppState;
import com.evsalia.secretchat.manager.MsgRuleManager;
import com.evsalia.secretchat.server.AppServer;
import com.evsalia.secretchat.server.ProfileEndpoints;
import com.evsalia.secretchat.server.UserEndpoints;
import com.evsalia.secretchat.service.MessageService;
import com.evsalia.secretchat.view.activity.MainActivity;
import com.evsalia.secretchat.view.activity.other.AppraiseActivity;
import com.evsalia.secretchat.view.activity.other.QaMsgFloatViewActivity;
import com.evsalia.secretchat.view.activity.wallet.BuyCoinActivity;
import com.evsalia.secretchat.view.activity.wallet.BuyVipActivity;
import com.evsalia.secretchat.view.activity.wallet.WalletTest;
import com.evsalia.secretchat.view.widget.dialog.AnyChatDialog;

import io.rong.calllib.RongCallClient;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Gifts and the message limit in the conversation, the incoming-call ringer, a rated call and the QA pop-up (join with the blob). */
@RunWith(RobolectricTestRunner.class)
public class ChatCallsTest {

    /** The session as the server now has the user. */
    private static void session(UserEndpoints.User u) {
        // fromJson builds a new UserInfoBean from the record's JSON, so the session holds the
        // record's values as of this moment only.
        com.evsalia.secretchat.manager.AppHolder.SessionHolder.getInstance().userInfo =
                AppServer.GSON.fromJson(AppServer.GSON.toJson(u), com.evsalia.secretchat.bean.response.UserInfoBean.class);
    }

    private static ConversationActivity openChat(UserEndpoints.User peer) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.evsalia.secretchat/conversation/private?targetId="
                + peer.id + "&title=" + peer.nickname));
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        // the bar's rules hold once the peer's chat info has loaded (OTHERS before)
        TestSupport.waitUntil(() -> peer.id.equals(MsgRuleManager.getInstance().uid));
        return activity;
    }

    private static void sendFirstGift(ConversationActivity activity) {
        activity.findViewById(R.id.ext_main_more_gift).performClick();
        // The gift dialog opens asynchronously, so submit is clicked only once the latest dialog
        // is showing; no gift is picked, so the dialog's default one is sent.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_giftlist_submit).performClick();
    }

    @Test
    public void aGiftWithEnoughCoinsMovesThemReachesTheReceiverAndLowersTheDialogsBalance() {
        UserEndpoints.User b = TestSupport.login("小雪", "FEMALE");
        UserEndpoints.User a = TestSupport.login("小东", "MALE");
        a.coins = 100;
        a.point = 0;
        session(a);
        ConversationActivity activity = openChat(b);
        sendFirstGift(activity);
        TestSupport.waitUntil(() -> activity.getString(R.string.givegift_succ).equals(ShadowToast.getTextOfLatestToast()));
        // Worked numbers: a starts with 100 coins and 0 points and the gift costs 10, so a ends at
        // 90 and b at 10, and the same 10 are added to b's glamour and a's wealth.
        assertEquals(90, a.coins);
        assertEquals(10, b.coins);
        assertEquals(Integer.valueOf(1), b.gifts.get("玫瑰"));
        assertEquals(10, b.glamour);
        assertEquals(10, a.wealth);
        // the dialog opened again offers what is left
        activity.findViewById(R.id.ext_main_more_gift).performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // giftdialog_balance formatted with 90, the coins left after the first gift, is what the
        // reopened dialog must show.
        assertEquals(activity.getString(R.string.giftdialog_balance, 90),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_giftlist_balance)).getText().toString());
        // what the user taps shows: the dialog's words, the bar's pictures
        assertEquals("充值", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_giftlist_charge)).getText().toString());
        assertEquals("赠送", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_giftlist_submit)).getText().toString());
        // Each bar button must have a picture set, not just a click target.
        for (int id : new int[]{R.id.ext_main_more_gift, R.id.ext_main_more_pic, R.id.ext_main_more_call}) {
            assertTrue(((ImageView) activity.findViewById(id)).getDrawable() != null);
        }
        // coinTotal is read for whoever holds the session: first a's spending, then, after
        // switching the session to b, b's income, each expected to total 10.
        assertEquals("10", WalletTest.coinTotal("EXPEND", 1));
        session(b);
        assertEquals("10", WalletTest.coinTotal("INCOME", 1));
    }

    @Test
    public void aGiftTheServerFindsUnaffordableShowsItsMessage() {
        UserEndpoints.User b = TestSupport.login("小霜", "FEMALE");
        UserEndpoints.User a = TestSupport.login("小西", "MALE");
        a.coins = 100;
        session(a);
        // The session is copied while a holds 100 coins, then the record drops to 5. The app
        // therefore sees the gift as affordable, and only the server refuses it, with the message
        // the toast must show.
        a.coins = 5;
        ConversationActivity activity = openChat(b);
        sendFirstGift(activity);
        TestSupport.waitUntil(() -> "钻石不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal moves nothing: a keeps 5 coins and b stays at 0.
        assertEquals(5, a.coins);
        assertEquals(0, b.coins);
    }

    @Test
    public void aPaidPeersLimitLeadsANonVipToVipAndAVipShortOfCoinsToCoins() {
        UserEndpoints.User b = TestSupport.login("小雨", "FEMALE");
        // With b's message charge switched on, a's first send is refused for not being a member
        // and its confirm leads to BuyVipActivity. Once a is a VIP in the session, the refusal is
        // about coins and leads to BuyCoinActivity.
        b.msgChargeSwitch = true;
        b.msgPrice = 5;
        UserEndpoints.User a = TestSupport.login("小南", "MALE");
        session(a);
        ConversationActivity activity = openChat(b);
        // Cleared so that nextStarted returns the activity the dialog's positive button starts,
        // not one queued while opening the chat.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertEquals(BuyVipActivity.class.getName(), confirmSendLimit(activity, "非会员").getComponent().getClassName());
        a.vip = true;
        session(a);
        assertEquals(BuyCoinActivity.class.getName(), confirmSendLimit(activity, "钻石积分不足").getComponent().getClassName());
    }

    private static Intent confirmSendLimit(ConversationActivity activity, String message) {
        activity.findViewById(R.id.rc_send_toggle).performClick();
        // The limit dialog is taken as the latest dialog right after the click, with no wait, so
        // the send toggle has to show it synchronously.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return nextStarted();
    }

    /** What the peer's own app sends through the server's relay (content JSON). */
    public static void relayAs(UserEndpoints.User from, String targetId, String objectName, String json) throws Exception {
        // The request goes to the in-process server on port 8686 and names the sender only through
        // the token header.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8686/relay/send").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", from.token);
        // The content JSON is Base64-encoded so it sits as a plain string inside the outer body.
        // That body is built by concatenation, so targetId and objectName must hold no quotes or
        // backslashes.
        String content = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"targetId\":\"" + targetId + "\",\"objectName\":\"" + objectName + "\",\"content\":\"" + content
                    + "\",\"conversationType\":\"private\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test here, instead of leaving a later wait to time
        // out.
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void aPaidTextMovesTheMessagePriceTheAnchorSwitchedOnFromSenderToReceiver() {
        UserEndpoints.User b = TestSupport.login("主播五", "FEMALE");
        b.role = "ANCHOR";
        // b logged in last, so the session is b's, and b is marked ANCHOR before MainActivity is
        // built. The mine tab is then expected to offer mineanchor_msg, whose click switches the
        // message charge on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        TestSupport.waitUntil(() -> main.findViewById(R.id.mineanchor_msg) != null);
        main.findViewById(R.id.mineanchor_msg).performClick();
        // the switch's answer (the anchor's record) reaches the session
        TestSupport.waitUntil(() -> com.evsalia.secretchat.manager.AppHolder.SessionHolder.getInstance().userInfo.isMsgChargeSwitch());
        // The price is read from b's record after the switch, so the test relies on the server
        // setting a positive price rather than choosing one.
        int price = b.msgPrice;
        assertTrue(price > 0);
        UserEndpoints.User a = TestSupport.login("用户五", "MALE");
        a.vip = true;
        a.coins = 100;
        session(a);
        // The chat is connected with a's token, and the wait holds until the client reports a as
        // current, so the text goes out as a.
        RongIM.connect(a.token, null);
        TestSupport.waitUntil(() -> a.id.equals(RongIMClient.getInstance().getCurrentUserId()));
        ConversationActivity activity = openChat(b);
        TextView fee = activity.findViewById(R.id.rc_msg_fee);
        // The fee label must show the anchor's price before sending, which also proves the chat
        // info carrying it has loaded.
        TestSupport.waitUntil(() -> activity.getString(R.string.chat_msg_fee_coin, price).contentEquals(fee.getText()));
        int received = b.coins;
        ((TextView) activity.findViewById(R.id.rc_edit_text)).setText("你好");
        activity.findViewById(R.id.rc_send_toggle).performClick();
        // Worked numbers: a starts at 100, so with a price of, say, 5, the wait ends at 95 coins,
        // and b must hold its earlier coins plus the same 5.
        TestSupport.waitUntil(() -> a.coins == 100 - price);
        assertEquals(received + price, b.coins);
        assertEquals(String.valueOf(price), WalletTest.coinTotal("EXPEND", 1));
    }

    /** The main screen starts the message service (the system would then create it) and connects the chat. */
    private static void startMessageService(UserEndpoints.User me) {
        // Building MainActivity only records the service start request; the test takes that intent
        // and creates MessageService from it itself.
        Intent service = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedService();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // its permission request
        assertEquals(MessageService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(MessageService.class, service).create();
        // Relayed messages are sent only after this wait, so they find the client connected as me.
        TestSupport.waitUntil(() -> me.id.equals(RongIMClient.getInstance().getCurrentUserId()));
    }

    /** The next activity the app starts (waiting for it). */
    private static Intent nextStarted() {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda both poll and keep the intent, since a captured
        // local must be effectively final; getNextStartedActivity also removes the intent it
        // returns.
        TestSupport.waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void anIncomingCallMessageOpensTheRinger() {
        UserEndpoints.User anchor = TestSupport.login("主播", "FEMALE");
        UserEndpoints.User me = TestSupport.login("用户", "MALE");
        startMessageService(me);
        // callActive is static, so it is set to false here so that another test's value cannot
        // decide this one.
        RingerActivity.callActive = false;
        RongIMClient.relay(Conversation.ConversationType.PRIVATE, me.id, "app:CallMsg",
                ("{\"id\":\"" + anchor.id + "\",\"nickname\":\"主播\"}").getBytes(StandardCharsets.UTF_8), null);
        Intent started = nextStarted();
        assertEquals(RingerActivity.class.getName(), started.getComponent().getClassName());
        // targetId must carry the caller id taken from the relayed message.
        assertEquals(anchor.id, started.getStringExtra("targetId"));
    }

    @Test
    public void aMatchClosedBeforeItsCallStartsNoCall() {
        UserEndpoints.User anchor = TestSupport.login("主播七", "FEMALE");
        anchor.role = "ANCHOR";
        anchor.voiceSwitch = true;
        TestSupport.login("用户七", "MALE");
        ShadowChoreographer.setPaused(true); // the clock moves with the test, not with the dialog's animations
        AnyChatDialog dialog = new AnyChatDialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.show();
        TextView count = dialog.findViewById(R.id.dialog_anychat_count);
        // Each poll moves the paused clock on by 16 ms before checking that the count text has
        // appeared; frame always returns true, so it can run inside the condition.
        TestSupport.waitUntil(() -> frame(16) && count.length() > 0);
        dialog.findViewById(R.id.dialog_anychat_close).performClick();
        long end = System.currentTimeMillis() + 2000;
        // After the close, the clock moves 100 ms per poll for at least 2 s of real time. This
        // lets any task left scheduled by the match run, and none may start an activity.
        TestSupport.waitUntil(() -> frame(100) && System.currentTimeMillis() > end);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Moves the main looper's clock on by ms. */
    private static boolean frame(long ms) {
        // idleFor advances the paused looper's clock and runs each task that falls due in that
        // span.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return true;
    }

    @Test
    public void aChatReturnedToAfterTheSameChatOnTopClosedStillSends() {
        UserEndpoints.User peer = TestSupport.login("小北", "FEMALE");
        UserEndpoints.User me = TestSupport.login("小中", "MALE");
        me.vip = true;
        session(me);
        RongIM.connect(me.token, null);
        TestSupport.waitUntil(() -> me.id.equals(RongIMClient.getInstance().getCurrentUserId()));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.evsalia.secretchat/conversation/private?targetId=" + peer.id));
        ActivityController<ConversationActivity> first = Robolectric.buildActivity(ConversationActivity.class, intent).setup();
        TestSupport.waitUntil(() -> peer.id.equals(MsgRuleManager.getInstance().uid));
        // the same chat again on top (as from the peer's home page), then back
        first.pause().stop();
        ActivityController<ConversationActivity> second = Robolectric.buildActivity(ConversationActivity.class, intent).setup();
        second.pause();
        first.restart().resume();
        second.stop().destroy();
        // No earlier step sets 77 coins, so seeing 77 in MsgRuleManager can only come from chat
        // info fetched after this send.
        me.coins = 77;
        ((TextView) first.get().findViewById(R.id.rc_edit_text)).setText("还在吗");
        first.get().findViewById(R.id.rc_send_toggle).performClick();
        // the screen shown reloads the chat info after its send
        TestSupport.waitUntil(() -> MsgRuleManager.getInstance().coin == 77);
    }

    @Test
    public void aCallHungUpAfterMoreThanThreeSecondsOpensTheRatingForANormalUserThatSavesIt() throws Exception {
        UserEndpoints.User anchor = TestSupport.login("主播二", "FEMALE");
        anchor.role = "ANCHOR";
        UserEndpoints.User me = TestSupport.login("用户二", "MALE");
        me.vip = true;
        me.coins = 500;
        session(me);
        RongIM.connect(me.token, null);
        TestSupport.waitUntil(() -> me.id.equals(RongIMClient.getInstance().getCurrentUserId()));
        openChat(anchor).findViewById(R.id.ext_main_more_call).performClick();
        // The call button starts SSingleCallActivity, which is built here from the intent that
        // nextStarted returns; the wait then ensures a call session exists before its id is read.
        SSingleCallActivity call = Robolectric.buildActivity(SSingleCallActivity.class, nextStarted()).setup().get();
        TestSupport.waitUntil(() -> RongCallClient.getInstance().getCallSession() != null);
        // the anchor answers through the relay
        relayAs(anchor, me.id, "RC:VCAccept", "{\"callId\":\"" + RongCallClient.getInstance().getCallSession().getCallId() + "\"}");
        // A positive active time means the relayed accept has been processed and the call's clock
        // is running.
        TestSupport.waitUntil(() -> RongCallClient.getInstance().getCallSession().getActiveTime() > 0);
        Thread.sleep(4000); // the call time is wall-clock seconds
        call.onHangupBtnClick(null);
        Intent started = nextStarted();
        assertEquals(AppraiseActivity.class.getName(), started.getComponent().getClassName());
        AppraiseActivity appraise = Robolectric.buildActivity(AppraiseActivity.class, started).setup().get();
        TextView time = appraise.findViewById(R.id.appraise_timedur);
        TestSupport.waitUntil(() -> time.getText().length() > 0);
        // The 4 s sleep plus the time until the hang-up gives 4 or 5 whole seconds, hence the
        // pattern 00:00:04 or 00:00:05.
        assertTrue(time.getText().toString(), time.getText().toString().matches("00:00:0[45]"));
        ((RatingBar) appraise.findViewById(R.id.appraise_rating)).setRating(4);
        ((TextView) appraise.findViewById(R.id.appraise_other)).setText("很好");
        // RATINGS is shared across tests, so its size before the submit marks the index where this
        // test's rating lands.
        int before = ProfileEndpoints.RATINGS.size();
        appraise.findViewById(R.id.appraise_submit).performClick();
        TestSupport.waitUntil(appraise::isFinishing);
        ProfileEndpoints.Rating rating = ProfileEndpoints.RATINGS.get(before);
        assertEquals(anchor.id, rating.anchorId);
        assertEquals(4, rating.starLevel);
        assertEquals("很好", rating.content);
        // The anchor's payment is waited for after the rating screen closes. The spending total
        // must equal the 500 that me started with minus what is left, and the anchor's income must
        // equal its coins.
        TestSupport.waitUntil(() -> anchor.coins > 0);
        assertEquals(String.valueOf(500 - me.coins), WalletTest.coinTotal("EXPEND", 1));
        session(anchor);
        assertEquals(String.valueOf(anchor.coins), WalletTest.coinTotal("INCOME", 1));
    }

    @Test
    public void aQaMessageInTheBackgroundOpensThePopUp() {
        UserEndpoints.User me = TestSupport.login("用户三", "MALE");
        startMessageService(me);
        // foreground is set to false so the QA message arrives while the app counts as in the
        // background, the case in which the pop-up activity must open.
        AppState.getInstance().foreground = false;
        RongIMClient.relay(Conversation.ConversationType.PRIVATE, me.id, "app:QaMsg", ("{\"content\":\"你喜欢什么？\",\"user\":{\"id\":\"10001\","
                + "\"name\":\"小问\",\"portrait\":\"http://127.0.0.1:8686/media/x\"}}").getBytes(StandardCharsets.UTF_8), null);
        Intent started = nextStarted();
        assertEquals(QaMsgFloatViewActivity.class.getName(), started.getComponent().getClassName());
        QaMsgFloatViewActivity popUp = Robolectric.buildActivity(QaMsgFloatViewActivity.class, started).setup().get();
        // The pop-up's name field must contain the sender name from the relayed message's user
        // object.
        assertTrue(((TextView) popUp.findViewById(R.id.floating_msg_name)).getText().toString().contains("小问"));
    }
}
