/*
 * Shows the call-termination message from the call SDK as a record in the conversation: the fixed
 * voice-call text, followed by the message's extra text when it has one. The list summary uses the
 * same text, and tapping it does nothing.
 */
package com.evsalia.secretchat.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsalia.secretchat.R;

import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 语音通话结束的记录（SDK 自带的消息类型，没有自己的类型）：通话时长或挂断说明
 */
@ProviderTag(messageContent = CallSTerminateMessage.class)
public class CustomMessageProvider extends IContainerItemProvider.MessageProvider<CallSTerminateMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // Shares the app-message layout; only its text view is filled.
        return LayoutInflater.from(context).inflate(R.layout.rc_item_app_message, group, false);
    }

    @Override
    public void bindView(View v, int position, CallSTerminateMessage content, UIMessage message) {
        ((TextView) v.findViewById(R.id.app_msg_text)).setText(getContentSummary(content));
    }

    @Override
    public Spannable getContentSummary(CallSTerminateMessage data) {
        // An empty or null extra gives the bare bracketed label; an extra such as "02:15" gives
        // the label, a space, then 02:15.
        return new SpannableString(TextUtils.isEmpty(data.getExtra()) ? "[语音通话]" : "[语音通话] " + data.getExtra());
    }

    /**
     * Empty: a finished call record has no tap action.
     */
    @Override
    public void onItemClick(View view, int position, CallSTerminateMessage content, UIMessage message) {
    }
}
