/*
 * User info view: a UserInfoBean to show, or a message; MineContract.MineView extends it.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.UserInfoBean;

public interface UserContract {

    interface UserInfoView {
        void showUserInfo(UserInfoBean userInfo);

        void showMessage(String message);
    }
}
