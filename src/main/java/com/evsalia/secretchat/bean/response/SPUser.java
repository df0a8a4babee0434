/*
 * Minimal read-only user made of id, nickname and avatar strings. AudioRecordVO,
 * MatchVoiceCallResponse and MyFansResponse all reuse it.
 */
package com.evsalia.secretchat.bean.response;

public class SPUser {
    private String id;
    private String nickname;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
