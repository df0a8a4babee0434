package com.evsalia.secretchat.model;

import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.bean.rxbus.UnreadMsgEvent;
import com.evsalia.secretchat.helper.CallHelper;
import com.evsalia.secretchat.manager.AppHolder;
import com.comm.lib.event.EventBus;
import com.evsalia.secretchat.util.UrlUtil;

import android.net.Uri;
import android.text.TextUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.function.Supplier;

/**
 * The chat connection of the logged-in user (RongIM with the session token) and its unread count.
 */
public class ChatService {
    private static final ChatService INSTANCE = new ChatService();
    public static final Supplier<ChatService> instance = () -> INSTANCE;
    private String connectingToken;

    /**
     * Connects with the session token unless already connected (or connecting) with it; the
     * user's own info is cached for the messages it sends.
     */
    public void connect() {
        AppHolder session = AppHolder.SessionHolder.getInstance();
        if (!session.isLoggedIn()) return;
        UserInfoBean user = session.userInfo;
        if (user.getToken().equals(connectingToken)) return;
        connectingToken = user.getToken();
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(user.getId(), user.getNickname(),
                TextUtils.isEmpty(user.getAvatar()) ? null : Uri.parse(UrlUtil.fixUrl(user.getAvatar()))));
        RongIM.connect(user.getToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                initConnection();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                connectingToken = null;
            }

            @Override
            public void onTokenIncorrect() {
                connectingToken = null;
            }
        });
    }

    /**
     * Posts the unread count (the messages tab's badge).
     */
    public void initConnection() {
        CallHelper.getInstance().requestUnreadCount();
    }

    /**
     * Clears the messages tab's badge; each conversation clears its own count when it is opened.
     */
    public void clearUnread() {
        EventBus.post(new UnreadMsgEvent(0));
    }

    /**
     * Whether the chat is logged in (kept by RongImListener); the screens that need the chat ask
     * for it again when it is not.
     */
    public static class LoginStateHolder {
        private static final LoginStateHolder INSTANCE = new LoginStateHolder();
        public boolean connected;

        public static LoginStateHolder getInstance() {
            return INSTANCE;
        }

        /**
         * At launch: the chat of a saved session connects.
         */
        public void init() {
            ChatService.instance.get().connect();
        }

        /**
         * A conversation opens: reconnects a dropped chat.
         */
        public void refresh() {
            if (!connected) {
                ChatService.instance.get().connectingToken = null;
                ChatService.instance.get().connect();
            }
        }

        /**
         * Before a new login: the previous user's chat is closed.
         */
        public void reset() {
            ChatService.instance.get().connectingToken = null;
            RongIM.getInstance().logout();
        }

        public void checkLogin() {
            refresh();
        }

        public void onMessageSent(String uid) {
            refresh();
        }
    }
}
