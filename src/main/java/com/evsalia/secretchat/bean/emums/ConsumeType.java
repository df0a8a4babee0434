/*
 * Marks an amount as income or expense, with a Chinese label read through getValue.
 */
package com.evsalia.secretchat.bean.emums;

public enum ConsumeType {
    INCOME("收入"),
    EXPEND("支出");

    String value;

    ConsumeType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
