/*
 * Holds one level entry (a title, a level number and a count) read through getters; nothing in the
 * class assigns them.
 */
package com.evsalia.secretchat.bean.response;

public class UserLevelVO {
    private String title;
    private int level;
    private int count;

    public String getTitle() {
        return title;
    }

    public int getLevel() {
        return level;
    }

    public int getCount() {
        return count;
    }
}
