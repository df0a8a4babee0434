/*
 * Three picture slots, FRONT, BACK and HOLD, each with a Chinese label and an explicit index 0 to
 * 2 that matches its ordinal, read through getValue and getIndex.
 */
package com.evsalia.secretchat.bean.emums;

public enum IdcardPic {
    FRONT("正面", 0),
    BACK("反面", 1),
    HOLD("手持照", 2);

    String value;
    int index;

    IdcardPic(String value, int index) {
        this.value = value;
        this.index = index;
    }

    public final String getValue() {
        return value;
    }

    public final int getIndex() {
        return index;
    }

}
