// Plain stand-in for the RongCloud SDK: the built-in image message (the thumbnail travels base64 in "content";
// the full image stays on the sender's device, there being no file server).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.util.Base64;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:ImgMsg", flag = 3)
public class ImageMessage extends MessageContent {
    /**
     * This stub keeps no remote image address and has no getter for localUri, unlike the SDK's
     * ImageMessage, which exposes both the local and the remote image URI.
     */
    private Uri thumUri;
    private Uri localUri;
    private boolean isFull;
    private boolean destruct;
    private long destructTime;

    private ImageMessage(Uri thumUri, Uri localUri, boolean isFull) {
        this.thumUri = thumUri;
        this.localUri = localUri;
        this.isFull = isFull;
    }

    /** Writes the received thumbnail to the cache folder. */
    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            File file = File.createTempFile("thumb", ".jpg", RongIMClient.getContext().getCacheDir());
            Files.write(file.toPath(), Base64.decode(json.optString("content"), Base64.NO_WRAP));
            thumUri = Uri.fromFile(file);
            isFull = json.optBoolean("isFull");
            destruct = json.optBoolean("burnAfterRead");
            destructTime = json.optLong("burnDuration");
            if (json.has("user")) setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        return new ImageMessage(thumUri, localUri, isFull);
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public boolean isDestruct() {
        return destruct;
    }

    public void setDestruct(boolean destruct) {
        this.destruct = destruct;
    }

    public long getDestructTime() {
        return destructTime;
    }

    public void setDestructTime(long destructTime) {
        this.destructTime = destructTime;
    }

    @Override
    public byte[] encode() {
        try {
            byte[] thumb = Files.readAllBytes(new File(thumUri.getPath()).toPath());
            return new JSONObject().put("content", Base64.encodeToString(thumb, Base64.NO_WRAP)).put("isFull", isFull)
                    .put("burnAfterRead", destruct).put("burnDuration", destructTime)
                    .put("user", getJSONUserInfo()).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException | IOException e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, thumUri.toString());
        ParcelUtils.writeToParcel(dest, localUri == null ? null : localUri.toString());
        ParcelUtils.writeToParcel(dest, isFull ? 1 : 0);
        ParcelUtils.writeToParcel(dest, destruct ? 1 : 0);
        ParcelUtils.writeToParcel(dest, (int) destructTime);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel in) {
            Uri thumb = Uri.parse(ParcelUtils.readFromParcel(in));
            String local = ParcelUtils.readFromParcel(in);
            ImageMessage m = new ImageMessage(thumb, local == null ? null : Uri.parse(local), ParcelUtils.readIntFromParcel(in) == 1);
            m.destruct = ParcelUtils.readIntFromParcel(in) == 1;
            m.destructTime = ParcelUtils.readIntFromParcel(in);
            m.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
            return m;
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
