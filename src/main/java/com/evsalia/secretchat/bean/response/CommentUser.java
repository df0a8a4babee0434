/*
 * Read-only comment line: an avatar, a from name and a to name, the text, and a time already
 * formatted as a string. No date parsing happens here.
 */
package com.evsalia.secretchat.bean.response;

public class CommentUser {
    private String avatar;
    private String fromName;
    private String toName;
    private String content;
    private String time;

    public String getAvatar() {
        return avatar;
    }

    public String getFromName() {
        return fromName;
    }

    public String getToName() {
        return toName;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
