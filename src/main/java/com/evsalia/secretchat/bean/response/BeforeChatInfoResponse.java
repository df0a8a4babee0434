/*
 * Read-only snapshot of a chat target: its id, nickname, avatar and photo list, along with coins,
 * points and the message and voice prices as whole numbers. The class implements Serializable, but
 * photos is declared as the List interface, so serialization succeeds only if the actual list
 * object is itself serializable.
 */
package com.evsalia.secretchat.bean.response;

import java.io.Serializable;
import java.util.List;

public class BeforeChatInfoResponse implements Serializable {
    private String targetUid;
    private String nickname;
    private String avatar;
    private List<String> photos;
    private int coins;
    private int points;
    private int msgPrice;
    private int voicePrice;

    public String getTargetUid() {
        return targetUid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public int getCoins() {
        return coins;
    }

    public int getPoints() {
        return points;
    }

    public int getMsgPrice() {
        return msgPrice;
    }

    public int getVoicePrice() {
        return voicePrice;
    }
}
