/*
 * Gathers what BuyVipView.showVipPurchase receives: a banner image, the VipItem offers, the
 * telFeeUsers list and the VipPrivilege entries.
 */
package com.evsalia.secretchat.bean.response;

import java.util.List;

public class VipPurchaseBean {
    private String bannerImg;
    private List<VipItem> vipItems;
    private List<TelFeeUser> telFeeUsers;
    private List<VipPrivilege> vipPrivileges;

    public String getBannerImg() {
        return bannerImg;
    }

    /**
     * Each list getter returns the stored reference itself, so a caller's changes to it show in
     * this object.
     */
    public List<VipItem> getVipItems() {
        return vipItems;
    }

    public List<TelFeeUser> getTelFeeUsers() {
        return telFeeUsers;
    }

    public List<VipPrivilege> getVipPrivileges() {
        return vipPrivileges;
    }
}
