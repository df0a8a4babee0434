/*
 * Withdrawal states plus an ALL filter, each with a Chinese label and a hex color string read
 * through getDesc and getColor; ALL and FAILURE share #9091a1.
 */
package com.evsalia.secretchat.bean.emums;

public enum WithdrawState {
    ALL("全部", "#9091a1"),
    IN_PROCESS("提现中", "#ffbd1e"),
    SUCCESS("提现成功", "#27bd35"),
    FAILURE("提现失败", "#9091a1");

    String desc;
    String color;

    WithdrawState(String desc, String color) {
        this.desc = desc;
        this.color = color;
    }

    public final String getDesc() {
        return desc;
    }

    public final String getColor() {
        return color;
    }
}
