/*
 * Read-only nickname, birth as a long, and state and city strings. These are the same fields and
 * types that SaveRegRequest takes.
 */
package com.evsalia.secretchat.bean.response;

public class RandomNickNameBean {
    private String nickname;
    private long birth;
    private String state;
    private String city;

    public String getNickname() {
        return nickname;
    }

    public long getBirth() {
        return birth;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }
}
