package com.evsalia.secretchat.service;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import com.comm.lib.event.EventBus;
import com.comm.lib.util.DeviceUtils;
import com.log.core.Logger;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.bean.rxbus.LockScreenEvent;
import com.evsalia.secretchat.app.AppState;
import com.evsalia.secretchat.message.content.CallMessage;
import com.evsalia.secretchat.message.content.QaMessage;
import com.evsalia.secretchat.receiver.LockScreenReceiver;
import com.evsalia.secretchat.view.activity.message.RingerActivity;
import com.evsalia.secretchat.view.activity.other.QaMsgFloatViewActivity;

/**
 * Listens for incoming calls, unlocks and QA messages. It wakes the device and shows the ringer,
 * or holds a call until the screen is unlocked.
 */
public class MessageService extends Service {
    private LockScreenReceiver lockScreenReceiver;


    public MessageService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        lockScreenReceiver = new LockScreenReceiver();
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // SCREEN_ON and SCREEN_OFF are delivered only to receivers registered at runtime, so this
        // must happen in code.
        registerReceiver(lockScreenReceiver, filter);
        EventBus.subscribe(this, CallMessage.class, this::handleCallMessage);
        EventBus.subscribe(this, LockScreenEvent.class, this::handleUnlockEvent);
        EventBus.subscribe(this, QaMessage.class, this::showQaMessage);
    }

    /**
     * Holds at most one call deferred until unlock. A later deferred call replaces it.
     */
    private CallMessage pendingCall;

    /**
     * Runs only for logged-in sessions. It dismisses the keyguard and wakes the screen before the
     * ringer is shown.
     */
    private void handleCallMessage(CallMessage event) throws Exception {
        Logger.debug("receiver msg");
        if (!AppHolder.SessionHolder.getInstance().isLoggedIn()) {
            return;
        }
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = keyguardManager.newKeyguardLock("unLock");
        kl.disableKeyguard();
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
        // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire. Releasing at once leaves it to the
        // normal screen timeout.
        wakeLock.acquire();
        wakeLock.release();
        // Vivo devices get special handling: while the device is locked and the app is in the
        // background, the ringtone plays here and the ringer waits for unlock.
        if (DeviceUtils.isVivo()) {
            final boolean isLocked = keyguardManager.isKeyguardLocked();
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {//6.0
                if (AppState.getInstance().foreground) {
                    showRinger(event);
                } else {
                    if (isLocked) {
                        play();
                        pendingCall = event;
                    }

                }
            } else {
                if (!AppState.getInstance().foreground) {
                    if (isLocked) {
                        play();
                        pendingCall = event;
                    } else {
                        showRinger(event);
                    }
                } else {
                    showRinger(event);
                }
            }
        } else {
            // On other devices the ringer always shows at once, so any deferred call is dropped.
            pendingCall = null;
            showRinger(event);
        }
    }

    /**
     * Shows a call deferred by handleCallMessage. Only the Vivo path uses pendingCall.
     */
    private void handleUnlockEvent(LockScreenEvent event) throws Exception {
        if (!AppHolder.SessionHolder.getInstance().isLoggedIn()) {
            return;
        }
        if (pendingCall != null) {
            if (DeviceUtils.isVivo()) {
                stop();
                // Above API 23 the deferred call is kept until the app is in the foreground at
                // unlock time.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {//6.0
                    if (AppState.getInstance().foreground) {
                        showRinger(pendingCall);
                        pendingCall = null;
                    }
                } else {
                    showRinger(pendingCall);
                    pendingCall = null;
                }
            }
        }
    }

    /**
     * The QA popup appears only while the app is in the background, and only for a logged-in
     * session.
     */
    private void showQaMessage(QaMessage event) throws Exception {
        if (AppState.getInstance().foreground) return;
        if (!AppHolder.SessionHolder.getInstance().isLoggedIn()) return;
        if (event == null) return;
        Intent intent = new Intent(this, QaMsgFloatViewActivity.class);
        intent.putExtra("qaMessage", event);
        // Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
    }

    private void showRinger(CallMessage event) {
        RingerActivity.launchIncomingCall(this, event.getId(), event.getAvatar(), event.getNickname());
    }


    private MediaPlayer mMediaPlayer;


    /**
     * Releases any earlier player first, so at most one ringtone plays. Failures are only logged,
     * and then no sound plays.
     */
    private void play() {
        try {
            stop();
            mMediaPlayer = MediaPlayer.create(this, R.raw.assert_ringer);
            mMediaPlayer.setOnCompletionListener(this::onRingtoneCompletion);
            mMediaPlayer.setOnPreparedListener(this::onRingtonePrepared);
            mMediaPlayer.setOnErrorListener(this::onRingtoneError);
        } catch (Exception ex) {
            Logger.error(ex.getMessage());
        }
    }

    private void onRingtoneCompletion(MediaPlayer m) {
        replay();
    }

    private void onRingtonePrepared(MediaPlayer m) {
        mMediaPlayer.start();
    }

    /**
     * Returning false makes MediaPlayer also call the completion listener after an error.
     */
    private boolean onRingtoneError(MediaPlayer m, int what, int extra) {
        replay();
        return false;
    }

    /**
     * Once playback completes the player is no longer playing, so play() recreates it. This loops
     * the ringtone until stop() is called.
     */
    private void replay() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.seekTo(0);
        } else {
            play();
        }
    }

    private void stop() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            // Clearing the field lets replay() and later stop() calls see that no player exists.
            mMediaPlayer = null;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unsubscribe(this);
        stop();
        // Matches the registerReceiver call in onCreate.
        unregisterReceiver(lockScreenReceiver);
    }
}
