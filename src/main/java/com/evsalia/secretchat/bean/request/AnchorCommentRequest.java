/*
 * Body of SAPI.comment: setters only, since the serializer reads the fields; starLevel is 0 if
 * never set.
 */
package com.evsalia.secretchat.bean.request;

public class AnchorCommentRequest {
    private String anchorId;
    private int starLevel;
    private String content;

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
