package com.evsalia.secretchat.bean.rxbus;

/**
 * A user was blocked: the row position in the list that opened the page, and the user's id.
 */
public class HomeUserBlockEvent {
    public final int position;
    public final String uid;

    public HomeUserBlockEvent(int position, String uid) {
        this.position = position;
        this.uid = uid;
    }
}
