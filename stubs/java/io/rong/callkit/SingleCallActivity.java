// Plain stand-in for the RongCloud SDK's 1:1 call screen: dials, rings or answers through the stand-in
// RongCallClient (signalling only, no audio) and shows the peer, the state and the call time.
package io.rong.callkit;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsalia.secretchat.R;

import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.model.Conversation;

import java.util.Collections;
import java.util.Locale;

public class SingleCallActivity extends Activity implements IRongCallListener {
    protected ViewGroup mUserInfoContainer;
    protected boolean isIncoming;
    protected MediaPlayer mMediaPlayer;
    protected RongCallSession callSession;
    protected String targetId;
    protected boolean isFinishing;
    // Kept only: the stand-in has no float box
    private boolean shouldShowFloat = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::showState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_voip_activity_single_call);
        mUserInfoContainer = findViewById(R.id.rc_voip_user_info);
        RongCallClient.getInstance().setVoIPCallListener(this);
        callSession = RongCallClient.getInstance().getCallSession();
        isIncoming = RongCallAction.ACTION_INCOMING_CALL.name().equals(getIntent().getStringExtra("callAction"));
        if (savedInstanceState != null) {
            onRestoreFloatBox(savedInstanceState);
        } else {
            setupIntent();
        }
        showState();
    }

    /** Outgoing: invites targetId; incoming or resumed: takes the current call. */
    public void setupIntent() {
        if (RongCallAction.valueOf(getIntent().getStringExtra("callAction")) == RongCallAction.ACTION_OUTGOING_CALL) {
            targetId = getIntent().getStringExtra("targetId");
            String media = getIntent().getStringExtra("mediaType");
            RongCallClient.getInstance().startCall(Conversation.ConversationType.PRIVATE, targetId, Collections.singletonList(targetId),
                    "CALL_MEDIA_TYPE_VIDEO".equals(media) ? RongCallCommon.CallMediaType.VIDEO : RongCallCommon.CallMediaType.AUDIO, null);
            callSession = RongCallClient.getInstance().getCallSession();
        } else if (callSession != null) {
            targetId = callSession.getTargetId();
        } else {
            finish();
        }
    }

    /** Back to the current call (the saved state stands for the float box's). */
    public void onRestoreFloatBox(Bundle bundle) {
        callSession = RongCallClient.getInstance().getCallSession();
        if (callSession == null) {
            finish();
            return;
        }
        targetId = callSession.getTargetId();
    }

    public void onHangupBtnClick(View view) {
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        if (session == null || isFinishing) {
            finish();
            return;
        }
        RongCallClient.getInstance().hangUpCall(session.getCallId());
    }

    public void onReceiveBtnClick(View view) {
        if (callSession != null) RongCallClient.getInstance().acceptCall(callSession.getCallId());
    }

    @Override
    public void onCallOutgoing(RongCallSession session, SurfaceView localVideo) {
        callSession = session;
        showState();
    }

    @Override
    public void onCallConnected(RongCallSession session, SurfaceView localVideo) {
        callSession = session;
        stopRing();
        showState();
    }

    @Override
    public void onCallDisconnected(RongCallSession session, RongCallCommon.CallDisconnectedReason reason) {
        isFinishing = true;
        stopRing();
        finish();
    }

    /** A fresh player for the ring; it plays, looping, once prepared. */
    public void initMp() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            mMediaPlayer.reset();
        }
        mMediaPlayer.setLooping(true);
        mMediaPlayer.setOnPreparedListener(MediaPlayer::start);
    }

    public void stopRing() {
        if (mMediaPlayer != null) mMediaPlayer.reset();
    }

    public void unRegisterHeadsetplugReceiver() {
        // the stand-in registers no headset receiver
    }

    public void setShouldShowFloat(boolean shouldShowFloat) {
        this.shouldShowFloat = shouldShowFloat;
    }

    /** Seconds since the call was answered. */
    public long getTime() {
        return callSession == null || callSession.getActiveTime() == 0 ? 0 : (System.currentTimeMillis() - callSession.getActiveTime()) / 1000;
    }

    private void showState() {
        handler.removeCallbacks(tick);
        boolean active = callSession != null && callSession.getActiveTime() > 0;
        findViewById(R.id.rc_voip_call_answer_btn).setVisibility(isIncoming && !active ? View.VISIBLE : View.GONE);
        long t = getTime();
        ((TextView) findViewById(R.id.rc_voip_call_remind_info)).setText(active ? String.format(Locale.US, "%02d:%02d", t / 60, t % 60)
                : isIncoming ? "邀请您进行语音通话" : "正在等待对方接受邀请");
        if (active) handler.postDelayed(tick, 1000);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        RongCallClient.getInstance().setVoIPCallListener(null);
        if (mMediaPlayer != null) mMediaPlayer.release();
        mMediaPlayer = null;
        super.onDestroy();
    }
}
