/*
 * Withdrawal form. initData asks the presenter for the withdraw info, and showInfo fills in the
 * balance, coins, account, description and way icon, and remembers the way. onViewClicked
 * validates the typed amount and sends it with that way through commit. The presenter reports back
 * through showLoading, showError and onWithdrawSuccess, which closes the screen.
 */
package com.evsalia.secretchat.view.activity.wallet;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextRule;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.emums.WithdrawWay;
import com.evsalia.secretchat.bean.request.CommitWithdrawRequest;
import com.evsalia.secretchat.bean.response.WithdrawInfoResponse;
import com.evsalia.secretchat.contract.WithdrawContract;
import com.evsalia.secretchat.presenter.WithDrawFinalPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;

/**
 * Withdraw: the balance in yuan and coins, the bound way and account, and the amount wanted (yuan).
 * The server checks the amount against the balance.
 */
public class WithDrawFinalActivity extends BaseActivity2 implements WithdrawContract.WithdrawFinalView {
    TextView withdrawfinalAmount;
    TextView withdrawfinalCoin;
    EditText withdrawfinalAmountWant;
    ImageView withdrawfinalWayImg;
    TextView withdrawfinalAccount;
    Button withdrawfinalConfirm;
    TextView withdrawfinalDesCal;
    /**
     * Set from the loaded info. It is reused for every commit and also picks the way icon.
     */
    private WithdrawWay withdrawWay;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_withdrawfinal;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new WithDrawFinalPresenter();
    }

    @Override
    public final void initData() {
        setTitle(R.string.withdraw);
        ((WithDrawFinalPresenter) presenter).loadInfo();
    }

    public void onViewClicked() {
        // The range rule bounds the typed amount to 1 through Integer.MAX_VALUE. The hint string
        // is its message when the check fails.
        Validator.validate(() -> TextRule.of(withdrawfinalAmountWant).range(1, Integer.MAX_VALUE, getString(R.string.hint_input_withdraw_amount)),
                ok -> {
                    CommitWithdrawRequest request = new CommitWithdrawRequest();
                    // Parsed after trimming, so " 50 " is sent as 50.
                    request.setAmount(Long.parseLong(withdrawfinalAmountWant.getText().toString().trim()));
                    // The way comes from the last showInfo, not from anything typed on this
                    // screen.
                    request.setWithdrawWay(withdrawWay);
                    ((WithDrawFinalPresenter) presenter).commit(request);
                });
    }

    @Override
    public final void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showError(String msg) {
        hideLoading();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void showInfo(WithdrawInfoResponse info) {
        hideLoading();
        withdrawWay = info.getWithdrawWay();
        // The yuan amount and the coins each get their unit string appended. For example, 30 is
        // followed by the money unit.
        withdrawfinalAmount.setText(info.getAmount() + getString(R.string.unit_of_money));
        withdrawfinalCoin.setText(info.getCoins() + getString(R.string.goldcoin));
        withdrawfinalAccount.setText(info.getAccount());
        withdrawfinalDesCal.setText(info.getDesc());
        // Only a known way sets the icon: ALI_PAY shows the Alipay icon and any other way the bank
        // icon. A null way leaves the image from the layout.
        if (withdrawWay != null) {
            withdrawfinalWayImg.setImageResource(withdrawWay == WithdrawWay.ALI_PAY ? R.drawable.ic_withdraw_alipay : R.drawable.ic_withdraw_bank);
        }
    }

    @Override
    public final void onWithdrawSuccess() {
        // Hides the loading dialog and confirms before closing, so the screen ends once the
        // presenter reports success.
        hideLoading();
        ToastUtils.show(this, R.string.withdraw_success);
        finish();
    }
}
