/*
 * Delivers the daily check-in detail to the sign-in view: SignInDataSubscriber shows loading on
 * subscription, then passes on the detail or the failure message. The presenter has no model and
 * no request method of its own, so whoever makes the request subscribes this subscriber with the
 * presenter.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.evsalia.secretchat.bean.response.DailyCheckInDetailResponse;
import com.evsalia.secretchat.contract.SignInContract;

import io.reactivex.disposables.Disposable;

public class SignInPresenter extends BasePresenter<Object, SignInContract.View2> {

    public static class SignInDataSubscriber extends ApiCallback<DailyCheckInDetailResponse> {
        private final SignInPresenter presenter;

        public SignInDataSubscriber(SignInPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showLoading();
        }

        @Override
        public void onSuccess(DailyCheckInDetailResponse response) {
            presenter.getView().onCheckInDetailLoaded(response);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showError(e.message);
        }
    }
}
