/*
 * Registers a new account with a gender, nickname and birthday. It builds a SaveRegRequest step by
 * step and submits it through RegisterPresenter. initData copies the mobile number and code from
 * the intent extras and asks for a random nickname for the checked gender. The answer fills in
 * both the nickname and the birthday, and the user may still change them. Confirm runs the field
 * checks and then submits, including how long the screen has been open. On success, a female user
 * with the NORMAL role is sent to a web recruit page and everyone else to MainActivity. The screen
 * closes in both cases.
 */
package com.evsalia.secretchat.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.util.DateUtils;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextRule;
import com.comm.lib.view.widgets.TimePickerHelper;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.contract.RegisterContract;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.emums.Role;
import com.evsalia.secretchat.bean.request.SaveRegRequest;
import com.evsalia.secretchat.bean.response.RandomNickNameBean;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.presenter.RegisterPresenter;
import com.evsalia.secretchat.hybrid.WebLauncher;
import com.evsalia.secretchat.view.activity.MainActivity;
import com.evsalia.secretchat.view.base.BaseActivity2;

import java.util.Date;

public class RegisterOnekeyActivity extends BaseActivity2 implements RegisterContract.RegisterView {
    @BindView(R.id.register_male)
    RadioButton registerMale;
    @BindView(R.id.register_female)
    RadioButton registerFemale;
    @BindView(R.id.register_nickname)
    EditText registerNickname;
    @BindView(R.id.register_nickname_refresh)
    ImageView registerNicknameRefresh;
    @BindView(R.id.register_birthday)
    TextView registerBirthday;
    @BindView(R.id.register_confirm)
    Button registerConfirm;

    /**
     * Gathers values over the screen's life: mobile and code in initData, the birthday from the
     * random-nickname reply or the date picker, and nickname, gender and wait time at submit.
     */
    private SaveRegRequest regRequest = new SaveRegRequest();

    private long startTime;

    {
        // Runs when the object is built, before any lifecycle call, so regWait counts from
        // construction. For example, built at 1,000,000 ms and submitted at 1,045,000 ms gives
        // 45,000.
        startTime = System.currentTimeMillis();
    }

    @Override
    public final BasePresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public final void initData() {
        setTitle(R.string.register);
        setRightButton(R.string.account_login, this::openLogin);

        Bundle args = getIntent().getExtras();
        // Without extras, mobile and code stay unset in the request.
        if (args != null) {
            regRequest.setMobile(args.getString("mobile", null));
            regRequest.setCode(args.getString("code", null));
        }

        ((RegisterPresenter) presenter).loadRandomNickname(registerMale.isChecked() ? Gender.MALE : Gender.FEMALE);
    }

    private void openLogin(View view) {
        openActivity(LoginActivity.class);
    }

    @OnClick({R.id.register_nickname_refresh, R.id.register_birthday, R.id.register_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_birthday:
                DialogHelper.dismissDialog();
                // Closes any open dialog first, then opens the date picker. The chosen date
                // arrives in onBirthdaySet.
                TimePickerHelper.show(this, this::onBirthdaySet, new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.register_confirm:
                // Runs the two rules in validateInput and gives submitRegister to Validator as the
                // callback.
                Validator.validate(this::validateInput, this::submitRegister);
                break;
            case R.id.register_nickname_refresh:
                ((RegisterPresenter) presenter).loadRandomNickname(registerMale.isChecked() ? Gender.MALE : Gender.FEMALE);
                break;
        }
    }

    private void onBirthdaySet(Date date, View view) {
        // Stored as epoch milliseconds. The field shows only the yyyy-MM-dd part.
        regRequest.setBirth(date.getTime());
        registerBirthday.setText(DateUtils.format(date, "yyyy-MM-dd"));
    }

    private void validateInput() throws Exception {
        TextRule.of(registerNickname).notEmpty(R.string.hint_please_input_nickname);
        // The birthday text is usually already filled by showRandomNickname, so this rule fails
        // only if that reply never arrived.
        TextRule.of(registerBirthday).notEmpty(R.string.hint_please_chose_birthday);
    }

    private void submitRegister(Boolean isValid) throws Exception {
        regRequest.setNickname(registerNickname.getText().toString().trim());
        regRequest.setGender(registerMale.isChecked() ? Gender.MALE : Gender.FEMALE);
        // Elapsed milliseconds since construction, measured at the moment of submit rather than at
        // success.
        regRequest.setRegWait(System.currentTimeMillis() - startTime);
        ((RegisterPresenter) presenter).submitRegister(regRequest);
    }

    @Override
    public final void showErrorMessage(String message) {
        DialogHelper.dismissDialog();
        ToastUtils.show(this, message);
    }

    @Override
    public final void showRandomNickname(RandomNickNameBean data) {
        registerNickname.setText(data.getNickname());
        // A new random nickname also replaces the birthday, including one the user picked earlier.
        regRequest.setBirth(data.getBirth());
        registerBirthday.setText(DateUtils.format(data.getBirth(), "yyyy-MM-dd"));
    }

    @Override
    public final void showSubmitting() {
        showLoading(R.string.submiting);
    }

    @Override
    public final void onSubmitFailed(String desc) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, desc);
    }

    @Override
    public final void onRegisterSuccess(UserInfoBean userInfo) {
        hideLoading();
        // Only the FEMALE and NORMAL pair goes to the web page; every other gender and role pair
        // opens MainActivity.
        if (userInfo.getGender() == Gender.FEMALE && userInfo.getRole() == Role.NORMAL) {
            WebLauncher.open(this, null, "/web/v1/anchorRecruit");
        } else {
            openActivity(MainActivity.class);
        }
        // Finishes in both branches, so back navigation does not return to registration.
        finish();
    }
}
