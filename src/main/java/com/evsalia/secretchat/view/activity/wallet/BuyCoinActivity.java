/*
 * Lists the coin products for a payment entry and passes the chosen product's details to
 * BuyVipPayActivity for payment. initData reads the entry from the intent and asks
 * BuyCoinPresenter to load products. The presenter answers through showLoading, onLoadError or
 * showCoins, and a StatusView switches between the loading, error and content states; its retry
 * view reloads the same entry. Tapping an item leaves only that product selected and refreshes the
 * shown price. A PaySuccessEvent from the event bus closes the screen.
 */
package com.evsalia.secretchat.view.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.app.ActivityStack;
import com.comm.lib.event.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.widgets.DividerDecoration;
import com.comm.lib.view.widgets.status.StatusView;
import com.comm.lib.view.widgets.status.ViewClickBinder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.contract.BuyCoinContract;
import com.evsalia.secretchat.bean.emums.PayEntry;
import com.evsalia.secretchat.bean.response.CoinProductVO;
import com.evsalia.secretchat.bean.response.ListCoinsResponse;
import com.evsalia.secretchat.bean.rxbus.PaySuccessEvent;
import com.evsalia.secretchat.presenter.BuyCoinPresenter;
import com.evsalia.secretchat.view.activity.MainActivity;
import com.evsalia.secretchat.view.adapter.BuyCoinAdapter;
import com.evsalia.secretchat.view.base.BaseActivity2;

import java.util.List;

public class BuyCoinActivity extends BaseActivity2 implements BaseQuickAdapter.OnItemClickListener,BuyCoinContract.BuyCoinView {
    @BindView(R.id.buycoin_recyclerview)
    RecyclerView buycoinRecyclerview;
    @BindView(R.id.buycoin_des)
    TextView buycoinDes;
    @BindView(R.id.buycoin_amount)
    TextView buycoinAmount;
    @BindView(R.id.buycoin_pay)
    TextView buycoinPay;
    @BindView(R.id.buycoin_bottomview)
    LinearLayout buycoinBottomview;
    /**
     * Null until the first showCoins, which is why the pay button checks it before use.
     */
    private BuyCoinAdapter coinAdapter;

    private PayEntry payEntry;
    private StatusView statusView;

    @Override
    public final void initData() {
        setTitle(R.string.coin_recharge);

        // Reads the entry that start stores under the pay_entity key.
        payEntry = (PayEntry) getIntent().getExtras().getSerializable("pay_entity");
        statusView = StatusView.create(this, new ViewClickBinder() {
            @Override
            public final void bind(View view) {
                // A retry click reloads products for the same payEntry read above.
                view.setOnClickListener(v -> reloadCoins(v));
            }

            private void reloadCoins(View v) {
                ((BuyCoinPresenter) presenter).loadCoins(payEntry);
            }
        });
        ((BuyCoinPresenter) presenter).loadCoins(payEntry);
    }

    @Override
    public final void initListeners() {
        // Any PaySuccessEvent posted while subscribed finishes this screen, so it does not stay
        // open after the purchase completes.
        EventBus.subscribe(this, PaySuccessEvent.class, this::onPaySuccess);
    }

    private void onPaySuccess(PaySuccessEvent event) throws Exception {
        finish();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_buycoin;
    }

    @OnClick(R.id.buycoin_pay)
    public void onViewClicked() {
        // Before the products load, or with none selected, there is nothing to pay for.
        CoinProductVO vo = coinAdapter == null ? null : BuyCoinPresenter.getSelected(coinAdapter.getData());
        if (vo == null) {
            return;
        }
        // The keys carry the selected product's title, price, id and payment options; telephoneFee
        // is always false from this screen.
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.buycoin));
        bundle.putString("service", vo.getTitle());
        bundle.putString("amount", vo.getPrice());
        bundle.putString("pid", vo.getId());
        bundle.putBoolean("showAlipay", vo.isShowAliPay());
        bundle.putBoolean("showWeixin", vo.isShowWX());
        bundle.putBoolean("telephoneFee", false);
        bundle.putString("alipayDesc", vo.getAliPayDesc());
        bundle.putString("weixinDesc", vo.getWxDesc());
        bundle.putSerializable("pay_entity", payEntry);
        openActivity(BuyVipPayActivity.class, bundle);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<CoinProductVO> vos = coinAdapter.getData();
        // Marks only the tapped row as selected: tapping position 2 of four products leaves the
        // flags false, false, true, false.
        for (int i = 0; i < vos.size(); i++) {
            vos.get(i).setSelect(i == position);
        }
        coinAdapter.notifyDataSetChanged();
        updateAmount();
    }

    @Override
    public final BasePresenter createPresenter() {
        return new BuyCoinPresenter();
    }


    @Override
    public final void showLoading() {
        statusView.showLoading();
    }

    @Override
    public final void onLoadError(String error) {
        // Switches to the error state, whose view reloads on click through the binder set up in
        // initData, then toasts the message.
        statusView.showError();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, error);
    }

    @Override
    public final void showCoins(ListCoinsResponse coins) {
        statusView.showContent();
        // Each response builds a new adapter from its own list, with the selection flags that list
        // carries.
        coinAdapter = new BuyCoinAdapter(coins.getList());
        coinAdapter.setOnItemClickListener(this);
        buycoinRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        buycoinRecyclerview.addItemDecoration(new DividerDecoration(this));
        buycoinRecyclerview.setAdapter(coinAdapter);
        // The tip is rendered from HTML markup rather than shown as raw text.
        buycoinDes.setText(Html.fromHtml(coins.getTip()));
        updateAmount();
    }

    /**
     * Shows the selected product's price followed by the currency unit; with nothing selected, the
     * previous text stays as it was.
     */
    private void updateAmount() {
        CoinProductVO vo = BuyCoinPresenter.getSelected(coinAdapter.getData());
        if (vo != null) {
            buycoinAmount.setText(vo.getPrice()+getString(R.string.unit_of_money));
        }
    }

    // Returning without MainActivity in the stack opens it, so the app is not left empty
    @Override
    public final void goBack() {
        super.goBack();
        if (!ActivityStack.getInstance().contains(MainActivity.class)) {
            openActivity(MainActivity.class);
        }
    }

    public static void start(Context context, PayEntry payEntry) {
        // The payment entry travels as a Serializable extra under the key read back in initData.
        Intent intent = new Intent(context, BuyCoinActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pay_entity", payEntry);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
