/*
 * Exercises the screens in the com.meldatra.tmyl packages under Robolectric: feedback from the
 * mine menu, the password prompt behind the feedback title, the pay-list screen, the floating
 * message, friend, grades and earnings screens, the conversation screen with remarks and typing
 * status, and the anchor price screen. Each test logs in, seeds server state through the endpoint
 * helpers or the server-side user record, then builds activities directly or from the intent the
 * previous screen started. nextStarted supplies that intent, and submitInput fills the latest
 * MaterialDialog's input and presses its positive button.
 */
package com.meldatra.tmyl.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.bean.emums.MenuMine;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.server.MineEndpoints;
import com.evsalia.secretchat.server.ProfileEndpoints;
import com.evsalia.secretchat.server.UserEndpoints;
import com.evsalia.secretchat.server.OtherVersionEndpoints;
import com.evsalia.secretchat.server.WalletEndpoints;
import com.evsalia.secretchat.view.activity.MainActivity;
import com.evsalia.secretchat.view.activity.message.ChatCallsTest;
import com.evsalia.secretchat.view.activity.user.PersonHomeActivity;
import com.google.gson.Gson;
import com.meldatra.tmyl.bean.emums.OrderType;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.view.activity.message.FloatFriendActivity;
import com.meldatra.tmyl.view.activity.message.FloatMessageActivity;
import com.meldatra.tmyl.view.activity.mine.FeedbackActivity;
import com.meldatra.tmyl.view.activity.mine.FemaleTalentPriceSettingActivity;
import com.meldatra.tmyl.view.activity.mine.FloatLiveTimeSubsidyDetailActivity;
import com.meldatra.tmyl.view.activity.mine.FloatMyGradesActivity;
import com.meldatra.tmyl.view.activity.wallet.AppPayListTestActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens joined from the other version: feedback (with its password gate and pay list), the conversation, the anchor's prices, the floating screens. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {

    private static Intent nextStarted() {
        // Takes the next intent recorded by the application's shadow, removing it from the queue;
        // it returns null when nothing was started, which the password test relies on.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void submitInput(String text) {
        // Assumes the latest dialog is a MaterialDialog built with an input field.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(text);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void theMineTabsFeedbackEntryOpensTheJoinedScreenWhoseTextReachesTheServer() {
        UserEndpoints.User me = TestSupport.login("反馈人", "MALE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        TestSupport.waitUntil(() -> main.findViewById(R.id.mine_recyclerview) != null);
        RecyclerView menu = main.findViewById(R.id.mine_recyclerview);
        menu.measure(0, 0);
        // A tall layout makes a view holder for the feedback entry, whose position comes from the
        // adapter data rather than a fixed index.
        menu.layout(0, 0, 480, 2000);
        int feedback = ((BaseQuickAdapter<?, ?>) menu.getAdapter()).getData().indexOf(MenuMine.FEEDBACK);
        menu.findViewHolderForAdapterPosition(feedback).itemView.performClick();
        Intent started = nextStarted();
        assertEquals(FeedbackActivity.class.getName(), started.getComponent().getClassName());
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, started).setup().get();
        ((EditText) activity.findViewById(R.id.feedback_content)).setText("聊天很流畅");
        activity.findViewById(R.id.feedback_submit).performClick();
        // A successful submit finishes the activity and shows the success toast.
        TestSupport.waitUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        // The server's feedback store must hold exactly one entry whose first element is the user
        // id and second the submitted text.
        assertEquals(1, MineEndpoints.FEEDBACK.stream().filter(f -> f[0].equals(me.id) && f[1].equals("聊天很流畅")).count());
    }

    @Test
    public void aWrongPasswordOnTheHiddenGateIsRefused() {
        TestSupport.login("试密码", "MALE");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Eight taps on the title bring up the input dialog that submitInput fills.
        for (int i = 0; i < 8; i++) {
            activity.findViewById(R.id.base_title).performClick();
        }
        submitInput("123456");
        // A wrong password shows the error toast and starts no activity.
        TestSupport.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
    }

    @Test
    public void thePayListScreenShowsTheListItIsStartedWith() {
        TestSupport.login("看列表", "MALE");
        // The response is parsed from JSON with two entries, and the request carries an order
        // type; the screen titles itself with that type's name and lists the entries one per line.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppPayListTestActivity.class)
                .putExtra("data", new Gson().fromJson("{\"list\":[\"微信一\",\"微信二\"]}", AppPayListResponse.class))
                .putExtra("payRequest", new AppPayListRequest("pw", OrderType.WEIXIN_APP));
        AppPayListTestActivity activity = Robolectric.buildActivity(AppPayListTestActivity.class, intent).setup().get();
        assertEquals("WEIXIN_APP", activity.getTitle().toString());
        assertEquals("微信一\n微信二", ((TextView) activity.findViewById(R.id.apppaylisttest_list)).getText().toString());
    }

    @Test
    public void theFloatingMessageListsContactOpensTheFloatingFriendsListOfTheFollows() {
        UserEndpoints.User me = TestSupport.login("浮窗", "MALE");
        // Adds one followed user on the server, so the floating friends list must end with one
        // item.
        ProfileEndpoints.of(ProfileEndpoints.FOLLOWS, me.id).add(UserEndpoints.create("好友", "FEMALE").id);
        FloatMessageActivity messages = Robolectric.buildActivity(FloatMessageActivity.class).setup().get();
        assertNotNull(messages.findViewById(R.id.messagerc_content));
        messages.findViewById(R.id.message_contact).performClick();
        Intent started = nextStarted();
        assertEquals(FloatFriendActivity.class.getName(), started.getComponent().getClassName());
        FloatFriendActivity friends = Robolectric.buildActivity(FloatFriendActivity.class, started).setup().get();
        RecyclerView list = friends.findViewById(R.id.myfollow_recyclerview);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theFloatingGradesAndEarningsDetailShowTheLevelAndTheIncome() {
        UserEndpoints.User me = TestSupport.login("浮窗等级", "MALE");
        // Wealth is set on the server record and an order is marked paid; the grades screen then
        // shows level 3 and the earnings detail shows 300 coins.
        me.wealth = 600;
        WalletEndpoints.Order order = new WalletEndpoints.Order();
        order.uid = me.id;
        order.pid = "c300";
        WalletEndpoints.markPaid(order);
        FloatMyGradesActivity grades = Robolectric.buildActivity(FloatMyGradesActivity.class).setup().get();
        TextView level = grades.findViewById(R.id.mylevel_level);
        TestSupport.waitUntil(() -> "LV.3".contentEquals(level.getText()));
        FloatLiveTimeSubsidyDetailActivity detail = Robolectric.buildActivity(FloatLiveTimeSubsidyDetailActivity.class).setup().get();
        TextView coins = detail.findViewById(R.id.incomeexpend_coin);
        TestSupport.waitUntil(() -> "300".contentEquals(coins.getText()));
        assertEquals(detail.getString(R.string.income_detail), detail.getTitle().toString());
    }

    @Test
    public void aChatFromAHomePageOpensTheJoinedConversationWhereARemarkIsShown() {
        UserEndpoints.User peer = TestSupport.login("小蓝", "FEMALE");
        UserEndpoints.User me = TestSupport.login("小绿", "MALE");
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class, new Intent().putExtra("uid", peer.id)).setup().get();
        // Waits until the peer's name has loaded, so the chat button acts on a filled page.
        TestSupport.waitUntil(() -> ((TextView) home.findViewById(R.id.personhome_name)).length() > 0);
        home.findViewById(R.id.personhome_singlechat).performClick();
        Intent started = nextStarted();
        // The intent is resolved through the package manager, so the check holds whether it names
        // a component or only carries data.
        assertEquals(ConversationActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0).activityInfo.name);
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, started).setup().get();
        assertEquals("小蓝", ((TextView) chat.findViewById(R.id.conversation_title)).getText().toString());
        // The info line stays hidden while no remark exists.
        assertEquals(android.view.View.GONE, chat.findViewById(R.id.conversation_info).getVisibility());

        // The right icon opens a popup whose remark entry brings up an input dialog, filled and
        // confirmed by submitInput.
        chat.findViewById(R.id.conversation_rightimg).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.the_note_to_ta).performClick();
        submitInput("同事");
        TextView info = chat.findViewById(R.id.conversation_info);
        TestSupport.waitUntil(() -> "备注：同事".contentEquals(info.getText()));
        // The remark is stored on the server under the user's id and then the peer's id.
        assertEquals("同事", OtherVersionEndpoints.REMARKS.get(me.id).get(peer.id));
        // A second activity built from the same intent also shows the remark, so it outlives the
        // screen that set it.
        TextView reopened = Robolectric.buildActivity(ConversationActivity.class, started).setup().get().findViewById(R.id.conversation_info);
        TestSupport.waitUntil(() -> "备注：同事".contentEquals(reopened.getText()));
    }

    @Test
    public void aChatWithoutATitleKeepsItsFallbackWhenThePeerStopsTypingAndHearsNoTypingOnceClosed() throws Exception {
        UserEndpoints.User peer = TestSupport.login("小紫", "FEMALE");
        UserEndpoints.User me = TestSupport.login("小橙", "MALE");
        RongIM.connect(me.token, null);
        TestSupport.waitUntil(() -> me.id.equals(RongIMClient.getInstance().getCurrentUserId()));
        // Opened from a conversation URI carrying only a targetId and no title, so the title shows
        // a non-empty fallback.
        ActivityController<ConversationActivity> chat = Robolectric.buildActivity(ConversationActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("rong://com.evsalia.secretchat/conversation/private?targetId=" + peer.id))).setup();
        TextView title = chat.get().findViewById(R.id.conversation_title);
        String shown = title.getText().toString();
        assertTrue(shown.length() > 0);
        // A typing status from the peer switches the title to the typing string, and the peer's
        // next text must restore the fallback.
        ChatCallsTest.relayAs(peer, me.id, "RC:TypSts", "{\"typingContentType\":\"RC:TxtMsg\"}");
        TestSupport.waitUntil(() -> chat.get().getString(R.string.inputing).contentEquals(title.getText()));
        ChatCallsTest.relayAs(peer, me.id, "RC:TxtMsg", "{\"content\":\"在的\"}");
        TestSupport.waitUntil(() -> shown.contentEquals(title.getText()));
        // After the screen is destroyed, the peer sends a typing status and a text, and the chat
        // client must still receive both.
        chat.pause().stop().destroy();
        ChatCallsTest.relayAs(peer, me.id, "RC:TypSts", "{\"typingContentType\":\"RC:TxtMsg\"}");
        ChatCallsTest.relayAs(peer, me.id, "RC:TxtMsg", "{\"content\":\"人呢\"}");
        TestSupport.waitUntil(() -> {
            // The one-element array lets the anonymous callback pass its result to the lambda;
            // onError leaves it null, so the wait polls again.
            Conversation[] c = new Conversation[1];
            RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, peer.id, new RongIMClient.ResultCallback<Conversation>() {
                @Override
                public void onSuccess(Conversation conversation) {
                    c[0] = conversation;
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                }
            });
            // The wait passes once the conversation's latest message is the last text sent after
            // the screen closed.
            return c[0] != null && "人呢".equals(((TextMessage) c[0].getLatestMessage()).getContent());
        });
    }

    @Test
    public void thePriceScreenShowsTheServersTiersAndSendsTheVideoSwitch() {
        UserEndpoints.User fan = TestSupport.login("粉丝", "MALE");
        UserEndpoints.User me = TestSupport.login("达人", "FEMALE");
        // Records 1000 coins of gift income for the anchor, which puts her in the tier priced at 2
        // coins per message.
        MineEndpoints.recordCoins(fan.id, me.id, 1000, "礼物");
        FemaleTalentPriceSettingActivity activity = Robolectric.buildActivity(FemaleTalentPriceSettingActivity.class).setup().get();
        TextView msgPrice = activity.findViewById(R.id.msgPrice);
        TestSupport.waitUntil(() -> msgPrice.length() > 0);
        assertEquals("当前消息价格：2金币/条", msgPrice.getText().toString());
        RecyclerView rules = activity.findViewById(R.id.recyclerChatRules);
        rules.measure(0, 0);
        // The rules list is laid out so that the view holder at position 0 exists.
        rules.layout(0, 0, 480, 2000);
        TextView rows = rules.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_chart_ryles_rows);
        // The row lists the server's four tiers, one per line, with tab-separated income and
        // price.
        assertEquals("消息收益任务\t消息价格\n0元\t1金币/条\n100元\t2金币/条\n300元\t5金币/条\n500元\t10金币/条", rows.getText().toString());

        activity.findViewById(R.id.mineanchor_video_answer).performClick();
        // The video switch click must update the session user and the server-side record.
        TestSupport.waitUntil(() -> AppHolder.SessionHolder.getInstance().userInfo.isVideoSwitch());
        assertTrue(me.videoSwitch);
    }
}
