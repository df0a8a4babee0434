// Plain stand-in for the RongCloud SDK: one 1:1 call (no media; only its signalling through the relay).
package io.rong.calllib;

public class RongCallSession {
    private final String callId;
    private final String targetId;
    private final String inviterUserId;
    private final RongCallCommon.CallMediaType mediaType;
    private long activeTime;

    RongCallSession(String callId, String targetId, String inviterUserId, RongCallCommon.CallMediaType mediaType) {
        this.callId = callId;
        this.targetId = targetId;
        this.inviterUserId = inviterUserId;
        this.mediaType = mediaType;
    }

    public String getCallId() {
        return callId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getInviterUserId() {
        return inviterUserId;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    /** When the call was answered, 0 before. */
    public long getActiveTime() {
        return activeTime;
    }

    void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }
}
