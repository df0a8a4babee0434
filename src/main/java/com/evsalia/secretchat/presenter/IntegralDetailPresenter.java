package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.request.PagerRequest;
import com.evsalia.secretchat.bean.response.PointRecordResponse;
import com.evsalia.secretchat.contract.IntegralDetailContract;
import com.evsalia.secretchat.model.WalletModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class IntegralDetailPresenter extends BasePresenter<WalletModel, IntegralDetailContract.IntegralDetailView> {
    private final PagerRequest request = new PagerRequest();

    public IntegralDetailPresenter() {
        model = new WalletModel();
    }

    /**
     * Pages of 10: a refresh asks for page 1, otherwise the page after the last one asked for.
     */
    public void loadPoints(boolean refresh) {
        request.setSize(10);
        request.setPage(refresh ? 1 : request.getPage() + 1);
        model.api.getPointRecords(request).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new RecordsCallback(this, refresh));
    }

    public static class RecordsCallback extends ApiCallback<PointRecordResponse> {
        private final IntegralDetailPresenter presenter;
        private final boolean refresh;

        public RecordsCallback(IntegralDetailPresenter presenter, boolean refresh) {
            this.presenter = presenter;
            this.refresh = refresh;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showLoading();
        }

        @Override
        public void onSuccess(PointRecordResponse response) {
            presenter.getView().showRecords(response, refresh);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showError(e.message);
        }
    }
}
