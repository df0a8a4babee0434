/*
 * Carries a login authorization code and an app id, both set once at construction.
 */
package com.evsalia.secretchat.bean.request;

public class LoginWxRequest {
    private String code;
    private String appId;

    public LoginWxRequest(String code, String appId) {
        this.code = code;
        this.appId = appId;
    }
}
