/*
 * Drives the one-key registration screen. loadRandomNickname and submitRegister each make a single
 * server call, and their callbacks pass the view the random info or the new account. The account
 * is stored as the session before the view is told.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.request.SaveRegRequest;
import com.evsalia.secretchat.bean.response.RandomNickNameBean;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.contract.RegisterContract;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.model.LoginModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * One-key registration: a random nickname and birthday from the server, then the account.
 */
public class RegisterPresenter extends BasePresenter<LoginModel, RegisterContract.RegisterView> {

    public RegisterPresenter() {
        model = new LoginModel();
    }

    public void loadRandomNickname(Gender gender) {
        // NicknameCallback shows no loading state for this call. The view is cast to
        // LifecycleProvider, so it must implement that interface.
        model.api.getRandomNickname(gender).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new NicknameCallback(this));
    }

    public void submitRegister(SaveRegRequest request) {
        // The request is sent as given, with no avatar upload before it.
        model.api.saveRegister(request).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new RegisterCallback(this));
    }

    public static class NicknameCallback extends ApiCallback<RandomNickNameBean> {
        private final RegisterPresenter presenter;

        NicknameCallback(RegisterPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(RandomNickNameBean data) {
            presenter.getView().showRandomNickname(data);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showErrorMessage(e.message);
        }
    }

    /**
     * Receives the new account and saves it as the session.
     */
    public static class RegisterCallback extends ApiCallback<UserInfoBean> {
        private final RegisterPresenter presenter;

        RegisterCallback(RegisterPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The submitting state is shown only for the registration call, not for the nickname
            // call.
            presenter.getView().showSubmitting();
        }

        @Override
        public void onSuccess(UserInfoBean user) {
            // Stored and refreshed before onRegisterSuccess, so the view finds the new account in
            // the session when it moves on.
            AppHolder session = AppHolder.SessionHolder.getInstance();
            session.userInfo = user;
            session.refresh();
            presenter.getView().onRegisterSuccess(user);
        }

        @Override
        public void onFailure(ApiException e) {
            // Only the failure's message reaches the view.
            presenter.getView().onSubmitFailed(e.message);
        }
    }
}
