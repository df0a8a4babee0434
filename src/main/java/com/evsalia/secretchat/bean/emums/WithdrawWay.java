/*
 * Two withdrawal methods, Alipay and bank card, each with a Chinese label.
 */
package com.evsalia.secretchat.bean.emums;

public enum WithdrawWay {
    ALI_PAY("支付宝"),
    BANK("银行卡");

    String value;

    WithdrawWay(String value) {
        this.value = value;
    }
}
