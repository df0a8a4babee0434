/*
 * Loads the users this account follows page by page, and lets the view unfollow one of them.
 * loadFollows and FollowsCallback share the page counter, which advances only on a successful
 * load. follow calls the server's toggle, and UnfollowCallback hands back the row position it was
 * given.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.response.MyFollowResponse;
import com.evsalia.secretchat.contract.MyFollowContract;
import com.evsalia.secretchat.model.UserService;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class MyFollowPresenter extends BasePresenter<UserService, MyFollowContract.View> {
    /** The last page loaded; a refresh starts again at 1. */
    private int page;

    public MyFollowPresenter() {
        model = new UserService();
    }

    public void loadFollows(boolean refresh) {
        // A refresh asks for page 1, otherwise for page + 1, so from the starting 0 the first load
        // asks for 1.
        model.api.getMyFollows(refresh ? 1 : page + 1)
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new FollowsCallback(this, refresh));
    }

    /** Toggles the follow; on this screen every user is followed, so it unfollows. */
    public void follow(String uid, int position) {
        // The server sees only uid; position travels only into the callback.
        model.api.follow(uid)
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new UnfollowCallback(this, position));
    }

    public static class FollowsCallback extends ApiCallback<MyFollowResponse> {
        private final MyFollowPresenter presenter;
        private final boolean refresh;

        public FollowsCallback(MyFollowPresenter presenter, boolean refresh) {
            this.presenter = presenter;
            this.refresh = refresh;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showListLoading();
        }

        @Override
        public void onSuccess(MyFollowResponse response) {
            // The counter changes only here, so after a failed load the next call asks for the
            // same page again.
            presenter.page = refresh ? 1 : presenter.page + 1;
            presenter.getView().onFollowLoaded(response, refresh);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showLoadFailed(e.message);
        }
    }

    public static class UnfollowCallback extends ApiCallback<Boolean> {
        private final MyFollowPresenter presenter;
        private final int position;

        public UnfollowCallback(MyFollowPresenter presenter, int position) {
            this.presenter = presenter;
            this.position = position;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showWaiting();
        }

        @Override
        public void onSuccess(Boolean following) {
            // The returned flag is not read. Any success is reported as an unfollow of the row at
            // position, relying on the rule above.
            presenter.getView().onUnfollowSuccess(position);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().onActionFailed(e.message);
        }
    }
}
