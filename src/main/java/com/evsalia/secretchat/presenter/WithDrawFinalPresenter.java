/*
 * Runs the last step of a withdrawal through WalletModel. loadInfo fetches the withdrawal details
 * for InfoCallback to show, and commit sends the filled-in request for CommitCallback to confirm.
 * Both callbacks use the same showLoading and showError view calls, so only their success calls
 * tell the two requests apart.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.request.CommitWithdrawRequest;
import com.evsalia.secretchat.bean.response.WithdrawInfoResponse;
import com.evsalia.secretchat.contract.WithdrawContract;
import com.evsalia.secretchat.model.WalletModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class WithDrawFinalPresenter extends BasePresenter<WalletModel, WithdrawContract.WithdrawFinalView> {

    public WithDrawFinalPresenter() {
        model = new WalletModel();
    }

    public void loadInfo() {
        // The view must implement LifecycleProvider, or this cast throws ClassCastException.
        model.api.getWithdrawInfo().compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new InfoCallback(this));
    }

    /**
     * The server checks the amount against the balance and refuses with the message shown.
     */
    public void commit(CommitWithdrawRequest request) {
        // Each call sends one request exactly as the caller built it; no check happens here.
        model.api.commitWithdraw(request).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new CommitCallback(this));
    }

    public static class InfoCallback extends ApiCallback<WithdrawInfoResponse> {
        private final WithDrawFinalPresenter presenter;

        public InfoCallback(WithDrawFinalPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showLoading();
        }

        @Override
        public void onSuccess(WithdrawInfoResponse response) {
            // The whole info response is handed to the view unchanged.
            presenter.getView().showInfo(response);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showError(e.message);
        }
    }

    public static class CommitCallback extends ApiCallback<Object> {
        private final WithDrawFinalPresenter presenter;

        public CommitCallback(WithDrawFinalPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showLoading();
        }

        @Override
        public void onSuccess(Object data) {
            // The commit's reply data is ignored; only success is reported.
            presenter.getView().onWithdrawSuccess();
        }

        @Override
        public void onFailure(ApiException e) {
            // A refused commit shows its server message through the same showError used by a
            // failed info load.
            presenter.getView().showError(e.message);
        }
    }
}
