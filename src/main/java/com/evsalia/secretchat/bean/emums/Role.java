/*
 * Normal user or anchor, each with a Chinese description from getDesc.
 */
package com.evsalia.secretchat.bean.emums;

public enum Role {
    NORMAL("普通用户"),
    ANCHOR("主播");

    String desc;

    Role(String desc) {
        this.desc = desc;
    }

    public final String getDesc() {
        return desc;
    }
}
