/*
 * Three actions on a moment: LIKE_CHANGE, BLOCK and COMMENT.
 */
package com.evsalia.secretchat.bean.emums;

public enum MomentHandleType {
    LIKE_CHANGE("LIKE_CHANGE"),
    BLOCK("BLOCK"),
    COMMENT("COMMENT");

    MomentHandleType(String value) {

    }

}
