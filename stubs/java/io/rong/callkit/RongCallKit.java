// Plain stand-in for the RongCloud SDK's CallKit entry: the call media types.
package io.rong.callkit;

public class RongCallKit {
    public enum CallMediaType { CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO }
}
