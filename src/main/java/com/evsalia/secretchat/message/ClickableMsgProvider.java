/*
 * Renders a system message as centered text without a portrait, and on tap starts the screen or
 * action named by its ClickAction. The target id, nickname and avatar that the message carries
 * feed the user-page, chat and call actions. A message without an action does nothing when tapped.
 */
package com.evsalia.secretchat.message;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.CallHelper;
import com.evsalia.secretchat.message.content.ClickableMsg;
import com.evsalia.secretchat.view.activity.mine.BindPhoneActivity;
import com.evsalia.secretchat.view.activity.user.EditUserInfoActivity;
import com.evsalia.secretchat.view.activity.user.PersonHomeActivity;

import io.rong.callkit.RongCallKit;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 可点击的系统消息：居中显示，点击按 ClickAction 跳转
 */
@ProviderTag(messageContent = ClickableMsg.class, showPortrait = false, centerInHorizontal = true)
public class ClickableMsgProvider extends IContainerItemProvider.MessageProvider<ClickableMsg> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // Shares the app-message layout with the other providers.
        return LayoutInflater.from(context).inflate(R.layout.rc_item_app_message, group, false);
    }

    @Override
    public void bindView(View v, int position, ClickableMsg content, UIMessage message) {
        ((TextView) v.findViewById(R.id.app_msg_text)).setText(content.getContent());
    }

    @Override
    public Spannable getContentSummary(ClickableMsg data) {
        // The conversation-list summary is the message's own text, unchanged.
        return new SpannableString(data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, ClickableMsg content, UIMessage message) {
        Context context = view.getContext();
        // No action means the tap does nothing.
        if (content.getAction() == null) return;
        switch (content.getAction()) {
        // Opens the target user's page, passing the target id under "uid", the same key the
        // portrait handler uses.
        case USER_PAGE:
            context.startActivity(new Intent(context, PersonHomeActivity.class).putExtra("uid", content.getTargetId()));
            break;
        case CHAT:
            // Chat and call are delegated to CallHelper along with the target's nickname and
            // avatar, so no further lookup is done here.
            CallHelper.getInstance().startChat(context, content.getTargetId(), content.getNickname(), content.getAvatar());
            break;
        case MAKE_CALL:
            // This action always places an audio call, never a video call.
            CallHelper.getInstance().startCall(context, content.getTargetId(), content.getNickname(), content.getAvatar(),
                    RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
            break;
        // These two open the current user's own screens and use none of the message's target
        // fields.
        case EDIT_PROFILE:
            context.startActivity(new Intent(context, EditUserInfoActivity.class));
            break;
        case BIND_PHONE_NUM:
            context.startActivity(new Intent(context, BindPhoneActivity.class));
            break;
        }
    }
}
