package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.UserInfoBean;

public interface MineContract {

    interface MineView {
        void showMessage(String msg);

        void showUserInfo(UserInfoBean response);
    }
}
