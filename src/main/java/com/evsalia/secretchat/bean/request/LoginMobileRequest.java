/*
 * Holds a mobile number and a code, both fixed by the constructor with no setters. An
 * aliAccessCode can be added later through its setter, and it stays null if never set.
 */
package com.evsalia.secretchat.bean.request;

public class LoginMobileRequest {
    private String mobile;
    private String code;
    private String aliAccessCode;

    public LoginMobileRequest(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCode() {
        return code;
    }

    public void setAliAccessCode(String aliAccessCode) {
        this.aliAccessCode = aliAccessCode;
    }
}
