/*
 * Read-only dating entry: an id, the publisher's details nested in Publisher, a type kept as a
 * plain string, and content, meeting time and address as strings. It also holds a hasApply flag.
 * Publisher is a static nested class, so it needs no DatingBean instance and can be built on its
 * own.
 */
package com.evsalia.secretchat.bean.response;

import com.evsalia.secretchat.bean.emums.Gender;

public class DatingBean {
    private String id;
    private Publisher userInfo;
    private String type;
    private String content;
    private String meetTime;
    private String address;
    private boolean hasApply;

    public String getId() {
        return id;
    }

    public Publisher getUserInfo() {
        return userInfo;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getMeetTime() {
        return meetTime;
    }

    public String getAddress() {
        return address;
    }

    public boolean isHasApply() {
        return hasApply;
    }

    /**
     * Holds avatar, nickName (with a capital N, unlike the nickname field in other classes),
     * Gender, creditLV and age. Because age is an int, an unknown age reads 0.
     */
    public static class Publisher {
        private String avatar;
        private String nickName;
        private Gender gender;
        private int creditLV;
        private int age;

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public Gender getGender() {
            return gender;
        }

        public int getCreditLV() {
            return creditLV;
        }

        public int getAge() {
            return age;
        }
    }
}
