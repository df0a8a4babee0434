/*
 * Three verification states, each with a Chinese label held in a package-private field.
 */
package com.evsalia.secretchat.bean.emums;

public enum VerificationEnum {
    VERIFYING("认证中"),
    VERIFIED("已认证"),
    HIDE_VERIFICATION("隐藏认证");

    String value;

    VerificationEnum(String value) {
        this.value = value;
    }

}
