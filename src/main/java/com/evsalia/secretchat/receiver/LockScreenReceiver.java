package com.evsalia.secretchat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.comm.lib.event.EventBus;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.bean.emums.LockscreenAction;
import com.evsalia.secretchat.bean.rxbus.LockScreenEvent;
import com.evsalia.secretchat.api.ApiManager;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallSession;

/**
 * Receives screen on, screen off and unlock broadcasts. MessageService registers it at runtime and
 * unregisters it when that service is destroyed.
 */
public class LockScreenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case Intent.ACTION_SCREEN_ON:
                break;
            // USER_PRESENT arrives after the keyguard is dismissed. With no active call, nothing
            // is logged and no LockScreenEvent is posted.
            case Intent.ACTION_USER_PRESENT:
                RongCallSession session = RongCallClient.getInstance().getCallSession();
                if (session == null) {
                    return;
                }
                // Non-VIP users lose an active call on unlock. The end is reported before hang-up,
                // while the session's call id is still current.
                if (!AppHolder.SessionHolder.getInstance().userInfo.isVip()) {
                    ApiManager.Holder.getInstance().getLockScreenHelper().reportCallEnded(session.getCallId());
                    RongCallClient.getInstance().hangUpCall(session.getCallId());
                }
                ApiManager.Holder.getInstance().getLockScreenHelper().logAction(LockscreenAction.UNLOCK_SCREEN);
                // MessageService listens for this event to show a ringer that was held back while
                // the screen was locked.
                EventBus.post(new LockScreenEvent());
                break;
            case Intent.ACTION_SCREEN_OFF:
                ApiManager.Holder.getInstance().getLockScreenHelper().logAction(LockscreenAction.LOCK_SCREEN);
                break;
            default:
                break;

        }
    }

}
