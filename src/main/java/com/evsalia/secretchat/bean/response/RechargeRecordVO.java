/*
 * Read-only record row: a description, a creation time string and an int amount. The same row type
 * fills the lists in both CoinRecordResponse and RechargeRecordResponse.
 */
package com.evsalia.secretchat.bean.response;

import com.evsalia.secretchat.bean.emums.WithdrawState;

public class RechargeRecordVO {
    private String desc;
    private String createTime;
    private int amount;
    /** A withdrawal's state; null on other records. */
    private WithdrawState state;

    public String getDesc() {
        return desc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getAmount() {
        return amount;
    }

    public WithdrawState getState() {
        return state;
    }
}
