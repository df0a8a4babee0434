/*
 * Carries the WeChat appId that LoginView.onWxConfigLoaded receives.
 */
package com.evsalia.secretchat.bean.response;

public class WxConfigResponse {
    private String appId;

    public String getAppId() {
        return appId;
    }
}
