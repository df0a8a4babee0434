/*
 * Holds the outcome of a payment step: which of three channel kinds was used, a detail string and
 * two AB-prefixed identifiers, each behind a plain getter and setter.
 */
package com.evsalia.secretchat.bean.request;

import com.google.gson.Gson;

public class AlipayResult {
    private AlipayType alipayType;

    /**
     * Gson writes these constants by name, so toString shows alipayType as for example
     * "ALIPAY_H5".
     */
    public enum  AlipayType{
        ALIPAY_APP,
        ALIPAY_H5,
        ALIPAY_AIBEI
    }

    /**
     * These three strings have no defaults and stay null until their setters run; Gson's default
     * toJson leaves null fields out of toString's output.
     */
    private String payDetail;
    private String abTransid;
    private String abAppid;

    public AlipayType getAlipayType() {
        return alipayType;
    }

    public void setAlipayType(AlipayType alipayType) {
        this.alipayType = alipayType;
    }

    public String getPayDetail() {
        return payDetail;
    }

    public void setPayDetail(String payDetail) {
        this.payDetail = payDetail;
    }

    public String getAbTransid() {
        return abTransid;
    }

    public void setAbTransid(String abTransid) {
        this.abTransid = abTransid;
    }

    public String getAbAppid() {
        return abAppid;
    }

    public void setAbAppid(String abAppid) {
        this.abAppid = abAppid;
    }

    /**
     * The text form is the Gson JSON; no field is formatted here.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
