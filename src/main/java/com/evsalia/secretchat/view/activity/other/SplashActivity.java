/*
 * Decides the app's first screen. initData stops at once if this is not the task root, then checks
 * the app signature; if the check fails, it shows a confirm dialog that exits the process. For a
 * logged-in female NORMAL user, the profile is requested again through the presenter. openNextPage
 * sends such users to the recruit web page and everyone else to MainActivity. Other logged-in
 * users go straight to MainActivity. For a logged-out user, the presenter's registration-page
 * version, or its error, selects LoginActivity or RegisterOnekeyActivity half a second later.
 */
package com.evsalia.secretchat.view.activity.other;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.comm.lib.util.HandlerUtils;
import com.comm.lib.util.ToastUtils;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.contract.SplashContract;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.emums.Role;
import com.evsalia.secretchat.bean.response.RegConfigBean;
import com.evsalia.secretchat.model.ChatService;
import com.evsalia.secretchat.model.SplashModel;
import com.evsalia.secretchat.presenter.SplashPresenter;
import com.evsalia.secretchat.hybrid.WebLauncher;
import com.evsalia.secretchat.view.activity.MainActivity;
import com.evsalia.secretchat.view.activity.user.LoginActivity;
import com.evsalia.secretchat.view.activity.user.RegisterOnekeyActivity;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.tmyl.aesjni.SSUtils;

public class SplashActivity extends BaseActivity2 implements SplashContract.SplashView {

    @BindView(R.id.splash_version)
    TextView splashVersion;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public final void initData() {
        // When this is not the task root, the task already holds other activities, so the splash
        // finishes without routing again.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        //验证签名是否被篡改
        int result = SSUtils.checkSignature(this);
        // Any result other than 1 stops routing here. The dialog's confirm button calls exitApp.
        if (result != 1) {
            DialogHelper.getInstance().showConfirm(this,
                    getString(R.string.hint),
                    "app has hacked,force close by self!",
                    getString(R.string.confirm),
                    this::exitApp);
            return;
        }

        // The login state holder is initialised before the session is read below.
        ChatService.LoginStateHolder.getInstance().init();
        if (AppHolder.SessionHolder.getInstance().isLoggedIn()) {
            if (AppHolder.SessionHolder.getInstance().userInfo.getGender() == Gender.FEMALE && AppHolder.SessionHolder.getInstance().userInfo.getRole() == Role.NORMAL) {
                // The profile request goes through the presenter's model and is delivered to
                // SplashPresenter.UserInfoCallback, bound to this activity's lifecycle.
                SplashPresenter splashPresenter = (SplashPresenter) presenter;
                ((SplashModel) splashPresenter.model).api.getUserInfo().compose(new ResponseTransformer<>())
                        .compose(RxUtils.bindLifecycle((LifecycleProvider) splashPresenter.getView()))
                        .subscribe(new SplashPresenter.UserInfoCallback(splashPresenter));
            } else {
                openActivity(MainActivity.class);
                finish();
            }
        } else {
            ((SplashPresenter) presenter).getRegPageVersion();
        }
    }

    @Override
    public final void onRegConfigError() {
        // A failed config lookup passes "Error", which matches no case and so falls through to
        // LoginActivity.
        launchRegPage("Error");
    }

    @Override
    public final void onRegConfigLoaded(RegConfigBean config) {
        // e.g. "v2" opens RegisterOnekeyActivity, while "v1" or any other version opens
        // LoginActivity.
        launchRegPage(config.getRegPageVersion());
    }

    @Override
    public final void showError(String msg) {
        // The message is shown as a toast after any open dialog is dismissed. This path does not
        // route anywhere.
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void openNextPage() {
        // This is the same test as in initData: female NORMAL users go to the recruit web page, and
        // everyone else goes to MainActivity.
        if (AppHolder.SessionHolder.getInstance().userInfo.getGender() == Gender.FEMALE && AppHolder.SessionHolder.getInstance().userInfo.getRole() == Role.NORMAL) {
            WebLauncher.open(this, null, "/web/v1/anchorRecruit");
        } else {
            openActivity(MainActivity.class);
        }
        finish();
    }

    private void launchRegPage(String version) {
        Class target = null;
        switch (version) {
        case "v1":
            target = LoginActivity.class;
            break;
        case "v2":
            target = RegisterOnekeyActivity.class;
            break;
        default:
            target = LoginActivity.class;
            break;
        }
        // Copied to a final local because the lambda can capture only effectively final values,
        // and target is reassigned in the switch.
        final Class tmpTarget = target;
        // After the 500 ms delay on the main handler, launchActivity opens the page with a fade
        // and finishes the splash.
        HandlerUtils.getMainHandler().postDelayed(() -> launchActivity(tmpTarget), 500);
    }

    private void launchActivity(Class target) {
        openActivity(target);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    private void exitApp(View v) {
        finish();
        // System.exit(0) ends the whole process after finish, so no screen of the app remains.
        System.exit(0);
    }
}
