/*
 * Holds a withdrawal amount as a long and the chosen WithdrawWay; both start at their defaults, 0
 * and null, and are stored as set.
 */
package com.evsalia.secretchat.bean.request;

import com.evsalia.secretchat.bean.emums.WithdrawWay;

public class CommitWithdrawRequest {
    private long amount;
    private WithdrawWay withdrawWay;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public WithdrawWay getWithdrawWay() {
        return withdrawWay;
    }

    public void setWithdrawWay(WithdrawWay withdrawWay) {
        this.withdrawWay = withdrawWay;
    }
}
