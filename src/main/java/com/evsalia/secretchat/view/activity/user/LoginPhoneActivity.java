/*
 * Runs the phone-number login screen. The user enters a number, asks for a text or voice code, and
 * submits. If the code row is hidden, the submit becomes a one-tap login that must first be
 * confirmed in a dialog. Each click goes through Validator, which pairs a check step with an
 * action step. The action either calls the API through the presenter's model or asks the presenter
 * to log in. The presenter answers through the LoginContract.View callbacks, which hide loading,
 * show messages, reveal the code row, start the resend countdown or open the next screen.
 * initOneTapLogin stores the auth helper and its init result on the presenter.
 */
package com.evsalia.secretchat.view.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsarix.phonenumberauthsdk.gatewayauth.DorsarixAuthHelper;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextRule;
import com.comm.lib.view.widgets.CountDownHelper;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.contract.LoginContract;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.emums.Role;
import com.evsalia.secretchat.bean.request.LoginMobileRequest;
import com.evsalia.secretchat.bean.request.SmsCodeRequest;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.model.LoginModel;
import com.evsalia.secretchat.presenter.LoginPhonePresenter;
import com.evsalia.secretchat.hybrid.WebLauncher;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.activity.MainActivity;
import com.trello.rxlifecycle2.LifecycleProvider;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 手机号登录：短信/语音验证码登录，或通过阿里云接口一键登录(不需要输入验证码)
 */
public class LoginPhoneActivity extends BaseActivity2 implements LoginContract.View {

    @BindView(R.id.loginphone_head)
    CircleImageView loginphoneHead;
    @BindView(R.id.loginphone_account)
    EditText loginphoneAccount;
    @BindView(R.id.loginphone_account_clear)
    ImageView loginphoneAccountClear;
    @BindView(R.id.loginphone_authcode_parent)
    LinearLayout loginphoneAuthcodeParent;
    @BindView(R.id.loginphone_authcode)
    EditText loginphoneAuthcode;
    @BindView(R.id.loginphone_send_authcode)
    Button loginphoneSendAuthcode;
    @BindView(R.id.loginphone_swtich_verityway)
    TextView loginphoneSwtichVerityway;
    @BindView(R.id.loginphone_confirm)
    Button loginphoneConfirm;
    /**
     * true(短信验证码)，false(语音验证码)
     */
    private boolean smsMode = true;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_loginphone;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new LoginPhonePresenter();
    }

    @Override
    public final void initData() {
        // Goes through LoginPhonePermissions instead of calling initOneTapLogin directly.
        // Permission results come back to that helper through onRequestPermissionsResult below.
        LoginPhonePermissions.initOneTapLoginWithPermissionCheck(this);
    }

    @OnClick({R.id.loginphone_account_clear, R.id.loginphone_send_authcode, R.id.loginphone_swtich_verityway, R.id.loginphone_confirm})
    public void onViewClicked(View view) {
        // One handler serves all four clickable views, which the binding class wires to this
        // method. It branches on the view id.
        switch (view.getId()) {
            case R.id.loginphone_account_clear:
                loginphoneAccount.setText("");
                break;
            case R.id.loginphone_send_authcode:
                // Validator takes the phone check and the send step as a pair, and the send step
                // receives a Boolean from it. Only the number is checked here; the code field
                // plays no part in sending.
                Validator.validate(this::validatePhone, this::sendSmsCode);
                break;
            case R.id.loginphone_swtich_verityway:
                // The link also hides itself. When the countdown in onSendCodeSuccess ends, it
                // shows the link again only while smsMode is true, so after this switch the link
                // stays hidden.
                smsMode = false;
                loginphoneSendAuthcode.setText(getString(R.string.get_vms_authcode));
                loginphoneSwtichVerityway.setVisibility(View.GONE);
                break;
            case R.id.loginphone_confirm:
                // The code row's visibility picks the login type: hidden means one-tap, visible
                // means code login. It is read once, so the check and the submit see the same
                // value.
                boolean visible = loginphoneAuthcodeParent.getVisibility() == View.VISIBLE;
                Validator.validate(() -> validateInputs(visible), isValid -> submitLogin(visible, isValid));
                break;
        }
    }

    /***********************************发送验证码***********************************/
    private void validatePhone() throws Exception {
        TextRule.of(loginphoneAccount).phone(R.string.error_phone_invalid);
    }

    private void sendSmsCode(Boolean isValid) throws Exception {
        // Both branches send the same request, made of the trimmed number and the app name, and
        // differ only in calling getSmsCode or getVmsCode.
        SmsCodeRequest request = new SmsCodeRequest(loginphoneAccount.getText().toString().trim(), getString(R.string.app_name));
        if (smsMode) {
            // ResponseTransformer handles the API response, and bindLifecycle ties the
            // subscription to the view's lifecycle. The presenter's SendCodeCallback receives the
            // outcome.
            LoginPhonePresenter loginPresenter = (LoginPhonePresenter) presenter;
            ((LoginModel) loginPresenter.model).api.getSmsCode(request).compose(new ResponseTransformer<>())
                    .compose(RxUtils.bindLifecycle((LifecycleProvider) loginPresenter.getView())).subscribe(new LoginPhonePresenter.SendCodeCallback(loginPresenter));
        } else {
            LoginPhonePresenter loginPresenter = (LoginPhonePresenter) presenter;
            ((LoginModel) loginPresenter.model).api.getVmsCode(request).compose(new ResponseTransformer<>())
                    .compose(RxUtils.bindLifecycle((LifecycleProvider) loginPresenter.getView())).subscribe(new LoginPhonePresenter.SendCodeCallback(loginPresenter));
        }
    }

    /***********************************登录***********************************/
    private void validateInputs(boolean visible) throws Exception {
        // Unlike validatePhone, this rule uses the input hint string as its error message.
        TextRule.of(loginphoneAccount).phone(R.string.hint_input_phone);
        // A code is required only when its row is shown. The one-tap path has no code to enter.
        if (visible) {
            TextRule.of(loginphoneAuthcode).notEmpty(R.string.hint_please_input_authcode);
        }
    }

    private void submitLogin(boolean visible, Boolean isValid) throws Exception {
        String phone = loginphoneAccount.getText().toString().trim();
        // In one-tap mode the login starts only from the dialog's confirm button, which shows the
        // number to the user. The request still reads the code field, which here is whatever the
        // hidden field holds.
        if (!visible) {
            //不显示验证码布局表示阿里云登录，否则为验证码登录
            //一键登录
            DialogHelper.getInstance().showConfirm(this, phone, getString(R.string.hint_auth_phone), getString(R.string.input_again),
                    getString(R.string.confirm), v -> ((LoginPhonePresenter) presenter).login(visible, new LoginMobileRequest(phone, loginphoneAuthcode.getText().toString().trim())));
        } else {
            //正常登录
            ((LoginPhonePresenter) presenter).login(visible, new LoginMobileRequest(phone, loginphoneAuthcode.getText().toString().trim()));
        }
    }

    @Override
    public final void showSimPhoneNumber(String aliSimPhoneNumber) {
        // Fills the account field with the number reported by the auth init in initOneTapLogin.
        loginphoneAccount.setText(aliSimPhoneNumber);
    }

    @Override
    public final void onOneTapLoginUnsupported() {
        //不支持一键登录，弹窗提示
        String title = getString(R.string.hint);
        String message = getString(R.string.auth_phone_4g_error);
        // This dialog only informs the user: no action is passed for its confirm button.
        DialogHelper.getInstance().showConfirm(this, title, message, getString(R.string.kmy_lib_confirm), null);
    }

    @Override
    public final void onSendCodeStart() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onSendCodeFailed(String msg) {
        hideLoading();
        // Closes both the loading indicator and any dialog from DialogHelper before showing the
        // error.
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void onSendCodeSuccess() {
        hideLoading();
        // Clears any old code and moves focus to the field, ready for the new one.
        loginphoneAuthcode.setText("");
        loginphoneAuthcode.requestFocus();
        // The countdown runs on the send button, and its onFinish decides whether the voice-code
        // link comes back.
        CountDownHelper countdown60 = new CountDownHelper(loginphoneSendAuthcode);
        countdown60.onFinish = () -> {
            //倒计时结束显示改变验证方式按钮
            if (loginphoneSwtichVerityway != null) {
                runOnUiThread(() -> loginphoneSwtichVerityway.setVisibility(smsMode ? View.VISIBLE : View.GONE));
            }
        };
        countdown60.start();
    }

    @Override
    public final void onLoginStart() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onLoginFailed(String msg) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void onSwitchToCodeLogin(String msg) {
        hideLoading();
        //显示验证码输入框，改为输入验证码登录
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
        // Once the row is shown, the next confirm reads it as visible and takes the code-login
        // path.
        loginphoneAuthcodeParent.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoginSuccess(UserInfoBean info) {
        hideLoading();
        // Female users with the normal role go to the web page; all others go to MainActivity. The
        // activity finishes in both cases.
        if (info.getGender() == Gender.FEMALE && info.getRole() == Role.NORMAL) {
            //女性普通用户直接跳主播招募页面
            WebLauncher.open(this, null, "/web/v1/anchorRecruit");
        } else {
            openActivity(MainActivity.class);
        }
        finish();
    }

    @Override
    public final void onNeedPerfectInfo(String phone, String smsCode) {
        hideLoading();
        //完善个人信息
        boolean visible = loginphoneAuthcodeParent.getVisibility() == View.VISIBLE;
        Bundle bundle = new Bundle();
        bundle.putString("loginType", "mobile");
        bundle.putString("mobile", phone);
        if (visible) {
            //验证码登录
            bundle.putString("code", smsCode);
        } else {
            //一键登录
            bundle.putString("aliAccessCode", smsCode);
        }
        openActivity(PerfectInfoActivity.class, bundle);
    }

    final void initOneTapLogin() {
        //初始化一键登录并读取本机号码
        LoginPhonePresenter loginPresenter = (LoginPhonePresenter) presenter;
        // The helper gets the view as its Context and the presenter as its second argument. Both
        // the helper and its init result are kept on the presenter.
        loginPresenter.authHelper = DorsarixAuthHelper.getInstance((Context) loginPresenter.getView(), loginPresenter);
        loginPresenter.authHelper.setDebugMode(false);
        loginPresenter.initResult = loginPresenter.authHelper.init();
        // If init returns null, both steps are skipped: no unsupported dialog appears and the
        // number is not filled in.
        if (loginPresenter.initResult != null) {
            if (!loginPresenter.initResult.isCan4GAuth()) {
                loginPresenter.getView().onOneTapLoginUnsupported();
            }
            if (!TextUtils.isEmpty(loginPresenter.initResult.getSimPhoneNumber())) {
                loginPresenter.getView().showSimPhoneNumber(loginPresenter.initResult.getSimPhoneNumber());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to the permission helper that initData started through.
        LoginPhonePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
