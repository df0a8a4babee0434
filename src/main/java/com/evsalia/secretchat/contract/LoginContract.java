/*
 * Two login views. Each ends either in onLoginSuccess with a UserInfoBean or in a detour to
 * complete the profile, and the WeChat login first loads the app config.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.bean.response.WxConfigResponse;

public interface LoginContract {

    /**
     * The login screen: WeChat login.
     */
    interface LoginView {
        void onWxConfigLoaded(WxConfigResponse wxConfig);

        void showWeChatLoading();

        void showWeChatError(String error);

        void showLoading();

        void showLoginError(String error);

        void onLoginSuccess(UserInfoBean result);

        /**
         * Receives a UserInfoBean just as success does, for the case that is routed to profile
         * completion.
         */
        void onPerfectInfoRequired(UserInfoBean result);
    }

    /**
     * The phone login screen: code login or carrier one-tap login.
     */
    interface View {
        void showSimPhoneNumber(String simPhoneNumber);

        void onOneTapLoginUnsupported();

        void onSendCodeStart();

        void onSendCodeFailed(String msg);

        void onSendCodeSuccess();

        void onLoginStart();

        void onLoginFailed(String msg);

        void onSwitchToCodeLogin(String msg);

        void onLoginSuccess(UserInfoBean info);

        /**
         * Hands over the phone number and SMS code instead of a UserInfoBean.
         */
        void onNeedPerfectInfo(String phone, String smsCode);
    }
}
