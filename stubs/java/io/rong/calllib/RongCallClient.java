// Plain stand-in for the RongCloud SDK's call client: a 1:1 call is signalled through the relay of the stand-in
// RongIMClient (RC:VCInvite, RC:VCAccept, RC:VCHangup); no audio. An invite opens the app's single-call screen
// by the CallKit action, and each side adds a call summary to the conversation when the call ends.
package io.rong.calllib;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();
    private RongCallSession session;
    private IRongCallListener listener;

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    public void setVoIPCallListener(IRongCallListener listener) {
        this.listener = listener;
    }

    /** Null when there is no call. */
    public RongCallSession getCallSession() {
        return session;
    }

    /** Invites the peer; unanswered after 60 seconds it ends as NO_RESPONSE. */
    public void startCall(Conversation.ConversationType type, String targetId, List<String> userIds,
                          RongCallCommon.CallMediaType mediaType, String extra) {
        RongCallSession s = new RongCallSession(UUID.randomUUID().toString(), targetId,
                RongIMClient.getInstance().getCurrentUserId(), mediaType);
        session = s;
        signal(targetId, "RC:VCInvite", s.getCallId(), "mediaType", mediaType.name());
        if (listener != null) listener.onCallOutgoing(s, null);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (session == s && s.getActiveTime() == 0) {
                signal(targetId, "RC:VCHangup", s.getCallId(), "reason", RongCallCommon.CallDisconnectedReason.NO_RESPONSE.name());
                end(RongCallCommon.CallDisconnectedReason.NO_RESPONSE);
            }
        }, 60000);
    }

    public void acceptCall(String callId) {
        if (session == null || !session.getCallId().equals(callId)) return;
        signal(session.getTargetId(), "RC:VCAccept", callId, "mediaType", session.getMediaType().name());
        connected();
    }

    /** Ends the call: the session stays readable until onCallDisconnected, as with the SDK. */
    public void hangUpCall(String callId) {
        RongCallSession s = session;
        if (s == null || !s.getCallId().equals(callId)) return;
        boolean mine = s.getInviterUserId().equals(RongIMClient.getInstance().getCurrentUserId());
        RongCallCommon.CallDisconnectedReason reason = s.getActiveTime() > 0 ? RongCallCommon.CallDisconnectedReason.HANGUP
                : mine ? RongCallCommon.CallDisconnectedReason.CANCEL : RongCallCommon.CallDisconnectedReason.REJECT;
        signal(s.getTargetId(), "RC:VCHangup", callId, "reason", reason.name());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (session == s) end(reason);
        });
    }

    /** A call signal from the relay (main thread). */
    public void onSignal(String senderId, String objectName, JSONObject json) {
        String callId = json.optString("callId");
        if (objectName.equals("RC:VCInvite")) {
            if (session != null) {
                signal(senderId, "RC:VCHangup", callId, "reason", RongCallCommon.CallDisconnectedReason.BUSY_LINE.name());
                return;
            }
            RongCallCommon.CallMediaType mediaType = RongCallCommon.CallMediaType.valueOf(json.optString("mediaType"));
            session = new RongCallSession(callId, senderId, senderId, mediaType);
            Context context = RongIMClient.getContext();
            context.startActivity(new Intent("io.rong.intent.action.voip.SINGLE" + mediaType.name())
                    .setPackage(context.getPackageName())
                    .putExtra("callAction", "ACTION_INCOMING_CALL")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (session == null || !session.getCallId().equals(callId)) {
            return;
        } else if (objectName.equals("RC:VCAccept")) {
            connected();
        } else if (objectName.equals("RC:VCHangup")) {
            end(RongCallCommon.CallDisconnectedReason.valueOf("REMOTE_" + json.optString("reason")));
        }
    }

    private void connected() {
        session.setActiveTime(System.currentTimeMillis());
        if (listener != null) listener.onCallConnected(session, null);
    }

    /** Drops the session, adds the call summary to the conversation and tells the screen. */
    private void end(RongCallCommon.CallDisconnectedReason reason) {
        RongCallSession s = session;
        session = null;
        CallSTerminateMessage summary = new CallSTerminateMessage();
        summary.setReason(reason);
        summary.setMediaType(s.getMediaType());
        summary.setDirection(s.getInviterUserId().equals(s.getTargetId()) ? "MT" : "MO");
        long seconds = s.getActiveTime() == 0 ? 0 : (System.currentTimeMillis() - s.getActiveTime()) / 1000;
        summary.setExtra(s.getActiveTime() == 0 ? "" : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, s.getTargetId(),
                Message.SentStatus.SENT, summary, null);
        if (listener != null) listener.onCallDisconnected(s, reason);
    }

    private static void signal(String targetId, String objectName, String callId, String key, String value) {
        try {
            byte[] body = new JSONObject().put("callId", callId).put(key, value).toString().getBytes(StandardCharsets.UTF_8);
            RongIMClient.relay(Conversation.ConversationType.PRIVATE, targetId, objectName, body, null);
        } catch (JSONException ignored) {
        }
    }
}
