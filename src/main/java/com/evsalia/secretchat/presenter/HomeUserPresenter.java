/*
 * Requests one page of users for the home or find list and hands it to the view, together with a
 * flag saying whether it starts the list again. No paging state is kept here; the caller's
 * FindRequest carries the page number.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.request.FindRequest;
import com.evsalia.secretchat.bean.response.HomeUserResponse;
import com.evsalia.secretchat.contract.HomeContract;
import com.evsalia.secretchat.model.HomeModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Loads the user lists of the home and find tabs.
 */
public class HomeUserPresenter extends BasePresenter<HomeModel, HomeContract.UserListView> {

    public HomeUserPresenter() {
        model = new HomeModel();
    }

    /**
     * Loads the request's page; the first page replaces the list.
     */
    public void loadUsers(FindRequest request) {
        // refresh comes from the page: page 1 gives true and page 3 gives false. The call is bound
        // to the view's lifecycle, so the view must be a LifecycleProvider.
        model.api.findUsers(request).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new UsersCallback(this, request.getPage() == 1));
    }

    public static class UsersCallback extends ApiCallback<List<HomeUserResponse>> {
        private final HomeUserPresenter presenter;
        private final boolean refresh;

        public UsersCallback(HomeUserPresenter presenter, boolean refresh) {
            this.presenter = presenter;
            this.refresh = refresh;
        }

        /**
         * No loading state is shown for user pages.
         */
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(List<HomeUserResponse> users) {
            presenter.getView().showUsers(users, refresh);
        }

        @Override
        public void onFailure(ApiException e) {
            // Failures on every page go to the same showError, whether the call was a refresh or
            // not.
            presenter.getView().showError(e.message);
        }
    }
}
