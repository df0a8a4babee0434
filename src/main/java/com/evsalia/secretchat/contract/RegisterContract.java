/*
 * Register view: a general error message and a suggested random nickname, then submitting with its
 * own failure text and the registered UserInfoBean.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.RandomNickNameBean;
import com.evsalia.secretchat.bean.response.UserInfoBean;

public interface RegisterContract {

    interface RegisterView {
        void showErrorMessage(String message);

        void showRandomNickname(RandomNickNameBean data);

        void showSubmitting();

        void onSubmitFailed(String desc);

        void onRegisterSuccess(UserInfoBean userInfo);
    }
}
