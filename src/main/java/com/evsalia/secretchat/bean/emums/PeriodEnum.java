/*
 * Three parts of the day, each with a Chinese label.
 */
package com.evsalia.secretchat.bean.emums;

public enum PeriodEnum {
    MORNING("上午"),
    AFTERNOON("下午"),
    NIGHT("晚上");

    String value;

    PeriodEnum(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    /**
     * Returning the label makes printing and string concatenation show it; name() still returns
     * the constant name.
     */
    @Override
    public final String toString() {
        return getValue();
    }
}
