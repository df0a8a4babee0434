/*
 * Handles the splash screen's two server answers. getRegPageVersion fetches the registration
 * config, and RegConfigCallback hands it to the view. UserInfoCallback, subscribed by the caller
 * of the user info request, updates the session. Neither callback shows a loading state.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.response.RegConfigBean;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.contract.SplashContract;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.model.SplashModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class SplashPresenter extends BasePresenter<SplashModel, SplashContract.SplashView> {

    public SplashPresenter() {
        model = new SplashModel();
    }

    /**
     * Which registration page the server wants for users who are not logged in.
     */
    public void getRegPageVersion() {
        // The view must also implement LifecycleProvider, or this cast throws ClassCastException.
        model.api.getRegPageVersion().compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new RegConfigCallback(this));
    }

    public static class RegConfigCallback extends ApiCallback<RegConfigBean> {
        private final SplashPresenter presenter;

        public RegConfigCallback(SplashPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(RegConfigBean config) {
            presenter.getView().onRegConfigLoaded(config);
        }

        @Override
        public void onFailure(ApiException e) {
            // The failure's message is not passed on; the view only learns that the config could
            // not be loaded.
            presenter.getView().onRegConfigError();
        }
    }

    /**
     * Fresh user info is saved as the session before the next page is chosen; on failure the
     * error is shown and the saved info decides.
     */
    public static class UserInfoCallback extends ApiCallback<UserInfoBean> {
        private final SplashPresenter presenter;

        public UserInfoCallback(SplashPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(UserInfoBean user) {
            // The session user is replaced and refreshed before openNextPage, so the next page
            // reads the new info.
            AppHolder.SessionHolder.getInstance().userInfo = user;
            AppHolder.SessionHolder.getInstance().refresh();
            presenter.getView().openNextPage();
        }

        @Override
        public void onFailure(ApiException e) {
            // Both outcomes end in openNextPage, so a failed request never keeps the user on the
            // splash screen; the error is shown first.
            presenter.getView().showError(e.message);
            presenter.getView().openNextPage();
        }
    }
}
