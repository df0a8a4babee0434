/*
 * Handles LoginPresenter's WeChat config request, with its own WeChat loading and error calls on
 * the view.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.evsalia.secretchat.bean.response.WxConfigResponse;

import io.reactivex.disposables.Disposable;

/**
 * Receives the WeChat config: it is kept on the presenter, then the view starts authorization.
 */
public class WxConfigCallback extends ApiCallback<WxConfigResponse> {
    private final LoginPresenter presenter;

    public WxConfigCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getView().showWeChatLoading();
    }

    @Override
    public void onSuccess(WxConfigResponse config) {
        // Stored before the view is told, so code run from onWxConfigLoaded can read
        // presenter.wxConfig.
        presenter.wxConfig = config;
        presenter.getView().onWxConfigLoaded(config);
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showWeChatError(e.message);
    }
}
