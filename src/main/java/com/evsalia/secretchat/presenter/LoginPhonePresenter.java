package com.evsalia.secretchat.presenter;

import android.content.Context;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.dorsarix.phonenumberauthsdk.gatewayauth.DorsarixAuthHelper;
import com.dorsarix.phonenumberauthsdk.gatewayauth.TokenResultListener;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.InitResult;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.request.LoginMobileRequest;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.contract.LoginContract;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.model.LoginModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * Phone login. With a code the number logs in directly; one-tap login first asks the carrier SDK
 * for a token of the SIM's number and sends it as aliAccessCode.
 */
public class LoginPhonePresenter extends BasePresenter<LoginModel, LoginContract.View> implements TokenResultListener {
    public DorsarixAuthHelper authHelper;
    public InitResult initResult;
    /** The one-tap request waiting for the carrier token. */
    private LoginMobileRequest oneTapRequest;

    public LoginPhonePresenter() {
        model = new LoginModel();
    }

    public void login(boolean codeMode, LoginMobileRequest request) {
        if (codeMode) {
            send(request, request.getCode(), false);
        } else {
            oneTapRequest = request;
            getView().onLoginStart();
            authHelper.getAuthToken(5000);
        }
    }

    private void send(LoginMobileRequest request, String codeOrToken, boolean oneTap) {
        model.api.loginMobile(request).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new LoginCallback(this, request.getMobile(), codeOrToken, oneTap));
    }

    @Override
    public void onTokenSuccess(String token) {
        oneTapRequest.setAliAccessCode(token);
        send(oneTapRequest, token, true);
    }

    @Override
    public void onTokenFailed(String ret) {
        getView().onSwitchToCodeLogin(((Context) getView()).getString(R.string.auth_phone_4g_error));
    }

    @Override
    public void detachView() {
        // The helper is a singleton holding this presenter as its listener
        if (authHelper != null) {
            authHelper.onDestroy();
        }
        super.detachView();
    }

    /**
     * Receives the answer to a request for an SMS or voice code.
     */
    public static class SendCodeCallback extends ApiCallback<Object> {
        private final LoginPhonePresenter presenter;

        public SendCodeCallback(LoginPhonePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().onSendCodeStart();
        }

        @Override
        public void onSuccess(Object data) {
            presenter.getView().onSendCodeSuccess();
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().onSendCodeFailed(e.message);
        }
    }

    /**
     * Receives the login: a registered number is saved as the session, a new one goes on to
     * complete the profile; a refused one-tap login falls back to code login.
     */
    public static class LoginCallback extends ApiCallback<UserInfoBean> {
        private final LoginPhonePresenter presenter;
        private final String mobile;
        private final String codeOrToken;
        private final boolean oneTap;

        LoginCallback(LoginPhonePresenter presenter, String mobile, String codeOrToken, boolean oneTap) {
            this.presenter = presenter;
            this.mobile = mobile;
            this.codeOrToken = codeOrToken;
            this.oneTap = oneTap;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().onLoginStart();
        }

        @Override
        public void onSuccess(UserInfoBean user) {
            if (user.getToken() == null) {
                presenter.getView().onNeedPerfectInfo(mobile, codeOrToken);
                return;
            }
            AppHolder session = AppHolder.SessionHolder.getInstance();
            session.userInfo = user;
            session.refresh();
            presenter.getView().onLoginSuccess(user);
        }

        @Override
        public void onFailure(ApiException e) {
            if (oneTap) {
                presenter.getView().onSwitchToCodeLogin(e.message);
            } else {
                presenter.getView().onLoginFailed(e.message);
            }
        }
    }
}
