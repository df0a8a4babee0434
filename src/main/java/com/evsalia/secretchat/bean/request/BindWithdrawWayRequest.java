/*
 * Collects the values for binding a withdraw way: the WithdrawWay enum plus name, account, bank,
 * mobile and code strings. The class has setters only, so a caller fills it one field at a time
 * and no code here reads the values back.
 */
package com.evsalia.secretchat.bean.request;

import com.evsalia.secretchat.bean.emums.WithdrawWay;

public class BindWithdrawWayRequest {
    private WithdrawWay withdrawWay;
    private String name;
    private String account;
    private String bank;
    private String mobile;
    private String code;

    public void setWithdrawWay(WithdrawWay withdrawWay) {
        this.withdrawWay = withdrawWay;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
