/*
 * Wraps feedback text in a serializable body set once at construction.
 */
package com.evsalia.secretchat.bean.request;

import java.io.Serializable;

public class FeedbackRequest implements Serializable {

    private String content;

    public FeedbackRequest(String content) {
        this.content = content;
    }
}
