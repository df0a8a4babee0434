/*
 * Holds profile edits as plain strings plus a list of integer tags. The birthday here is a string,
 * not a number. Only the tags have a getter, so they are the one value that can be read back after
 * being set. No setter checks its input, and any field that is never set stays null.
 */
package com.evsalia.secretchat.bean.request;

import java.util.List;

public class ChangeProfileRequest {
    private String avatar;
    private String nickname;
    private String birthday;
    private String state;
    private String city;
    private String slogan;
    private List<Integer> tags;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public List<Integer> getTags() {
        return tags;
    }

    public void setTags(List<Integer> tags) {
        this.tags = tags;
    }
}
