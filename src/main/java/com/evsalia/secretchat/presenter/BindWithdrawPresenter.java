/*
 * Binds a withdrawal account after an SMS check, using WalletModel's api. getSmsCode requests a
 * withdrawal code, and bindWithdrawWay submits the account request. Each request is filtered by
 * ResponseTransformer and tied to the view's lifecycle, so the view must also be a
 * LifecycleProvider. Each step has its own callback type, so the view gets separate loading,
 * success and error signals for sending the code and for submitting the bind.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.request.BindWithdrawWayRequest;
import com.evsalia.secretchat.bean.request.SmsCodeRequest;
import com.evsalia.secretchat.contract.WithdrawContract;
import com.evsalia.secretchat.model.WalletModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class BindWithdrawPresenter extends BasePresenter<WalletModel, WithdrawContract.WithdrawView> {

    public BindWithdrawPresenter() {
        model = new WalletModel();
    }

    public void getSmsCode(SmsCodeRequest request) {
        model.api.getWithdrawSmsCode(request).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new SmsCodeCallback(this));
    }

    public void bindWithdrawWay(BindWithdrawWayRequest request) {
        model.api.bindWithdrawWay(request).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new BindCallback(this));
    }

    /**
     * Reports only the code-sending step, so its loading and error state stay separate from those
     * of the submit step.
     */
    public static class SmsCodeCallback extends ApiCallback<Object> {
        private final BindWithdrawPresenter presenter;

        public SmsCodeCallback(BindWithdrawPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Runs when the request is subscribed, before any result, so the loading state shows
            // as soon as the code is requested.
            presenter.getView().showSendCodeLoading();
        }

        @Override
        public void onSuccess(Object data) {
            presenter.getView().onSendCodeSuccess();
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().onSendCodeError(e.message);
        }
    }

    /**
     * Reports only the bind submit. A failure passes the ApiException's message to onSubmitError.
     */
    public static class BindCallback extends ApiCallback<Object> {
        private final BindWithdrawPresenter presenter;

        public BindCallback(BindWithdrawPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Shown at subscribe time, so the submit loading state covers the whole request.
            presenter.getView().showSubmitLoading();
        }

        @Override
        public void onSuccess(Object data) {
            presenter.getView().onSubmitSuccess();
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().onSubmitError(e.message);
        }
    }
}
