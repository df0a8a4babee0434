/*
 * Lists five ad placements, each tagged with a Chinese label held in a package-private field.
 */
package com.evsalia.secretchat.bean.emums;

public enum ADType {

    INDEX_BANNER("首页banner"),

    INDEX_ICON("首页icon广告"),

    INDEX_PIC("首页单图广告"),

    MOMENT_ICON("moment广告"),

    EXIT_CONFIRM("退出确认广告");

    String value;

    ADType(String value) {
        this.value = value;
    }
}
