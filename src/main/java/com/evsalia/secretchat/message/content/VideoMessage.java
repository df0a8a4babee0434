/*
 * Carries a video clip's thumbnail URL, video URL and length in seconds, plus the sender's user
 * info, registered under the tag app:videoMsg. Decoding parses the UTF-8 JSON twice with org.json:
 * first for the "user" object, then for the three fields. Encoding goes through Gson and then adds
 * "user". The parcel path writes and reads the three fields and then the user info, in the same
 * order.
 */
package com.evsalia.secretchat.message.content;

import android.os.Parcel;

import com.log.core.Logger;
import com.evsalia.secretchat.util.UrlUtil;
import com.google.gson.Gson;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *     描述：视频聊天消息
 * </p>
 *
 */
@MessageTag(value = "app:videoMsg",flag = 3)
public class VideoMessage extends MessageContent {

    private String thumbUrl;
    private String videoUrl;

    private int second;

    public VideoMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");

            JSONObject jsonObj = new JSONObject(jsonStr);
            // User info goes through the inherited helpers. A failure here is only printed, and
            // the field parsing below is still tried.
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            // The thumbnail URL passes through UrlUtil.fixUrl on decode, and getThumbUrl applies
            // it again on every read. That way values set through setThumbUrl or read from a
            // parcel also pass through it. videoUrl is stored as received.
            if (jsonObject.has("thumbUrl"))
                thumbUrl = UrlUtil.fixUrl(jsonObject.optString("thumbUrl"));

            if (jsonObject.has("videoUrl"))
                videoUrl = jsonObject.optString("videoUrl");

            // Missing keys keep their defaults: null for both URLs and 0 for second.
            if (jsonObject.has("second")) {
                second = jsonObject.optInt("second");
            }

        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public VideoMessage(Parcel in) {
        // Reads must match writeToParcel's order: thumbUrl, videoUrl, second, then user info.
        thumbUrl = ParcelUtils.readFromParcel(in);
        videoUrl = ParcelUtils.readFromParcel(in);
        second = ParcelUtils.readIntFromParcel(in);

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }

    @Override
    public byte[] encode() {
        byte[] result = null;
        try {
            JSONObject jsonObj = null;

            // Gson keys follow the field names thumbUrl, videoUrl and second, matching what the
            // byte-array constructor reads. The user info is then put under "user".
            jsonObj = new JSONObject(new Gson().toJson(this));

            jsonObj.put("user", getJSONUserInfo());

            result = jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Null when the UTF-8 conversion or the JSON building throws.
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, thumbUrl);
        ParcelUtils.writeToParcel(dest, videoUrl);
        ParcelUtils.writeToParcel(dest, second);

        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<VideoMessage> CREATOR = new Creator<VideoMessage>() {

        @Override
        public VideoMessage createFromParcel(Parcel source) {
            return new VideoMessage(source);
        }

        @Override
        public VideoMessage[] newArray(int size) {
            return new VideoMessage[size];
        }
    };


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public String getThumbUrl() {
        return UrlUtil.fixUrl(thumbUrl);
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
