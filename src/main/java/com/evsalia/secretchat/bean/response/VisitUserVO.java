/*
 * Holds one visitor row: the user's id, nickname, avatar and OnlineState, exposed by getters and
 * set nowhere in this class.
 */
package com.evsalia.secretchat.bean.response;

import com.evsalia.secretchat.bean.emums.OnlineState;

public class VisitUserVO {
    private String id;
    private String nickname;
    private String avatar;
    private OnlineState onlineState;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public OnlineState getOnlineState() {
        return onlineState;
    }
}
