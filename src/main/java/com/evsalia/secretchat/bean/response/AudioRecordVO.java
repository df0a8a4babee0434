/*
 * Read-only record that pairs an SPUser with a chat time string and a count. No code here assigns
 * any of these fields.
 */
package com.evsalia.secretchat.bean.response;

public class AudioRecordVO {
    private SPUser user;
    private String chatTime;
    private int count;

    public SPUser getUser() {
        return user;
    }

    public String getChatTime() {
        return chatTime;
    }

    public int getCount() {
        return count;
    }
}
