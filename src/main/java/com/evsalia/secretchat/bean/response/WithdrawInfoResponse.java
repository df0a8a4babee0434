package com.evsalia.secretchat.bean.response;

import com.evsalia.secretchat.bean.emums.WithdrawWay;

/**
 * What the withdraw screen shows: the coin balance, the yuan it is worth, the bound way and account
 * (null until one is bound) and the exchange note.
 */
public class WithdrawInfoResponse {
    private int coins;
    private long amount;
    private WithdrawWay withdrawWay;
    private String account;
    private String desc;

    public int getCoins() {
        return coins;
    }

    public long getAmount() {
        return amount;
    }

    public WithdrawWay getWithdrawWay() {
        return withdrawWay;
    }

    public String getAccount() {
        return account;
    }

    public String getDesc() {
        return desc;
    }
}
