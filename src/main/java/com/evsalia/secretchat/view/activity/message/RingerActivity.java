/*
 * Shows a full-screen incoming video-call screen: the caller's name and avatar and two flags come
 * from the intent, a bundled ringtone loops, and a one-second tick counts elapsedSeconds up
 * against a random ring length mDuration that is not tied to any remote party. With callNeedPay,
 * the tick stops at mDuration and offers VideoRingerVipDialog, whose confirmation opens the
 * video-call pay page. Without it, the hint switches to an unanswered message and the screen
 * closes five ticks later. The static callActive flag is set by launchIncomingCall and cleared by
 * stop(), so only one ringer opens at a time.
 */
package com.evsalia.secretchat.view.activity.message;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.log.core.Logger;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.CallHelper;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.emums.PayEntry;
import com.evsalia.secretchat.util.RandomUtil;
import com.evsalia.secretchat.hybrid.WebLauncher;
import com.evsalia.secretchat.view.widget.dialog.VideoRingerVipDialog;

import de.hdodenhof.circleimageview.CircleImageView;

public class RingerActivity extends BaseActivity2 {
    @BindView(R.id.imgAvatar)
    CircleImageView imgAvatar;
    @BindView(R.id.txtNickName)
    TextView txtNickName;
    @BindView(R.id.txtHint)
    TextView txtHint;
    @BindView(R.id.ll_container_hug_up)
    LinearLayout llContainerHugUp;
    @BindView(R.id.ll_container_hug_down)
    LinearLayout llContainerHugDown;
    private String nickName;
    private String avatarUrl;
    private String targetId;
    private boolean fromPush;
    private boolean callNeedPay;
    /**
     * Shared tick counter. Only one of the two handlers is started in initData, so only one
     * advances it.
     */
    private int elapsedSeconds;
    /**
     * Ring length in ticks, drawn in initData: between 20 and 30 for a free call, and between 7
     * and 15 when payment is needed.
     */
    private int mDuration;
    /**
     * Kept so onDestroy can unregister the same listener instance.
     */
    private CallStateListener callStateListener;

    @Override
    public final int getLayoutId() {
        // 点亮屏幕并覆盖其他窗口点亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_ringer;
    }

    @Override
    public final void initData() {
        targetId = getIntent().getStringExtra("targetId");
        avatarUrl = getIntent().getStringExtra("avatar");
        nickName = getIntent().getStringExtra("name");
        fromPush = getIntent().getBooleanExtra("fromPush", false);
        callNeedPay = getIntent().getBooleanExtra("callNeedPay", false);

        if (!callNeedPay) {
            mDuration = RandomUtil.randomInt(20, 30);
        } else {
            mDuration = RandomUtil.randomInt(7, 15);
        }

        // Call-state events from the phone stop the ringtone while a system call rings or ends.
        callStateListener = new CallStateListener();
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).
                listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        txtNickName.setText(nickName);
        ImageLoader.load(avatarUrl, imgAvatar);

        // The answer button is shown only for pushed calls, and launchIncomingCall always sets
        // fromPush.
        if (fromPush) {
            llContainerHugUp.setVisibility(View.VISIBLE);
        } else {
            llContainerHugUp.setVisibility(View.GONE);
        }
        txtHint.setText(getString(R.string.calling));
        play();

        try {
            if (callNeedPay) {
                // The message's "what" value (current seconds) is never read. Only the one-second
                // delay matters.
                mHandler.sendEmptyMessageDelayed((int) (System.currentTimeMillis() / 1000), 1000);
            } else {
                timeoutHandler.sendEmptyMessageDelayed((int) (System.currentTimeMillis() / 1000), 1000);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Paid-call tick. For example, with mDuration 10 the ticks at 1 to 10 seconds raise
     * elapsedSeconds to 10. The tick at about 11 seconds then shows the dialog and schedules
     * nothing more.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (elapsedSeconds >= mDuration) {
                // The null check keeps a second dialog from opening if the answer button already
                // showed one.
                if (confirmDialog == null) {
                    DialogHelper.dismissDialog();
                    confirmDialog = VideoRingerVipDialog.show(RingerActivity.this, this::onDialogConfirmed);
                }

                txtHint.setText(getString(R.string.accept_and_wait));
            } else {
                elapsedSeconds++;
                mHandler.sendEmptyMessageDelayed((int) (System.currentTimeMillis() / 1000), 1000);
            }
        }

        private void onDialogConfirmed() {
            openVideoCallPage();
        }
    };

    /**
     * Free-call tick that keeps rescheduling itself. With mDuration 20, the tick at 1 second sees
     * 0, the hint changes on the tick at 21 seconds, and finish() runs on the tick at 26 seconds.
     */
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (elapsedSeconds >= mDuration) {
                txtHint.setText(getString(R.string.phone_not_there));
            }
            if (elapsedSeconds >= mDuration + 5) {
                finish();
            }
            elapsedSeconds++;
            timeoutHandler.sendEmptyMessageDelayed((int)(System.currentTimeMillis() / 1000), 1000);
        }
    };

    @OnClick({R.id.ll_container_hug_down, R.id.ll_container_hug_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_container_hug_down:
                //挂断操作
                CallHelper.getInstance().startChat(this, targetId, nickName, avatarUrl);
                stop();
                finish();
                break;
            case R.id.ll_container_hug_up:
                try {
                    // Answering a paid call reuses the same dialog guard as the mHandler tick.
                    if (callNeedPay) {
                        if (confirmDialog == null) {
                            DialogHelper.dismissDialog();
                            confirmDialog = VideoRingerVipDialog.show(this, this::onConfirmDialogAccepted);
                        }
                        txtHint.setText(getString(R.string.accept_and_wait));
                    } else {
                        txtHint.setText(getString(R.string.other_refuse));
                        //延迟3秒关闭界面
                        new Handler().postDelayed(this::finishActivity, 3000);
                    }
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
                break;
            default:
                break;
        }
    }

    private void finishActivity() {
        this.finish();
    }

    private void onConfirmDialogAccepted() {
        openVideoCallPage();
    }

    /**
     * Null until play() creates a player and again after stop(). The callbacks and the call-state
     * listener check it before use.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Non-null once a VIP dialog has been shown. openVideoCallPage resets it, so a later tick or
     * click can show the dialog again.
     */
    private Dialog confirmDialog;

    private void play() {
        try {
            mMediaPlayer = MediaPlayer.create(this, R.raw.assert_ringer);
            // Completion and error both go through replay(), so the ringtone keeps looping until
            // stop().
            mMediaPlayer.setOnCompletionListener(this::onPlaybackCompleted);
            mMediaPlayer.setOnPreparedListener(this::onPrepared);
            mMediaPlayer.setOnErrorListener(this::onPlaybackError);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        replay();
    }

    private void onPrepared(MediaPlayer mediaPlayer) {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    private boolean onPlaybackError(MediaPlayer mediaPlayer, int what, int extra) {
        replay();
        return false;
    }

    private void replay() {
        // A player that is still playing is only rewound. Otherwise a fresh player is built.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.seekTo(0);
        } else {
            // The finished or failed player is released before a new one is created.
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
            play();
        }
    }

    /**
     * Can run twice, from a click and then from onDestroy, because the player is nulled after
     * release. Clearing callActive lets launchIncomingCall open the next ringer.
     */
    private void stop() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying())
                mMediaPlayer.stop();

            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        callActive = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removing the pending ticks keeps them from touching views or calling finish() after
            // the screen is gone.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).
                listen(callStateListener, PhoneStateListener.LISTEN_NONE);

        stop();
    }

    /**
     * 来电界面是否正在显示
     */
    public static boolean callActive;

    /**
     * Requests arriving while callActive is true are dropped. Each launch is marked as pushed and
     * paid, and FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an activity.
     */
    public static void launchIncomingCall(Context context, String targetId, String avatarUrl, String nickName) {
        if (!callActive) {
            Intent intent = new Intent(context, RingerActivity.class);
            intent.putExtra("targetId", targetId);
            intent.putExtra("avatar", avatarUrl);
            intent.putExtra("name", nickName);
            intent.putExtra("fromPush", true);
            intent.putExtra("callNeedPay",true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            callActive = true;
        }
    }

    private void openVideoCallPage() {
        WebLauncher.launch(this, PayEntry.VIDEO_CALL);
        // Cleared so the next tick or click on the answer button can offer the dialog again.
        confirmDialog = null;
    }


    /**
     * Idle and ringing both stop a playing ringtone, and off-hook is ignored. The player is
     * stopped without release, so the field stays set until stop() or replay() releases it.
     */
    final class CallStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    //无连接状态
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    //响铃状态
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        //有电话接进所有语音暂停
                        mMediaPlayer.stop();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    break;
            }
        }
    }
}
