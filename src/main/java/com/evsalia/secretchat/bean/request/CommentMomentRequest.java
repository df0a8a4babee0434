/*
 * Holds the target moment id and the comment text, both fixed at construction with no accessors.
 */
package com.evsalia.secretchat.bean.request;

public class CommentMomentRequest {
    private String momentId;
    private String content;

    public CommentMomentRequest(String momentId, String content) {
        this.momentId = momentId;
        this.content = content;
    }
}
