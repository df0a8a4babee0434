/*
 * Task center view: loading and errors and the WeChat app id, then binding WeChat with loading,
 * error and success.
 */
package com.evsalia.secretchat.contract;

public interface TaskCenterContract {

    interface View2 {
        void showLoading();

        void showError(String msg);

        void onWxAppIdLoaded(String appid);

        void showBindLoading();

        void showBindError(String msg);

        void onBindWxSuccess();
    }
}
