/*
 * A Parcelable that holds the text of one answer as its only field. It is written to a Parcel and
 * read back as one string through RongIM's ParcelUtils, and CREATOR rebuilds it.
 */
package com.evsalia.secretchat.message.content;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

/**
 * 问答消息的一个可选回答
 */
public class Answer implements Parcelable {

    private String content;

    public Answer(Parcel in) {
        // Reads the single string that writeToParcel writes, so both must change together if a
        // field is added.
        content = ParcelUtils.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android unparcels through this, which builds each Answer with the Parcel constructor.
     */
    public static final Creator<Answer> CREATOR = new Creator<Answer>() {

        @Override
        public Answer createFromParcel(Parcel source) {
            return new Answer(source);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };

    public String getContent() {
        return content;
    }
}
