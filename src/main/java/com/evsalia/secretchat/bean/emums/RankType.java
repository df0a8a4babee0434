/*
 * Monthly and all-time ranking choices, each with a Chinese label.
 */
package com.evsalia.secretchat.bean.emums;

public enum RankType {

    MONTH("月榜"),

    ALL("总榜");

    String value;

    RankType(String value) {
        this.value = value;
    }
}
