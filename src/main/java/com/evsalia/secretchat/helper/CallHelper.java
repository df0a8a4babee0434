package com.evsalia.secretchat.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.comm.lib.event.EventBus;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.comm.lib.util.ToastUtils;
import com.evsalia.secretchat.api.ApiManager;
import com.evsalia.secretchat.bean.response.BeforeChatInfoResponse;
import com.evsalia.secretchat.bean.rxbus.UnreadMsgEvent;

import io.reactivex.disposables.Disposable;
import io.rong.callkit.CallFloatBoxView;
import io.rong.callkit.RongCallAction;
import io.rong.callkit.RongCallKit;
import io.rong.calllib.RongCallClient;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * Opens chats and calls, and keeps the chat's local state (unread count, records, sound).
 */
public class CallHelper {
    private static final CallHelper INSTANCE = new CallHelper();

    public static CallHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the private conversation; a known name and avatar go to the user cache first.
     */
    public void startChat(Context context, String targetId, String name, String avatar) {
        if (name != null) {
            refreshUserInfoCache(new UserInfo(targetId, name, TextUtils.isEmpty(avatar) ? null : Uri.parse(avatar)));
        }
        RongIM.getInstance().startPrivateChat(context, targetId, name);
    }

    /**
     * Loads the peer's price and the balances, then opens the call screen as the caller with
     * them in "extras"; a refusal shows the server's message.
     */
    public void startCall(Context context, String targetId, String name, String avatar, RongCallKit.CallMediaType type) {
        if (name != null) {
            refreshUserInfoCache(new UserInfo(targetId, name, TextUtils.isEmpty(avatar) ? null : Uri.parse(avatar)));
        }
        ApiManager.Holder.getInstance().apiService.getVoiceChat(targetId).compose(new ResponseTransformer<>())
                .subscribe(new ApiCallback<BeforeChatInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BeforeChatInfoResponse data) {
                        Intent intent = new Intent(type == RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO
                                ? "io.rong.intent.action.voip.SINGLEAUDIO" : "io.rong.intent.action.voip.SINGLEVIDEO")
                                .setPackage(context.getPackageName())
                                .putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.name())
                                .putExtra("targetId", targetId)
                                .putExtra("mediaType", type.name())
                                .putExtra("extras", data);
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(context, e.message);
                    }
                });
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }

    /**
     * Without a call going on, no minimised call may stay shown.
     */
    public void clearCallState() {
        if (RongCallClient.getInstance().getCallSession() == null) {
            CallFloatBoxView.hideFloatBox();
        }
    }

    /**
     * Posts the total unread count as an UnreadMsgEvent.
     */
    public void requestUnreadCount() {
        RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                EventBus.post(new UnreadMsgEvent(count));
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    /**
     * Handed to the chat SDK's notification setting: true silences the sound of arriving messages.
     */
    public void setSoundNotification(boolean quiet) {
        RongIMClient.getInstance().setNotificationQuiet(quiet);
    }

    public void clearRecord(boolean removeConversations) {
        clearRecord(removeConversations, null);
    }

    /**
     * Deletes the messages of every conversation but those with excludeIds (none when null), and the
     * conversations too when removeConversations; then posts the new unread count.
     */
    public void clearRecord(boolean removeConversations, List<String> excludeIds) {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                for (Conversation c : conversations) {
                    if (excludeIds != null && excludeIds.contains(c.getTargetId())) {
                        continue;
                    }
                    RongIM.getInstance().clearMessages(c.getConversationType(), c.getTargetId(), null);
                    if (removeConversations) {
                        RongIM.getInstance().removeConversation(c.getConversationType(), c.getTargetId(), null);
                    }
                }
                requestUnreadCount();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }
}
