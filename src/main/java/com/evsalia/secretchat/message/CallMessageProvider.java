/*
 * Draws a call record in a conversation as a fixed bracketed text in the shared app-message
 * layout. Its list summary is the same text, and tapping it does nothing.
 */
package com.evsalia.secretchat.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.message.content.CallMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 视频来电消息在会话中的记录
 */
@ProviderTag(messageContent = CallMessage.class)
public class CallMessageProvider extends IContainerItemProvider.MessageProvider<CallMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // Uses the same item layout as the other providers, filling only its text view.
        return LayoutInflater.from(context).inflate(R.layout.rc_item_app_message, group, false);
    }

    @Override
    public void bindView(View v, int position, CallMessage content, UIMessage message) {
        ((TextView) v.findViewById(R.id.app_msg_text)).setText(getContentSummary(content));
    }

    @Override
    public Spannable getContentSummary(CallMessage data) {
        // Fixed text, independent of the message's data; bindView shows this same summary.
        return new SpannableString("[视频通话]");
    }

    /**
     * Empty on purpose: a call record has no tap action.
     */
    @Override
    public void onItemClick(View view, int position, CallMessage content, UIMessage message) {
    }
}
