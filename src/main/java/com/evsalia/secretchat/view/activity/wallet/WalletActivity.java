/*
 * Shows the user's coin balance and opens the wallet's sub-screens. On every onResume a fresh
 * getUserInfo request is built, passed through ResponseTransformer and RxUtils.bindLifecycle, and
 * delivered to BalanceCallback. BalanceCallback writes the coins into walletBalance or shows the
 * failure message. onViewClicked picks the target screen by view id, and passes a "type" extra to
 * the screens that serve two entries.
 */
package com.evsalia.secretchat.view.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.comm.lib.util.ToastUtils;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.api.SAPI;
import com.evsalia.secretchat.bean.emums.ConsumeType;
import com.evsalia.secretchat.bean.emums.WithdrawWay;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.net.NetworkHelper;
import com.evsalia.secretchat.view.base.BaseActivity2;

import io.reactivex.disposables.Disposable;

/**
 * The wallet: the coin balance (read again each time the screen shows) and the entries to
 * withdraw, withdraw accounts, records and the bill.
 */
public class WalletActivity extends BaseActivity2 {

    @BindView(R.id.wallet_balance)
    TextView walletBalance;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public final void initData() {
        setTitle(R.string.mywallet);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running in onResume means that coming back from any sub-screen shows the balance again.
        NetworkHelper.Holder.getInstance().create(SAPI.class).getUserInfo()
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new BalanceCallback(this));
    }

    @OnClick({R.id.wallet_withdraw, R.id.wallet_bind_alipay, R.id.wallet_bind_bank, R.id.wallet_withdraw_record,
            R.id.wallet_income, R.id.wallet_expend, R.id.wallet_recharge_record, R.id.wallet_bill})
    public void onViewClicked(View view) {
        // A new bundle is made on each tap. Only the bind and income/expend cases fill it.
        Bundle extras = new Bundle();
        switch (view.getId()) {
            case R.id.wallet_withdraw:
                openActivity(WithDrawFinalActivity.class);
                break;
            case R.id.wallet_bind_alipay:
            case R.id.wallet_bind_bank:
                // Both bind entries open BindWithdrawActivity. "type" carries the enum name: BANK
                // for the bank entry and ALI_PAY for the other.
                extras.putString("type", (view.getId() == R.id.wallet_bind_bank ? WithdrawWay.BANK : WithdrawWay.ALI_PAY).name());
                openActivity(BindWithdrawActivity.class, extras);
                break;
            case R.id.wallet_withdraw_record:
                openActivity(WithdrawRecordActivity.class);
                break;
            case R.id.wallet_income:
            case R.id.wallet_expend:
                // Likewise, income passes INCOME and expend passes EXPEND, as enum names.
                extras.putString("type", (view.getId() == R.id.wallet_income ? ConsumeType.INCOME : ConsumeType.EXPEND).name());
                openActivity(IncomeExpendActivity.class, extras);
                break;
            case R.id.wallet_recharge_record:
                openActivity(RechargeRecordActivity.class);
                break;
            case R.id.wallet_bill:
                openActivity(BillActivity.class);
                break;
        }
    }

    /**
     * Holds the activity directly and writes into its view on success.
     */
    public static class BalanceCallback extends ApiCallback<UserInfoBean> {
        private final WalletActivity activity;

        public BalanceCallback(WalletActivity activity) {
            this.activity = activity;
        }

        /**
         * The Disposable is not kept here.
         */
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(UserInfoBean user) {
            // The coin count is followed by the goldcoin string. For example, 120 coins shows 120
            // and then that unit.
            activity.walletBalance.setText(user.getCoins() + activity.getString(R.string.goldcoin));
        }

        @Override
        public void onFailure(ApiException e) {
            // Shows the exception's message field as it is.
            ToastUtils.show(activity, e.message);
        }
    }
}
