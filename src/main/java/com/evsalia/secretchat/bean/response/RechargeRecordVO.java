package com.evsalia.secretchat.bean.response;

public class RechargeRecordVO {
    private String desc;
    private String createTime;
    private int amount;

    public String getDesc() {
        return desc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getAmount() {
        return amount;
    }
}
