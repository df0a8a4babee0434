/*
 * Fetches the user's points from the wallet service and shows them. getPoints subscribes
 * PointsCallback, which shows a waiting state on subscribe and then hands the view either the
 * response or the error message.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.response.MyPointsResponse;
import com.evsalia.secretchat.contract.MyIntegralContract;
import com.evsalia.secretchat.model.WalletModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class MyIntegralPresenter extends BasePresenter<WalletModel, MyIntegralContract.View> {

    public MyIntegralPresenter() {
        model = new WalletModel();
    }

    public void getPoints() {
        // The view is cast to LifecycleProvider for the lifecycle binding, so it must implement
        // that interface or the cast throws.
        model.api.getMyPoints().compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new PointsCallback(this));
    }

    public static class PointsCallback extends ApiCallback<MyPointsResponse> {
        private final MyIntegralPresenter presenter;

        public PointsCallback(MyIntegralPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showWaiting();
        }

        @Override
        public void onSuccess(MyPointsResponse response) {
            presenter.getView().onPointsLoaded(response);
        }

        @Override
        public void onFailure(ApiException e) {
            // Only the failure's message reaches the view.
            presenter.getView().onLoadFailed(e.message);
        }
    }
}
