// Plain stand-in for the RongCloud SDK's CallKit entry: opens the single-call screen by its action
// (io.rong.intent.action.voip.SINGLEAUDIO / SINGLEVIDEO, declared by the app's screen).
package io.rong.callkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class RongCallKit {
    public enum CallMediaType { CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO }

    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        Intent intent = new Intent(mediaType == CallMediaType.CALL_MEDIA_TYPE_AUDIO
                ? "io.rong.intent.action.voip.SINGLEAUDIO" : "io.rong.intent.action.voip.SINGLEVIDEO")
                .setPackage(context.getPackageName())
                .putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.name())
                .putExtra("targetId", targetId)
                .putExtra("mediaType", mediaType.name());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
