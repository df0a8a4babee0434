package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.request.PagerRequest;
import com.evsalia.secretchat.bean.response.RechargeRecordResponse;
import com.evsalia.secretchat.contract.RechargeRecordContract;
import com.evsalia.secretchat.model.WalletModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class RechargeRecordPresenter extends BasePresenter<WalletModel, RechargeRecordContract.RechargeRecordView> {
    private final PagerRequest request = new PagerRequest();

    public RechargeRecordPresenter() {
        model = new WalletModel();
    }

    /**
     * Pages of 10: a refresh asks for page 1, otherwise the page after the last one asked for.
     */
    public void loadRecords(boolean refresh) {
        request.setSize(10);
        request.setPage(refresh ? 1 : request.getPage() + 1);
        model.api.getRechargeRecords(request).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new RecordsCallback(this, refresh));
    }

    public static class RecordsCallback extends ApiCallback<RechargeRecordResponse> {
        private final RechargeRecordPresenter presenter;
        private final boolean refresh;

        public RecordsCallback(RechargeRecordPresenter presenter, boolean refresh) {
            this.presenter = presenter;
            this.refresh = refresh;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showLoading();
        }

        @Override
        public void onSuccess(RechargeRecordResponse response) {
            presenter.getView().showRecords(response, refresh);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showError(e.message);
        }
    }
}
