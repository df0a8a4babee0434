/*
 * Three ways a bill is split, each with a Chinese label read through getValue.
 */
package com.evsalia.secretchat.bean.emums;

public enum PayType {
    AA("AA制"),
    MY_TREAT("我买单"),
    YOUR_TREAT("你买单");

    String value;

    PayType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
