/*
 * Runs the phone-binding screen against HomeModel's api. getSmsCode asks for a code, and bindPhone
 * submits the number together with that code. Each request passes through ResponseTransformer and
 * is bound to the view's lifecycle, so the view must also be a LifecycleProvider. Both requests
 * report through the same BindCallback type, which tells them apart only by whether it holds a
 * mobile. The view then gets onCodeSent, onPhoneBound with the number, or showError with the
 * failure message.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.request.SmsCodeRequest;
import com.evsalia.secretchat.contract.BindPhoneContract;
import com.evsalia.secretchat.model.HomeModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * Sends the SMS code, then binds the phone with it.
 */
public class BindPhonePresenter extends BasePresenter<HomeModel, BindPhoneContract.View> {

    public BindPhonePresenter() {
        model = new HomeModel();
    }

    public void getSmsCode(SmsCodeRequest request) {
        // The null mobile is what routes a success to onCodeSent instead of onPhoneBound.
        model.api.getSmsCode(request).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new BindCallback(this, null));
    }

    public void bindPhone(String mobile, String code) {
        // The mobile is stored in the callback so that a success can hand the bound number back to
        // the view. A null mobile here would be reported as a sent code.
        model.api.bindPhone(mobile, code).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new BindCallback(this, mobile));
    }

    /**
     * With a mobile it answers a bind, without one the sending of a code.
     */
    public static class BindCallback extends ApiCallback<Object> {
        private final BindPhonePresenter presenter;
        private final String mobile;

        public BindCallback(BindPhonePresenter presenter, String mobile) {
            this.presenter = presenter;
            this.mobile = mobile;
        }

        /**
         * Neither request shows a loading state, so the subscription is ignored.
         */
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(Object data) {
            if (mobile == null) {
                presenter.getView().onCodeSent();
            } else {
                presenter.getView().onPhoneBound(mobile);
            }
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showError(e.message);
        }
    }
}
