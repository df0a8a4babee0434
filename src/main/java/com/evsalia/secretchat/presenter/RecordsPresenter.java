package com.evsalia.secretchat.presenter;

import com.comm.lib.bean.ApiResult;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.request.PagerRequest;
import com.evsalia.secretchat.contract.RecordsContract;
import com.evsalia.secretchat.model.WalletModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The wallet's paged record lists: one response type each, shown by a {@link RecordsContract.RecordsView}.
 */
public class RecordsPresenter<T, V extends RecordsContract.RecordsView<T>> extends BasePresenter<WalletModel, V> {

    /** The request of the last load and its page before that load, put back when the load fails. */
    private PagerRequest request;
    private int pageBefore;

    public RecordsPresenter() {
        model = new WalletModel();
    }

    /**
     * Pages of 10: a refresh asks for page 1, otherwise the page after the last one loaded.
     */
    protected <R extends PagerRequest> R page(R request, boolean refresh) {
        this.request = request;
        pageBefore = request.getPage();
        request.setSize(10);
        request.setPage(refresh ? 1 : request.getPage() + 1);
        return request;
    }

    protected void load(Observable<ApiResult<T>> records, boolean refresh) {
        records.compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new RecordsCallback<>(this, refresh));
    }

    public static class RecordsCallback<T> extends ApiCallback<T> {
        private final RecordsPresenter<T, ?> presenter;
        private final boolean refresh;

        public RecordsCallback(RecordsPresenter<T, ?> presenter, boolean refresh) {
            this.presenter = presenter;
            this.refresh = refresh;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showLoading();
        }

        @Override
        public void onSuccess(T response) {
            presenter.getView().showRecords(response, refresh);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.request.setPage(presenter.pageBefore);
            presenter.getView().showError(e.message);
        }
    }
}
