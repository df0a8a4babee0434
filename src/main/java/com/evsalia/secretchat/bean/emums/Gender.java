/*
 * Two genders, each carrying a Chinese label returned by getValue.
 */
package com.evsalia.secretchat.bean.emums;

public enum Gender {
    MALE("男"),
    FEMALE("女");

    String value;

    Gender(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
