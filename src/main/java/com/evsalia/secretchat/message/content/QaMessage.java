/*
 * Holds a question-and-answer message: text content, a list of Answer items, its current QaStep,
 * counters named answered and listened, a MsgType, a duration and the sender's user info. In
 * transit it is Gson JSON plus a "user" object, which is added and read through the inherited
 * user-info helpers. Between Android components it is parceled field by field in a fixed order.
 * Neither constructor copies isPlaying, so it acts as local playback state and is false on every
 * decoded or unparceled copy.
 */
package com.evsalia.secretchat.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.log.core.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 描述：问答消息
 * </p>
 */
@MessageTag(value = "app:QaMsg", flag = 3)
public class QaMessage extends MessageContent {

    private String content = "";

    private List<Answer> ansList;

    private QaStep step = QaStep.WAIT_CHOOSE;

    private int answered = 0;

    private int listened = 0;

    private boolean isPlaying;

    private MsgType type;

    private int duration;

    private JSONObject user;

    public QaMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");

            // The "user" object becomes a UserInfo through the inherited parseJsonToUserInfo and
            // is set on the superclass. An error here is only printed, and decoding still goes on
            // with Gson below.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Gson maps the remaining keys onto a temporary instance, and its fields are copied one by
        // one. Enum fields come back from their names, for example "type":"VIDEO".
        QaMessage jsonObj = new Gson().fromJson(jsonStr, QaMessage.class);

        type = jsonObj.getType();
        content = jsonObj.content;

        ansList = jsonObj.ansList;
        step = jsonObj.step;
        answered = jsonObj.getAnswered();
        listened = jsonObj.getListened();

        duration = jsonObj.getDuration();
    }

    public QaMessage(Parcel in) {

        // Reads must follow writeToParcel's order exactly: type, content, answers, step, answered,
        // listened, duration, then user info. Enum names are restored with valueOf, which throws
        // IllegalArgumentException for a name not in the enum.
        type = MsgType.valueOf(ParcelUtils.readFromParcel(in));
        content = ParcelUtils.readFromParcel(in);
        ansList = ParcelUtils.readListFromParcel(in, Answer.class);
        step = QaStep.valueOf(ParcelUtils.readFromParcel(in));
        answered = ParcelUtils.readIntFromParcel(in);
        listened = ParcelUtils.readIntFromParcel(in);
        duration = ParcelUtils.readIntFromParcel(in);

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }

    @Override
    public byte[] encode() {
        byte[] result = null;
        try {
            JSONObject jsonObj = null;

            // The Gson output is reparsed into a JSONObject so the user info can be added under
            // "user", the key the byte-array constructor reads.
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

    /**
     * 将类的数据写入外部提供的 Parcel 中
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type and step must be non-null at this point because name() is called on them.
        ParcelUtils.writeToParcel(dest, type.name());
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeListToParcel(dest, ansList);
        ParcelUtils.writeToParcel(dest, step.name());
        ParcelUtils.writeToParcel(dest, answered);
        ParcelUtils.writeToParcel(dest, listened);

        ParcelUtils.writeToParcel(dest, duration);


        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<QaMessage> CREATOR = new Creator<QaMessage>() {

        @Override
        public QaMessage createFromParcel(Parcel source) {
            return new QaMessage(source);
        }

        @Override
        public QaMessage[] newArray(int size) {
            return new QaMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Unlike encode, this JSON gets no "user" key added.
        return new Gson().toJson(this);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Answer> getAnsList() {
        return ansList;
    }

    public void setAnsList(List<Answer> ansList) {
        this.ansList = ansList;
    }

    public QaStep getStep() {
        return step;
    }

    public void setStep(QaStep step) {
        this.step = step;
    }

    public int getAnswered() {
        return answered;
    }

    public void setAnswered(int answered) {
        this.answered = answered;
    }

    public MsgType getType() {
        return type;
    }

    public void setType(MsgType type) {
        this.type = type;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getListened() {
        return listened;
    }

    public void setListened(int listened) {
        this.listened = listened;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
