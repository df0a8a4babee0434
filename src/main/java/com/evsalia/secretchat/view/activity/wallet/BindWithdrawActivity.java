/*
 * Lets the user bind an Alipay account or a bank card as a withdrawal method. initData sets the
 * title, hints and fields from the method type passed in the intent. The send-code button checks
 * the phone number and asks BindWithdrawPresenter for an SMS code. The confirm button validates
 * the fields, fills the shared request object and asks the presenter to bind. The presenter
 * reports back through the WithdrawView callbacks, which hide the loading indicator, toast errors,
 * start the resend countdown or close the screen on success.
 */
package com.evsalia.secretchat.view.activity.wallet;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.validate.core.ValidateException;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextRule;
import com.comm.lib.view.widgets.CountDownHelper;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.contract.WithdrawContract;
import com.evsalia.secretchat.bean.emums.WithdrawWay;
import com.evsalia.secretchat.bean.request.BindWithdrawWayRequest;
import com.evsalia.secretchat.bean.request.SmsCodeRequest;
import com.evsalia.secretchat.presenter.BindWithdrawPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;

public class BindWithdrawActivity extends BaseActivity2 implements WithdrawContract.WithdrawView {
    @BindView(R.id.binwithdraw_name)
    EditText binwithdrawName;
    @BindView(R.id.binwithdraw_account)
    EditText binwithdrawAccount;
    @BindView(R.id.binwithdraw_location)
    EditText binwithdrawLocation;
    @BindView(R.id.binwithdraw_location_ll)
    LinearLayout binwithdrawLocationLl;
    @BindView(R.id.binwithdraw_phone)
    EditText binwithdrawPhone;
    @BindView(R.id.binwithdraw_authcode)
    EditText binwithdrawAuthcode;
    @BindView(R.id.binwithdraw_send_authcode)
    TextView binwithdrawSendAuthcode;
    @BindView(R.id.binwithdraw_confirm)
    Button binwithdrawConfirm;
    private WithdrawWay withdrawWay;
    /**
     * One request object is reused across submits: each submit overwrites its fields, and bank is
     * set only for bank cards.
     */
    private BindWithdrawWayRequest withdrawRequest = new BindWithdrawWayRequest();

    @Override
    public final void initData() {
        // The extra must hold the exact name of a WithdrawWay constant, because valueOf throws
        // IllegalArgumentException for any other string.
        withdrawWay = WithdrawWay.valueOf(getIntent().getExtras().getString("type"));
        if (withdrawWay == WithdrawWay.ALI_PAY) {
            setTitle(R.string.bindalipay);
            binwithdrawName.setHint(R.string.hint_please_input_alipay_name);
            binwithdrawAccount.setHint(R.string.hint_please_input_alipay_account);
            binwithdrawAccount.setInputType(InputType.TYPE_CLASS_TEXT);
            binwithdrawLocationLl.setVisibility(View.GONE);
        } else {
            setTitle(R.string.bindbankcard);
            binwithdrawName.setHint(R.string.hint_please_input_bankcard_name);
            binwithdrawAccount.setHint(R.string.hint_please_input_bankcard_account);
            binwithdrawAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
            binwithdrawLocationLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_bindwithdraw;
    }

    @OnClick({R.id.binwithdraw_confirm,R.id.binwithdraw_send_authcode})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and each case pairs a check method with the action run
        // after it.
        switch (view.getId()) {
            case R.id.binwithdraw_confirm:
                Validator.validate(
                        this::validateInput,
                        this::submitBind
                );
                break;
            case R.id.binwithdraw_send_authcode:
                Validator.validate(
                        this::checkPhone,
                        this::sendSmsCode
                );
                break;
        }
    }

    private void checkPhone() throws Exception {
        TextRule.of(binwithdrawPhone).phone(R.string.error_phone_invalid);
    }

    private void sendSmsCode(Boolean value) throws Exception {
        SmsCodeRequest request = new SmsCodeRequest(binwithdrawPhone.getText().toString().trim(),
                getString(R.string.app_name));
        ((BindWithdrawPresenter) presenter).getSmsCode(request);
    }

    /**
     * The checks run top to bottom and throw on failure, so the error shown is for the earliest
     * bad field; for the emptiness checks, the field's hint text is passed as the message.
     */
    private void validateInput() throws Exception {
        TextRule.of(binwithdrawName).notEmpty(binwithdrawName.getHint().toString());
        TextRule.of(binwithdrawAccount).notEmpty(binwithdrawAccount.getHint().toString());
        // Card-number and location checks apply only to bank cards, matching the row hidden for
        // Alipay in initData.
        if (withdrawWay == WithdrawWay.BANK) {
            if (!isBankCard(binwithdrawAccount.getText().toString().trim())) {
                throw new ValidateException(getString(R.string.error_idcard_not_avail));
            }
            TextRule.of(binwithdrawLocation).notEmpty(binwithdrawLocation.getHint().toString());
        }
        TextRule.of(binwithdrawPhone).phone(R.string.error_phone_invalid);
        TextRule.of(binwithdrawAuthcode).notEmpty(binwithdrawAuthcode.getHint().toString());
    }

    // Luhn check: the last digit must equal the check digit computed from the preceding digits
    private static boolean isBankCard(String card) {
        // Splits off the last digit as the expected check digit; for 79927398713 the body is
        // 7992739871 and the expected digit is 3.
        String body = card.substring(0, card.length() - 1);
        char checkCode;
        // A body containing anything but digits yields the sentinel N, which never matches, so the
        // card is rejected.
        if (body != null && body.trim().length() != 0 && body.matches("\\d+")) {
            char[] digits = body.trim().toCharArray();
            int sum = 0;
            for (int i = digits.length - 1, j = 0; i >= 0; i--, j++) {
                int digit = digits[i] - '0';
                // Doubling starts with the digit next to the check digit and skips every other one
                // after that; a doubled value over 9 has its two digits added, so 8 becomes 16 and
                // then 7.
                if (j % 2 == 0) {
                    int doubled = digit * 2;
                    digit = doubled % 10 + doubled / 10;
                }
                sum += digit;
            }
            int mod = sum % 10;
            // For the example body the sum is 67, mod is 7, and the check code is 10 minus 7, the
            // character 3, which matches the card's last digit; a sum ending in 0 gives 0 rather
            // than 10.
            checkCode = mod == 0 ? '0' : (char) (10 - mod + '0');
        } else {
            checkCode = 'N';
        }
        return checkCode != 'N' && card.charAt(card.length() - 1) == checkCode;
    }

    private void submitBind(Boolean value) throws Exception {
        withdrawRequest.setName(binwithdrawName.getText().toString().trim());
        withdrawRequest.setAccount(binwithdrawAccount.getText().toString().trim());
        if (withdrawWay == WithdrawWay.BANK) {
            withdrawRequest.setBank(binwithdrawLocation.getText().toString().trim());
        }
        withdrawRequest.setMobile(binwithdrawPhone.getText().toString().trim());
        withdrawRequest.setCode(binwithdrawAuthcode.getText().toString().trim());
        withdrawRequest.setWithdrawWay(withdrawWay);
        ((BindWithdrawPresenter) presenter).bindWithdrawWay(withdrawRequest);
    }

    @Override
    public final void showSendCodeLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onSendCodeError(String error) {
        hideLoading();
        // Closes any dialog opened through DialogHelper as well as the loading indicator before
        // the error is toasted.
        DialogHelper.dismissDialog();
        ToastUtils.show(this, error);
    }

    @Override
    public final void onSendCodeSuccess() {
        hideLoading();
        // Clears any old code and moves focus to the code field, then starts the countdown on the
        // send button.
        binwithdrawAuthcode.setText("");
        binwithdrawAuthcode.requestFocus();
        new CountDownHelper(binwithdrawSendAuthcode).start();
    }

    @Override
    public final void showSubmitLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onSubmitError(String error) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, error);
    }

    @Override
    public final void onSubmitSuccess() {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, R.string.bind_success);
        // Closes the screen once the presenter reports that the binding succeeded.
        finish();
    }

    /**
     * The casts to BindWithdrawPresenter in sendSmsCode and submitBind depend on this return type.
     */
    @Override
    public final BasePresenter createPresenter() {
        return new BindWithdrawPresenter();
    }


}
