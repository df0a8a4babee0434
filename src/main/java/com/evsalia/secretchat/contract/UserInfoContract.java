package com.evsalia.secretchat.contract;

public interface UserInfoContract {

    interface UserInfoView {
        void onProvinceInitFailed();

        void showLoading();

        void showError(String error);

        void onSaveSuccess();
    }
}
