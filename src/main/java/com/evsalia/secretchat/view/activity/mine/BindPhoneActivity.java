/*
 * Phone-binding screen. The get-code button validates the number and asks the presenter for an SMS
 * code. Submit validates the number and code and asks the presenter to bind them. The presenter
 * answers through the contract callbacks: onCodeSent starts the countdown on the get-code button,
 * and onPhoneBound updates the session user and closes the screen. Either request that fails ends
 * in showError. Each request shows a loading dialog, and whichever callback arrives hides it.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.ToastUtils;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextRule;
import com.comm.lib.view.widgets.CountDownHelper;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.request.SmsCodeRequest;
import com.evsalia.secretchat.contract.BindPhoneContract;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.presenter.BindPhonePresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;

/**
 * Binds a phone to the account with an SMS code; the session's user keeps the number.
 */
public class BindPhoneActivity extends BaseActivity2<BindPhonePresenter> implements BindPhoneContract.View {
    @BindView(R.id.bindphone_phone)
    EditText bindphonePhone;
    @BindView(R.id.bindphone_code)
    EditText bindphoneCode;
    @BindView(R.id.bindphone_getcode)
    TextView bindphoneGetcode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindphone;
    }

    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    public void initData() {
        setTitle(R.string.bindphone);
    }

    @OnClick({R.id.bindphone_getcode, R.id.bindphone_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bindphone_getcode:
                // Validator runs the rule block first and calls the second lambda only when the
                // rules pass, so no request goes out for an invalid number.
                Validator.validate(() -> TextRule.of(bindphonePhone).phone(R.string.error_phone_invalid), ok -> {
                    showLoading(R.string.waitting);
                    // The typed number is trimmed before sending, so leading or trailing spaces
                    // are dropped. The app name travels with the request.
                    presenter.getSmsCode(new SmsCodeRequest(bindphonePhone.getText().toString().trim(), getString(R.string.app_name)));
                });
                break;
            case R.id.bindphone_submit:
                // Both rules sit in one block, so binding needs a valid phone and a non-empty code
                // box together.
                Validator.validate(() -> {
                    TextRule.of(bindphonePhone).phone(R.string.error_phone_invalid);
                    TextRule.of(bindphoneCode).notEmpty(R.string.hint_please_input_authcode);
                }, ok -> {
                    showLoading(R.string.waitting);
                    presenter.bindPhone(bindphonePhone.getText().toString().trim(), bindphoneCode.getText().toString().trim());
                });
                break;
        }
    }

    @Override
    public void onCodeSent() {
        hideLoading();
        // A new CountDownHelper is started on the get-code view for each code that is sent.
        new CountDownHelper(bindphoneGetcode).start();
    }

    @Override
    public void onPhoneBound(String mobile) {
        hideLoading();
        // Stores the mobile that the presenter reports, not the typed text, on the shared session
        // user. refresh is called right after the change.
        AppHolder.SessionHolder.getInstance().userInfo.setMobile(mobile);
        AppHolder.SessionHolder.getInstance().refresh();
        ToastUtils.show(this, R.string.bind_success);
        finish();
    }

    /**
     * Also hides the loading dialog, so a failed request does not leave it showing.
     */
    @Override
    public void showError(String message) {
        hideLoading();
        ToastUtils.show(this, message);
    }
}
