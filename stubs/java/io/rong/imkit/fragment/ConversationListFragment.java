// Plain stand-in for the RongCloud SDK: the conversation list (name, last message, unread count); a tap opens the chat.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evsalia.secretchat.R;

import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationListFragment extends Fragment {
    private Uri uri;
    private ArrayAdapter<Conversation> adapter;
    private final Runnable refresh = this::refresh;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fr_conversationlist, container, false);
        adapter = new ArrayAdapter<Conversation>(getActivity(), 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView : inflater.inflate(R.layout.rc_item_conversation, parent, false);
                bind(row, getItem(position));
                return row;
            }
        };
        ((ListView) view.findViewById(R.id.rc_list)).setAdapter(adapter);
        RongIMClient.observe(refresh);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.unobserve(refresh);
        super.onDestroyView();
    }

    /** The types named in the URI's query (all when there is none). */
    private void refresh() {
        List<Conversation.ConversationType> types = new ArrayList<>();
        if (uri != null) {
            // Only each parameter's name is read; its value, which in the SDK chooses whether that
            // type's conversations are aggregated into one row, is ignored.
            for (String name : uri.getQueryParameterNames()) types.add(Conversation.ConversationType.valueOf(name.toUpperCase(Locale.US)));
        }
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                adapter.clear();
                adapter.addAll(list);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        }, types.toArray(new Conversation.ConversationType[0]));
    }

    /**
     * Rows show no time, draft or mute state, all of which the SDK's list shows.
     */
    private void bind(View row, Conversation c) {
        Context context = getActivity();
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(c.getTargetId());
        String title = user != null ? user.getName() : c.getTargetId();
        AsyncImageView portrait = row.findViewById(R.id.rc_portrait);
        portrait.setResource(user != null && user.getPortraitUri() != null ? user.getPortraitUri().toString() : null, R.drawable.rc_default_portrait);
        ((TextView) row.findViewById(R.id.rc_name)).setText(title);
        ((TextView) row.findViewById(R.id.rc_summary)).setText(summary(c.getLatestMessage()));
        TextView unread = row.findViewById(R.id.rc_unread);
        unread.setVisibility(c.getUnreadMessageCount() > 0 ? View.VISIBLE : View.GONE);
        unread.setText(String.valueOf(c.getUnreadMessageCount()));
        RongIM.ConversationListBehaviorListener listener = RongContext.getInstance().getConversationListBehaviorListener();
        UIConversation ui = new UIConversation(c);
        row.setOnClickListener(v -> {
            if (listener == null || !listener.onConversationClick(context, v, ui)) {
                RongIM.getInstance().startConversation(context, c.getConversationType(), c.getTargetId(), title);
            }
        });
        row.setOnLongClickListener(v -> listener != null && listener.onConversationLongClick(context, v, ui));
        portrait.setOnClickListener(v -> {
            if (listener == null || !listener.onConversationPortraitClick(context, c.getConversationType(), c.getTargetId())) {
                row.performClick();
            }
        });
        portrait.setOnLongClickListener(v -> listener != null
                && listener.onConversationPortraitLongClick(context, c.getConversationType(), c.getTargetId()));
    }

    /** The provider's summary, else the built-in one. */
    @SuppressWarnings("unchecked")
    static CharSequence summary(MessageContent content) {
        if (content == null) return "";
        IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(content.getClass());
        if (provider != null) return provider.getContentSummary(content);
        if (content instanceof TextMessage) return ((TextMessage) content).getContent();
        if (content instanceof ImageMessage) return "[图片]";
        if (content instanceof VoiceMessage) return "[语音] " + ((VoiceMessage) content).getDuration() + "\"";
        if (content instanceof CallSTerminateMessage) {
            String extra = ((CallSTerminateMessage) content).getExtra();
            return TextUtils.isEmpty(extra) ? "[语音通话]" : "[语音通话] " + extra;
        }
        return "";
    }
}
