package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.request.RecordRequest;
import com.evsalia.secretchat.bean.response.CoinRecordResponse;
import com.evsalia.secretchat.contract.IncomeExpendContract;
import com.evsalia.secretchat.model.WalletModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class IncomeExpendPresenter extends BasePresenter<WalletModel, IncomeExpendContract.IncomeExpendView> {

    public IncomeExpendPresenter() {
        model = new WalletModel();
    }

    /**
     * Pages of 10: a refresh asks for page 1, otherwise the page after the last one asked for.
     */
    public void loadRecords(RecordRequest request, boolean refresh) {
        request.setSize(10);
        request.setPage(refresh ? 1 : request.getPage() + 1);
        model.api.getCoinRecords(request).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new RecordsCallback(this, refresh));
    }

    public static class RecordsCallback extends ApiCallback<CoinRecordResponse> {
        private final IncomeExpendPresenter presenter;
        private final boolean refresh;

        public RecordsCallback(IncomeExpendPresenter presenter, boolean refresh) {
            this.presenter = presenter;
            this.refresh = refresh;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showLoading();
        }

        @Override
        public void onSuccess(CoinRecordResponse response) {
            presenter.getView().showRecords(response, refresh);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showError(e.message);
        }
    }
}
