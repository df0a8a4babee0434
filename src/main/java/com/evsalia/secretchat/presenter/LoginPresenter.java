package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.evsalia.secretchat.bean.response.WxConfigResponse;
import com.evsalia.secretchat.contract.LoginContract;
import com.evsalia.secretchat.model.LoginModel;

public class LoginPresenter extends BasePresenter<LoginModel, LoginContract.LoginView> {
    /**
     * The WeChat config of the last successful request; the code from WeChat is exchanged with its
     * app id.
     */
    public WxConfigResponse wxConfig;

    public LoginPresenter() {
        model = new LoginModel();
    }
}
