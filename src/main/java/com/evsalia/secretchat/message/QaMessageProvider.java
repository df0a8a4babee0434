/*
 * Renders a question message as text, or as a voice label with its duration. For a received
 * question still waiting for a choice, it adds one tappable row per answer. Tapping an answer
 * updates the message's step and answered flag, sends the answer text to the peer as a plain text
 * message, and posts an event. Tapping a voice question toggles playback through the chat SDK's
 * audio player and marks it as listened.
 */
package com.evsalia.secretchat.message;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.comm.lib.event.EventBus;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.rxbus.QaReplayedEvent;
import com.evsalia.secretchat.message.content.Answer;
import com.evsalia.secretchat.message.content.MsgType;
import com.evsalia.secretchat.message.content.QaMessage;
import com.evsalia.secretchat.message.content.QaStep;
import com.evsalia.secretchat.util.UrlUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 问答消息：问题（文字或语音），等待选择时列出回答，选中的回答发给对方
 */
@ProviderTag(messageContent = QaMessage.class)
public class QaMessageProvider extends IContainerItemProvider.MessageProvider<QaMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return LayoutInflater.from(context).inflate(R.layout.rc_item_app_message, group, false);
    }

    /**
     * A voice question shows a playing or idle label, then its duration and a double quote: 5
     * seconds idle gives the idle label followed by 5\".
     */
    @Override
    public void bindView(View v, int position, QaMessage content, UIMessage message) {
        ((TextView) v.findViewById(R.id.app_msg_text)).setText(content.getType() == MsgType.VOICE
                ? (content.isPlaying() ? "[语音播放中] " : "[语音] ") + content.getDuration() + "\"" : content.getContent());
        LinearLayout answers = v.findViewById(R.id.app_msg_answers);
        // Item views are reused, so answer rows from an earlier binding are cleared before any are
        // added.
        answers.removeAllViews();
        // Only a received question still waiting for a choice offers its answers
        if (content.getStep() != QaStep.WAIT_CHOOSE || message.getMessageDirection() != Message.MessageDirection.RECEIVE
                || content.getAnsList() == null) {
            return;
        }
        // One row per answer, in list order; each row's click sends that answer's text.
        for (Answer answer : content.getAnsList()) {
            TextView item = new TextView(v.getContext());
            item.setPadding(0, 16, 0, 16);
            item.setText(answer.getContent());
            item.setOnClickListener(view -> reply(content, message, answer));
            answers.addView(item);
        }
    }

    /**
     * Changes only the in-memory content object; nothing here stores the new step or answered flag
     * with the message.
     */
    private void reply(QaMessage content, UIMessage message, Answer answer) {
        content.setStep(QaStep.WAIT_REPLY);
        content.setAnswered(1);
        // The reply goes to the same conversation as the question, as a TextMessage carrying the
        // answer's text; no callbacks or push content are passed.
        RongIM.getInstance().sendMessage(Message.obtain(message.getTargetId(), message.getConversationType(),
                TextMessage.obtain(answer.getContent())), null, null, null);
        // Posted after the send is started, without waiting for its result.
        EventBus.post(new QaReplayedEvent());
    }

    @Override
    public Spannable getContentSummary(QaMessage data) {
        // Voice questions show a fixed voice label in the list instead of their content, which is
        // the audio's key or URL.
        return new SpannableString(data.getType() == MsgType.VOICE ? "[语音]" : data.getContent());
    }

    /**
     * A voice question plays (or stops) on click and counts as listened.
     */
    @Override
    public void onItemClick(View view, int position, QaMessage content, UIMessage message) {
        // Text questions ignore taps.
        if (content.getType() != MsgType.VOICE) return;
        if (content.isPlaying()) {
            AudioPlayManager.getInstance().stopPlay();
        } else {
            // For a voice question, the content is the audio's key or URL, normalised before being
            // parsed into a URI.
            AudioPlayManager.getInstance().startPlay(view.getContext(), Uri.parse(UrlUtil.fixUrl(content.getContent())));
            content.setListened(1);
        }
        // The flag is flipped after acting on its old value. The label only changes when the item
        // is next bound.
        content.setPlaying(!content.isPlaying());
    }
}
