// Plain stand-in for the RongCloud SDK: the call summary a conversation shows after a call.
package io.rong.calllib.message;

import android.os.Parcel;

import io.rong.calllib.RongCallCommon;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the extra has a getter here, while the SDK's class also has getters for the reason, the
 * media type and the direction.
 */
@MessageTag(value = "RC:VCSummary", flag = 3)
public class CallSTerminateMessage extends MessageContent {
    private RongCallCommon.CallDisconnectedReason reason;
    private RongCallCommon.CallMediaType mediaType;
    private String extra;
    private String direction;

    public CallSTerminateMessage() {
    }

    public CallSTerminateMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            reason = RongCallCommon.CallDisconnectedReason.valueOf(json.getString("reason"));
            mediaType = RongCallCommon.CallMediaType.valueOf(json.getString("mediaType"));
            extra = json.optString("extra");
            direction = json.optString("direction");
        } catch (JSONException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void setReason(RongCallCommon.CallDisconnectedReason reason) {
        this.reason = reason;
    }

    public void setMediaType(RongCallCommon.CallMediaType mediaType) {
        this.mediaType = mediaType;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("reason", reason.name()).put("mediaType", mediaType.name()).put("extra", extra)
                    .put("direction", direction).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CallSTerminateMessage> CREATOR = new Creator<CallSTerminateMessage>() {
        @Override
        public CallSTerminateMessage createFromParcel(Parcel in) {
            return new CallSTerminateMessage(in.createByteArray());
        }

        @Override
        public CallSTerminateMessage[] newArray(int size) {
            return new CallSTerminateMessage[size];
        }
    };
}
