/*
 * Holds the parameters of a payment request: ids for the user, product and room, a target phone
 * number, a payment entry and three flags. The package name and date are fixed. The package
 * signature is computed once at construction. All other fields stay null or false until their
 * setters run.
 */
package com.meldatra.tmyl.bean.request;

import com.comm.lib.app.AppContext;
import com.comm.lib.util.SignUtil;
import com.evsalia.secretchat.bean.emums.PayEntry;

public class PayRequest {
    //充值版本
    private String chargeVersion;

    private String uid;
    private String pid;
    private String roomId;

    //包名
    private String pkgName = "net.cy.tctl";
    /**
     * Calls SignUtil with the library's AppContext when the object is constructed, so creating a
     * PayRequest needs that context to be available.
     */
    private String pkgSign = SignUtil.getSignature(AppContext.get());// 包签名
    private String pkgDate = "202105131022";

    /**
     * Has a getter and a setter like the ids, and stays null unless setTargetTel is called.
     */
    private String targetTel;

    private PayEntry payEntry;

    /**
     * All three flags start as false, because Java defaults unset booleans, and each changes only
     * through its own setter.
     */
    private boolean plugin;
    private boolean bak;
    private boolean plugin2;


    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getChargeVersion() {
        return chargeVersion;
    }

    public void setChargeVersion(String chargeVersion) {
        this.chargeVersion = chargeVersion;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTargetTel() {
        return targetTel;
    }

    public void setTargetTel(String targetTel) {
        this.targetTel = targetTel;
    }

    public PayEntry getPayEntry() {
        return payEntry;
    }

    public void setPayEntry(PayEntry payEntry) {
        this.payEntry = payEntry;
    }

    public boolean isPlugin() {
        return plugin;
    }

    public void setPlugin(boolean plugin) {
        this.plugin = plugin;
    }

    public boolean isBak() {
        return bak;
    }

    public void setBak(boolean bak) {
        this.bak = bak;
    }

    public boolean isPlugin2() {
        return plugin2;
    }

    public void setPlugin2(boolean plugin2) {
        this.plugin2 = plugin2;
    }
}
