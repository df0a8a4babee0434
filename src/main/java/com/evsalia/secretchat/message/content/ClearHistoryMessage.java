/*
 * Carries a list of excluded IDs as message content registered under the tag app:ClearHistory. The
 * list travels two ways. Between processes it goes as UTF-8 JSON, through encode and the
 * byte-array constructor, both using Gson. Within Android it goes through writeToParcel and the
 * Parcel constructor, reached via CREATOR. The two paths are independent, so a new field has to be
 * added to both.
 */
package com.evsalia.secretchat.message.content;

import android.os.Parcel;

import com.google.gson.Gson;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * 类描述：清空历史消息
 */

@MessageTag(value = "app:ClearHistory", flag = 0) // 不支持存储
public class ClearHistoryMessage extends MessageContent {

    /**
     * Can be null when the JSON or parcel holds no list; neither path substitutes an empty list.
     */
    private List<String> excludeIds;

    public ClearHistoryMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Gson builds a throwaway instance from the JSON and only its excludeIds is copied, so any
        // other keys in the payload are dropped.
        ClearHistoryMessage jsonObj = new Gson().fromJson(jsonStr, ClearHistoryMessage.class);

        excludeIds = jsonObj.getExcludeIds();

    }

    public ClearHistoryMessage(Parcel in) {
        setExcludeIds(ParcelUtils.readListFromParcel(in, String.class));
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中
     *
     * @param dest  对象被写入的 Parcel
     * @param flags 对象如何被写入的附加标志 也许是 0 或 PARCELABLE_WRITE_RETURN_VALUE。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This list is the only value parceled, and the Parcel constructor reads exactly this one
        // list back.
        ParcelUtils.writeListToParcel(dest, excludeIds);
    }

    public static final Creator<ClearHistoryMessage> CREATOR = new Creator<ClearHistoryMessage>() {

        @Override
        public ClearHistoryMessage createFromParcel(Parcel source) {
            return new ClearHistoryMessage(source);
        }

        @Override
        public ClearHistoryMessage[] newArray(int size) {
            return new ClearHistoryMessage[size];
        }
    };

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {

        String jsonStr = "";

        try {
            // Gson names the key after the field, so the list appears under excludeIds as a JSON
            // array such as ["a","b"], which the byte-array constructor reads back.
            jsonStr = new Gson().toJson(this);

            return jsonStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only when the UTF-8 conversion throws.
        return null;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public List<String> getExcludeIds() {
        return excludeIds;
    }

    public void setExcludeIds(List<String> excludeIds) {
        this.excludeIds = excludeIds;
    }
}
