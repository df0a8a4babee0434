/*
 * Read-only user summary made of id, nickname, avatar, Gender and slogan. RankingUser,
 * RecommendTheme and SearchResponse all use it. gender is null when unset.
 */
package com.evsalia.secretchat.bean.response;

import com.evsalia.secretchat.bean.emums.Gender;

public class SimpleUser {
    private String id;
    private String nickname;
    private String avatar;
    private Gender gender;
    private String slogan;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public Gender getGender() {
        return gender;
    }

    public String getSlogan() {
        return slogan;
    }
}
