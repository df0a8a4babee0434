// Plain stand-in for the RongCloud SDK: the conversation screen (messages rendered by the registered providers
// or the built-in text/image/voice/call views, and an input bar with voice recording and a send button).
package io.rong.imkit.fragment;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evsalia.secretchat.R;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ConversationFragment extends Fragment {
    private Uri uri;
    private Conversation.ConversationType type;
    private String targetId;
    private ListView list;
    private EditText input;
    private ArrayAdapter<UIMessage> adapter;
    private MediaRecorder recorder;
    private File voiceFile;
    private long recordStart;
    private final Set<Integer> burning = new HashSet<>();
    private final Runnable refresh = this::refresh;

    public Uri getUri() {
        if (uri == null) uri = getActivity().getIntent().getData();
        return uri;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(View view, int id) {
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The message list above the (app-overridable) input layout
        LinearLayout view = new LinearLayout(getActivity());
        view.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(getActivity());
        list.setDivider(null);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        view.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // The SDK's extension bar with emoji and plugin boards is absent; the only ids looked up
        // in the inflated layout are rc_edit_text, rc_send_toggle and rc_voice_toggle.
        view.addView(inflater.inflate(R.layout.rc_fr_conversation, view, false),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        targetId = getUri().getQueryParameter("targetId");
        type = Conversation.ConversationType.valueOf(getUri().getLastPathSegment().toUpperCase(Locale.US));
        adapter = new ArrayAdapter<UIMessage>(getActivity(), 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(inflater, parent, position, getItem(position));
            }
        };
        list.setAdapter(adapter);
        input = view.findViewById(R.id.rc_edit_text);
        view.findViewById(R.id.rc_send_toggle).setOnClickListener(v -> onSendToggleClick(v, input.getText().toString()));
        view.findViewById(R.id.rc_voice_toggle).setOnTouchListener((v, event) -> {
            onVoiceInputToggleTouch(v, event);
            return true;
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) RongIMClient.getInstance().sendTypingStatus(type, targetId, "RC:TxtMsg");
            }
        });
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
        AudioPlayManager.getInstance().stopPlay();
        super.onDestroyView();
    }

    /** Sends the text as a TextMessage and clears the input. */
    public void onSendToggleClick(View v, String text) {
        if (TextUtils.isEmpty(text.trim())) return;
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)), null, null, null);
        input.setText("");
    }

    /** Records while pressed; on release sends the recording as a VoiceMessage. */
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            try {
                voiceFile = File.createTempFile("voice", ".amr", getActivity().getCacheDir());
                recorder = new MediaRecorder();
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                recorder.setOutputFile(voiceFile.getAbsolutePath());
                recorder.prepare();
                recorder.start();
                recordStart = System.currentTimeMillis();
            } catch (Exception e) {
                recorder = null;
            }
        } else if ((event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) && recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
            recorder.release();
            recorder = null;
            int seconds = (int) ((System.currentTimeMillis() - recordStart) / 1000);
            // A hold shorter than one second is dropped without notice, and there is no upper
            // limit; the SDK instead warns that the recording is too short and stops at 60 seconds
            // by default.
            if (seconds > 0 && event.getActionMasked() == MotionEvent.ACTION_UP) {
                RongIM.getInstance().sendMessage(Message.obtain(targetId, type, VoiceMessage.obtain(Uri.fromFile(voiceFile), seconds)), null, null, null);
            }
        }
    }

    /** Reloads the messages, oldest first, and marks them read while the screen is showing. */
    private void refresh() {
        if (adapter == null) return;
        // Up to 500 messages load at once with no paging, whereas the SDK's conversation screen
        // fetches history in small pages and loads older ones as the list is pulled down.
        RongIMClient.getInstance().getLatestMessages(type, targetId, 500, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                adapter.clear();
                for (int i = messages.size() - 1; i >= 0; i--) adapter.add(UIMessage.obtain(messages.get(i)));
                list.setSelection(adapter.getCount() - 1);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        if (isResumed()) RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, null);
    }

    @SuppressWarnings("unchecked")
    private View row(LayoutInflater inflater, ViewGroup parent, int position, UIMessage message) {
        Context context = getActivity();
        View row = inflater.inflate(R.layout.rc_item_message, parent, false);
        IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(message.getContent().getClass());
        ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
        boolean mine = message.getMessageDirection() == Message.MessageDirection.SEND;
        boolean center = tag != null && tag.centerInHorizontal();
        boolean portrait = !center && (tag == null || tag.showPortrait());
        ((LinearLayout) row).setGravity(center ? Gravity.CENTER_HORIZONTAL : mine ? Gravity.END : Gravity.START);
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        AsyncImageView head = row.findViewById(mine ? R.id.rc_right : R.id.rc_left);
        head.setVisibility(portrait ? View.VISIBLE : View.GONE);
        head.setResource(user != null && user.getPortraitUri() != null ? user.getPortraitUri().toString() : null, R.drawable.rc_default_portrait);
        RongIM.ConversationClickListener listener = RongContext.getInstance().getConversationClickListener();
        head.setOnClickListener(v -> {
            if (listener != null) listener.onUserPortraitClick(context, type, user, message.getSenderUserId());
        });
        head.setOnLongClickListener(v -> listener != null && listener.onUserPortraitLongClick(context, type, user, message.getSenderUserId()));
        ViewGroup box = row.findViewById(R.id.rc_content);
        View content;
        if (provider != null) {
            content = provider.newView(context, box);
            provider.bindView(content, position, message);
        } else {
            content = builtIn(context, message);
        }
        box.addView(content);
        box.setOnClickListener(v -> {
            if (listener != null && listener.onMessageClick(context, v, message)) return;
            if (provider != null) provider.onItemClick(v, position, message.getContent(), message);
            else if (message.getContent() instanceof VoiceMessage) AudioPlayManager.getInstance().startPlay(context, ((VoiceMessage) message.getContent()).getUri());
        });
        box.setOnLongClickListener(v -> listener != null && listener.onMessageLongClick(context, v, message));
        return row;
    }

    /** Pictures as their thumbnail (a received burn-after-reading one is deleted its seconds after showing), the rest as text. */
    private View builtIn(Context context, UIMessage message) {
        if (message.getContent() instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) message.getContent();
            ImageView view = new ImageView(context);
            view.setAdjustViewBounds(true);
            view.setImageBitmap(BitmapFactory.decodeFile(image.getThumUri().getPath()));
            if (image.isDestruct() && message.getMessageDirection() == Message.MessageDirection.RECEIVE
                    && burning.add(message.getMessageId())) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> RongIMClient.getInstance()
                        .deleteMessages(new int[]{message.getMessageId()}, null), image.getDestructTime() * 1000);
            }
            return view;
        }
        TextView text = new TextView(context);
        text.setText(ConversationListFragment.summary(message.getContent()));
        return text;
    }
}
