/*
 * Profile completion view: random nickname suggestions, province loading and the chosen state and
 * city, the head image upload, then registration returning the new UserInfoBean.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.RandomNickNameBean;
import com.evsalia.secretchat.bean.response.UserInfoBean;

public interface PerfectInfoContract {

    interface PerfectInfoView {
        void showError(String msg);

        void onRandomInfoLoaded(RandomNickNameBean randomNickNameBean);

        void onProvinceLoadError();

        void onPlaceReady(String state, String city);

        void showUploadingHead();

        void onHeadUploadError(String msg);

        void onRegisterSuccess(UserInfoBean user);
    }
}
