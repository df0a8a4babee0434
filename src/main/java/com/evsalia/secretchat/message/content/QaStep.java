package com.evsalia.secretchat.message.content;

/**
 * QaMessage parcels carry name(). A rename makes valueOf throw on read.
 */
public enum QaStep {

    WAIT_CHOOSE("等待选择"),

    WAIT_REPLY("等待回复"),

    FINISH("完成QA");

    QaStep(String value) {
        this.value = value;
    }

    String value;

}
