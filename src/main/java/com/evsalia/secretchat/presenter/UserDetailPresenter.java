/*
 * Loads one user's detail by id and shows it. loadUserDetail wraps the id in a UserIdRequest, and
 * DetailCallback moves the view from loading to either the detail or an error state.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.request.UserIdRequest;
import com.evsalia.secretchat.bean.response.UserDetailResponse;
import com.evsalia.secretchat.contract.UserDetailContract;
import com.evsalia.secretchat.model.UploadModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * The view type is a parameter, so screens whose views extend UserDetailView can reuse this
 * presenter and call their own view methods.
 */
public class UserDetailPresenter<V extends UserDetailContract.UserDetailView> extends BasePresenter<UploadModel, V> {

    public UserDetailPresenter() {
        model = new UploadModel();
    }

    public void loadUserDetail(String uid) {
        model.api.getUserDetail(new UserIdRequest(uid)).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new DetailCallback(this));
    }

    public static class DetailCallback extends ApiCallback<UserDetailResponse> {
        /**
         * The wildcard lets one callback class serve a presenter of any view type.
         */
        private final UserDetailPresenter<?> presenter;

        public DetailCallback(UserDetailPresenter<?> presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showLoading();
        }

        @Override
        public void onSuccess(UserDetailResponse response) {
            presenter.getView().showUserDetail(response);
        }

        @Override
        public void onFailure(ApiException e) {
            // The failure's message is dropped; the view only gets showError() with no argument.
            presenter.getView().showError();
        }
    }
}
