/*
 * Login screen with a WeChat path and a phone path. WeChat login runs as a chain. The button
 * fetches the WeChat config through WxConfigCallback, and onWxConfigLoaded sets up WeChatHelper
 * with its app id and requests authorization. The resulting WeChatLoginEvent then sends loginWx
 * with the returned code and the same app id, handled by LoginWxCallback. The presenter's wxConfig
 * links the first step to the last, so the event handler stops when it is null. Outcomes come back
 * through onLoginSuccess or onPerfectInfoRequired.
 */
package com.evsalia.secretchat.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.event.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.comm.lib.util.ToastUtils;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.emums.Role;
import com.evsalia.secretchat.bean.request.BaseRequest;
import com.evsalia.secretchat.bean.request.LoginWxRequest;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.bean.response.WxConfigResponse;
import com.evsalia.secretchat.bean.rxbus.WeChatLoginEvent;
import com.evsalia.secretchat.contract.LoginContract;
import com.evsalia.secretchat.hybrid.WebLauncher;
import com.evsalia.secretchat.helper.WeChatHelper;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.model.LoginModel;
import com.evsalia.secretchat.model.ChatService;
import com.evsalia.secretchat.presenter.LoginPresenter;
import com.evsalia.secretchat.presenter.LoginWxCallback;
import com.evsalia.secretchat.presenter.WxConfigCallback;
import com.evsalia.secretchat.view.activity.MainActivity;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.trello.rxlifecycle2.LifecycleProvider;

public class LoginActivity extends BaseActivity2 implements LoginContract.LoginView {

    @BindView(R.id.login_wechat)
    Button loginWechat;
    @BindView(R.id.login_phone)
    Button loginPhone;

    @Override
    public final void initListeners() {
        // Subscribed here so the authorization result event reaches this screen after WeChat
        // returns.
        EventBus.subscribe(this, WeChatLoginEvent.class, this::onWeChatLogin);
    }

    @Override
    public final void initData() {
    }

    private void onWeChatLogin(WeChatLoginEvent event) throws Exception {
        LoginPresenter presenter = (LoginPresenter) this.presenter;
        String code = event.getCode();
        // The error goes through the view interface and ends in showLoginError below.
        if (presenter.wxConfig == null) {
            presenter.getView().showLoginError("wechat data get error");
            return;
        }
        LoginModel model = (LoginModel) presenter.model;
        LoginWxRequest request = new LoginWxRequest(code, presenter.wxConfig.getAppId());
        // The login call is bound to the view's lifecycle so it stops with the screen.
        model.api.loginWx(request).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) presenter.getView()))
                .subscribe(new LoginWxCallback(presenter));
    }

    @OnClick({R.id.login_wechat, R.id.login_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_wechat:
                LoginPresenter loginPresenter = (LoginPresenter) presenter;
                ((LoginModel) loginPresenter.model).api.wxConfig(new BaseRequest()).compose(new ResponseTransformer<>())
                        .compose(RxUtils.bindLifecycle((LifecycleProvider) loginPresenter.getView()))
                        .subscribe(new WxConfigCallback(loginPresenter));
                break;
            case R.id.login_phone:
                // Clears the shared login state before the phone flow opens.
                ChatService.LoginStateHolder.getInstance().reset();
                openActivity(LoginPhoneActivity.class);
                break;
        }
    }

    // 微信配置读取完毕
    @Override
    public final void onWxConfigLoaded(WxConfigResponse wxConfig) {
        hideLoading();
        // The helper gets the config's app id, the same id later sent with loginWx.
        WeChatHelper.Instance.getInstance().init(this, wxConfig.getAppId());
        WeChatHelper.Instance.getInstance().requestAuth(this);
    }

    @Override
    public final void showWeChatLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showWeChatError(String error) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, error);
    }

    @Override
    public final void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showLoginError(String error) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, error);
    }

    @Override
    public final void onLoginSuccess(UserInfoBean result) {
        hideLoading();

        // Female users with the NORMAL role open the web page at this path; every other
        // combination opens MainActivity. The login screen finishes either way.
        if (result.getGender() == Gender.FEMALE
                && result.getRole() == Role.NORMAL) {
            WebLauncher.open(this, null, "/web/v1/anchorRecruit");
        } else {
            openActivity(MainActivity.class);
        }
        finish();
    }

    @Override
    public final void onPerfectInfoRequired(UserInfoBean result) {
        hideLoading();
        Bundle bundle = new Bundle();
        // PerfectInfoActivity receives "wechat" as the login type and the WeChat user data under
        // "wxData".
        bundle.putString("loginType", "wechat");
        bundle.putSerializable("wxData", result.getUserInfo());
        openActivity(PerfectInfoActivity.class, bundle);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new LoginPresenter();
    }
}
