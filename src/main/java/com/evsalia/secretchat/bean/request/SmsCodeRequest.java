/*
 * Holds a mobile number and an app name, fixed at construction with no accessors.
 */
package com.evsalia.secretchat.bean.request;

public class SmsCodeRequest {
    private String mobile;
    private String appName;

    public SmsCodeRequest(String mobile, String appName) {
        this.mobile = mobile;
        this.appName = appName;
    }
}
