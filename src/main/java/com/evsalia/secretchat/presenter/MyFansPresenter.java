/*
 * Loads the user's fans page by page into a list view, with a refresh that starts over at page 1.
 * loadFans asks for page 1 or for the page after the last one loaded. FansCallback moves the page
 * counter only when the server answers, so a failed load is retried at the same page.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.response.MyFansResponse;
import com.evsalia.secretchat.contract.MyFansContract;
import com.evsalia.secretchat.model.UserService;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class MyFansPresenter extends BasePresenter<UserService, MyFansContract.View> {
    /** The last page loaded; a refresh starts again at 1. */
    private int page;

    public MyFansPresenter() {
        model = new UserService();
    }

    public void loadFans(boolean refresh) {
        // page starts at 0, so the first non-refresh load asks for 1. After pages 1 and 2 have
        // loaded, the next load asks for 3.
        model.api.getMyFans(refresh ? 1 : page + 1)
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new FansCallback(this, refresh));
    }

    public static class FansCallback extends ApiCallback<MyFansResponse> {
        private final MyFansPresenter presenter;
        private final boolean refresh;

        public FansCallback(MyFansPresenter presenter, boolean refresh) {
            this.presenter = presenter;
            this.refresh = refresh;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showListLoading();
        }

        @Override
        public void onSuccess(MyFansResponse response) {
            // Mirrors the page number asked for in loadFans, counted only once the page has
            // arrived.
            presenter.page = refresh ? 1 : presenter.page + 1;
            presenter.getView().onFansLoaded(response, refresh);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showLoadFailed(e.message);
        }
    }
}
