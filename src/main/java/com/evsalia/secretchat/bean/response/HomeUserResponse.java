/*
 * Read-only summary of one user: id, nickname, avatar, Gender, age, location text, level, a vip
 * flag, an OnlineState and a chat price. The numeric fields are ints and read 0 when unset. gender
 * and onlineState are enums that read null when unset, and a switch on a null enum throws, so
 * callers need to check them first.
 */
package com.evsalia.secretchat.bean.response;

import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.emums.OnlineState;

public class HomeUserResponse {
    private String id;
    private String nickname;
    private String avatar;
    private Gender gender;
    private int age;
    private String location;
    private int level;
    private boolean vip;
    private OnlineState onlineState;
    private int chatPrice;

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

    public int getAge() {
        return age;
    }

    public String getLocation() {
        return location;
    }

    public int getLevel() {
        return level;
    }

    public boolean isVip() {
        return vip;
    }

    public OnlineState getOnlineState() {
        return onlineState;
    }

    public int getChatPrice() {
        return chatPrice;
    }
}
