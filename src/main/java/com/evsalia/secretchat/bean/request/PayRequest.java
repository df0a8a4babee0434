/*
 * Holds the fields of a payment order: user id, product id, target phone number and entry point,
 * plus a package name, signature and package date filled on each instance.
 */
package com.evsalia.secretchat.bean.request;

import com.comm.lib.app.AppContext;
import com.comm.lib.util.SignUtil;
import com.evsalia.secretchat.bean.emums.PayEntry;

public class PayRequest {
    private String uid;
    private String pid;
    private String targetTel;
    private PayEntry payEntry;
    private String pkgName = "net.cy.tctl";
    /**
     * Field initializers run on every construction, so each new PayRequest calls
     * SignUtil.getSignature once with the application context.
     */
    private String pkgSign = SignUtil.getSignature(AppContext.application);
    private String pkgDate = "201907161412";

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
}
