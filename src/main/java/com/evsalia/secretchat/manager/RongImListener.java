/*
 * Single shared listener that the chat SDK calls for received messages, connection changes, user
 * info lookups and clicks in conversations. Each received message first updates local state
 * according to its content type. It is then broadcast on the EventBus and triggers an unread count
 * request. User info is fetched from the server asynchronously and pushed into the SDK's cache.
 * Portrait taps open a user's home page, except for the system user and the user's own portrait.
 * All other click hooks return false.
 */
package com.evsalia.secretchat.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.comm.lib.event.EventBus;
import com.evsalia.secretchat.api.ApiManager;
import com.evsalia.secretchat.bean.response.UserDetailResponse;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.bean.rxbus.ConversationBottonViewEvent;
import com.evsalia.secretchat.helper.CallHelper;
import com.evsalia.secretchat.message.content.ClearHistoryMessage;
import com.evsalia.secretchat.message.content.PayMessage;
import com.evsalia.secretchat.message.content.SetTopMessage;
import com.evsalia.secretchat.model.ChatService;
import com.evsalia.secretchat.util.UrlUtil;
import com.evsalia.secretchat.view.activity.user.PersonHomeActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * The chat SDK's listeners: what arrives is acted on (a payment's balances reach the session, a
 * clear-history clears the conversations, a set-top pins its conversation) and posted on the
 * EventBus (the content itself, the bottom-bar event of the conversation screen and the unread
 * count), users' info comes from the server, and a portrait opens the user's home page (not for the
 * system user "10000").
 */
public class RongImListener implements RongIM.ConversationListBehaviorListener, RongIMClient.ConnectionStatusListener,
        RongIM.UserInfoProvider, RongIM.ConversationClickListener {
    /**
     * One instance serves as every listener type; the static entry points refer to it.
     */
    private static final RongImListener INSTANCE = new RongImListener();

    public static RongImListener getInstance() {
        return INSTANCE;
    }

    /**
     * Received messages, for the whole process.
     */
    public static void setupGlobal() {
        // Registers a method reference, so every received message passes through onReceived.
        RongIM.setOnReceiveMessageListener(INSTANCE::onReceived);
    }

    /**
     * Sent contents carry the sender's user info (the conversation screen reads it).
     */
    public void setup() {
        RongIM.getInstance().setMessageAttachedUserInfo(true);
    }

    /**
     * The left count is not used; each message is handled on its own.
     */
    private boolean onReceived(Message message, int left) {
        MessageContent content = message.getContent();
        // Balances and VIP status are copied only when a session exists, then persisted through
        // refresh, so the stored user matches the payment.
        if (content instanceof PayMessage && AppHolder.SessionHolder.getInstance().isLoggedIn()) {
            UserInfoBean user = AppHolder.SessionHolder.getInstance().userInfo;
            user.setCoins(((PayMessage) content).getCoins());
            user.setPoint(((PayMessage) content).getPoint());
            user.setVip(((PayMessage) content).isVip());
            AppHolder.SessionHolder.getInstance().refresh();
        } else if (content instanceof ClearHistoryMessage) {
            // Passes true together with the message's excluded ids, which are handed over
            // unchanged.
            CallHelper.getInstance().clearRecord(true, ((ClearHistoryMessage) content).getExcludeIds());
        } else if (content instanceof SetTopMessage) {
            // Pins or unpins the conversation the message arrived in, according to the flag it
            // carries; no result callback is used.
            RongIM.getInstance().setConversationToTop(message.getConversationType(), message.getTargetId(),
                    ((SetTopMessage) content).isSetTop(), null);
        }
        // Posted for every content type, including those not handled above, so subscribers see all
        // received messages.
        EventBus.post(message.getContent());
        EventBus.post(new ConversationBottonViewEvent(message.getContent()));
        // The unread count is requested again after every message.
        CallHelper.getInstance().requestUnreadCount();
        // Always false for every content type.
        return false;
    }

    @Override
    public void onChanged(ConnectionStatus status) {
        // Any status other than CONNECTED, such as connecting or disconnected, marks the session
        // as not connected.
        ChatService.LoginStateHolder.getInstance().connected = status == ConnectionStatus.CONNECTED;
    }

    /**
     * Asks the server and fills the cache when the answer comes; null until then.
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        // The request is asynchronous; the cache is updated from its callback with the server's
        // id, nickname and avatar.
        ApiManager.Holder.getInstance().fetchUserInfo(userId, result -> {
            UserDetailResponse user = result.getData();
            // An empty avatar becomes a null portrait URI; otherwise the key or URL is normalised
            // by UrlUtil.fixUrl before parsing.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(user.getId(), user.getNickname(),
                    TextUtils.isEmpty(user.getAvatar()) ? null : Uri.parse(UrlUtil.fixUrl(user.getAvatar()))));
        });
        // Returns immediately with null, so the SDK shows the user only after the cache refresh
        // arrives.
        return null;
    }

    private boolean openUserPage(Context context, String userId) {
        // Reads the session user's id, so a logged-in session is required; for the system user
        // "10000" or the user's own id, nothing opens and false is returned.
        if (TextUtils.equals(userId, "10000") || TextUtils.equals(userId, AppHolder.SessionHolder.getInstance().userInfo.getId())) {
            return false;
        }
        context.startActivity(new Intent(context, PersonHomeActivity.class).putExtra("uid", userId));
        return true;
    }

    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType type, String targetId) {
        return openUserPage(context, targetId);
    }

    /**
     * This and the remaining hooks start nothing and return false.
     */
    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType type, String targetId) {
        return false;
    }

    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation conversation) {
        return false;
    }

    @Override
    public boolean onConversationClick(Context context, View view, UIConversation conversation) {
        return false;
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId) {
        return openUserPage(context, targetId);
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String link, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }
}
