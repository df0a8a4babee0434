package com.evsalia.secretchat.presenter;

import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.manager.AppHolder;

import io.reactivex.disposables.Disposable;

/**
 * Receives the WeChat login: a registered user is saved as the session; a new one (no token)
 * goes on to complete the profile with the WeChat data.
 */
public class LoginWxCallback extends ApiCallback<UserInfoBean> {
    private final LoginPresenter presenter;

    public LoginWxCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    public void onSuccess(UserInfoBean user) {
        if (user.getToken() == null) {
            presenter.getView().onPerfectInfoRequired(user);
            return;
        }
        AppHolder session = AppHolder.SessionHolder.getInstance();
        session.userInfo = user;
        session.refresh();
        presenter.getView().onLoginSuccess(user);
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showLoginError(e.message);
    }
}
