/*
 * Describes one coin product: id, title, description and a price kept as a string rather than a
 * number, plus a hot flag. For the AliPay and WX payment options it holds a show flag and a
 * description each. select is the only field with a setter, so the chosen state can change after
 * the object is built while all other fields stay as filled.
 */
package com.evsalia.secretchat.bean.response;

public class CoinProductVO {
    private String id;
    private String title;
    private String desc;
    private String price;
    private boolean hot;
    private boolean select;
    private boolean showAliPay;
    private String aliPayDesc;
    private boolean showWX;
    private String wxDesc;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }

    public boolean isHot() {
        return hot;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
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
