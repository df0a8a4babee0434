/*
 * Describes one VIP offer: its id, name, price texts and description, plus the flags hot,
 * telephoneFee, showAliPay and showWX. Nothing in the class sets any field; it only exposes them
 * through getters.
 */
package com.evsalia.secretchat.bean.response;

public class VipItem {
    private String id;
    private String name;
    /**
     * price, preMonth and preDay are all kept as strings, and nothing here works out the per-month
     * or per-day figure from price.
     */
    private String price;
    private String preMonth;
    private String preDay;
    private String desc;
    private boolean hot;
    private boolean telephoneFee;
    /**
     * showAliPay and showWX each pair with their own text field, aliPayDesc and wxDesc.
     */
    private boolean showAliPay;
    private String aliPayDesc;
    private boolean showWX;
    private String wxDesc;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPreMonth() {
        return preMonth;
    }

    public String getPreDay() {
        return preDay;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isHot() {
        return hot;
    }

    public boolean getTelephoneFee() {
        return telephoneFee;
    }

    public boolean isShowAliPay() {
        return showAliPay;
    }

    public String getAliPayDesc() {
        return aliPayDesc;
    }

    public boolean isShowWX() {
        return showWX;
    }

    public String getWxDesc() {
        return wxDesc;
    }
}
