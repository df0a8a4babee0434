/*
 * Holds a WeChat user profile: openid, unionid, access_token, nickname, headimgurl and Gender. All
 * of it is read through getters, and nothing in the class sets a field.
 */
package com.evsalia.secretchat.bean.response;

import com.evsalia.secretchat.bean.emums.Gender;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and a change to
 * the fields makes older serialized copies unreadable.
 */
public class WxUserInfo implements Serializable {
    private String openid;
    private String unionid;
    private String access_token;
    private String nickname;
    private String headimgurl;
    private Gender gender;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public Gender getGender() {
        return gender;
    }
}
