/*
 * Shows the VIP purchase screen and starts a payment when the user picks a package. initData makes
 * the status view and asks BuyVipPresenter for purchase data. The presenter answers through
 * showLoading, showError or showVipPurchase, which fill a banner, a horizontal package list, an
 * auto-scrolling phone-fee list and a privilege list. Tapping a package opens BuyVipPayActivity
 * with that package's values and the PayEntry this screen was started with. A posted
 * PaySuccessEvent closes this screen.
 */
package com.evsalia.secretchat.view.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.app.ActivityStack;
import com.comm.lib.event.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.DensityUtils;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.widgets.status.StatusView;
import com.comm.lib.view.widgets.status.ViewClickBinder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.contract.BuyVipContract;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.emums.PayEntry;
import com.evsalia.secretchat.bean.response.TelFeeUser;
import com.evsalia.secretchat.bean.response.VipItem;
import com.evsalia.secretchat.bean.response.VipPrivilege;
import com.evsalia.secretchat.bean.response.VipPurchaseBean;
import com.evsalia.secretchat.bean.rxbus.PaySuccessEvent;
import com.evsalia.secretchat.presenter.BuyVipPresenter;
import com.evsalia.secretchat.view.activity.MainActivity;
import com.evsalia.secretchat.view.adapter.TelFeeAdapter;
import com.evsalia.secretchat.view.widget.AutoPollRecyclerView;
import com.evsalia.secretchat.view.base.BaseActivity2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

/**
 * 充值vip
 */
public class BuyVipActivity extends BaseActivity2 implements BaseQuickAdapter.OnItemClickListener, BuyVipContract.BuyVipView {
    /**
     * View fields are filled by BuyVipActivity_ViewBinding from the layout, and its unbind sets
     * them back to null.
     */
    @BindView(R.id.buyvip_banner_img)
    ImageView buyvipBannerImg;
    @BindView(R.id.buyvip_combo_recyclerview)
    RecyclerView buyvipComboRecyclerview;
    @BindView(R.id.buyvip_telfee_recyclerview)
    AutoPollRecyclerView buyvipTelfeeRecyclerview;
    @BindView(R.id.buyvip_privilege_recyclerview)
    RecyclerView buyvipPrivilegeRecyclerview;
    /**
     * Created in initData before the first load, because showLoading, showError and
     * showVipPurchase all use it.
     */
    private StatusView statusView;
    /**
     * Read from the "pay_entity" extra that start() puts in, then passed unchanged to every
     * payment screen opened from here.
     */
    private PayEntry payEntry;

    @Override
    public final BasePresenter createPresenter() {
        return new BuyVipPresenter();
    }

    @Override
    public final void initData() {
        //标题
        setTitle(R.string.buyvip);
        // getExtras() returns null for an Intent with no extras, so this screen expects to be
        // launched through start().
        payEntry = (PayEntry) getIntent().getExtras().getSerializable("pay_entity");
        // The binder wires the status view's retry target so that each tap asks the presenter to
        // load the purchase data again.
        statusView = StatusView.create(this, new ViewClickBinder() {
            @Override
            public final void bind(View clickView) {
                clickView.setOnClickListener(v -> retryLoad(v));
            }

            private void retryLoad(View v) {
                ((BuyVipPresenter) presenter).loadVipPurchase();
            }
        });
        ((BuyVipPresenter) presenter).loadVipPurchase();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_buyvip;
    }

    @Override
    public final void initListeners() {
        // BuyVipPayActivity.showPaySuccess posts this event, so a finished payment also closes
        // this screen.
        EventBus.subscribe(this, PaySuccessEvent.class, event -> onPaySuccess(event));
    }

    private void onPaySuccess(PaySuccessEvent event) throws Exception {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's own data, so the VipItem is the one shown in the
        // tapped card. The keys below must match the ones BuyVipPayActivity.initData reads.
        VipItem vipItem = (VipItem) adapter.getData().get(position);

        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.buyvip));
        bundle.putString("service", vipItem.getName());
        bundle.putString("amount", vipItem.getPrice());
        bundle.putString("pid", vipItem.getId());
        bundle.putBoolean("showAlipay", vipItem.isShowAliPay());
        bundle.putBoolean("showWeixin", vipItem.isShowWX());
        bundle.putBoolean("telephoneFee", vipItem.getTelephoneFee());
        bundle.putString("alipayDesc", vipItem.getAliPayDesc());
        bundle.putString("weixinDesc", vipItem.getWxDesc());
        bundle.putSerializable("pay_entity", payEntry);
        openActivity(BuyVipPayActivity.class, bundle);
    }

    @Override
    public void showLoading() {
        statusView.showLoading();
    }

    @Override
    public void showError(String msg) {
        // Besides showing the error state, this closes any dialog DialogHelper still has open and
        // shows the message as a toast.
        statusView.showError();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public void showVipPurchase(VipPurchaseBean vipPurchaseBean) {
        // Each call builds new adapters, so a reload after a retry replaces the lists and resets
        // the privilege click counters.
        statusView.showContent();

        //banner
        ImageLoader.load(vipPurchaseBean.getBannerImg(), buyvipBannerImg);

        //套餐
        List<VipItem> vipItems = vipPurchaseBean.getVipItems();
        buyvipComboRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter comboAdapter = new BaseQuickAdapter<VipItem, BaseViewHolder>(R.layout.item_buyvip_combo, vipItems) {
            @Override
            public void convert(BaseViewHolder helper, VipItem item) {
                // This fits three cards across the screen width minus 30dp. For example, on a
                // 1080px screen at density 3, 30dp is 90px, so each card is (1080 - 90) / 3 =
                // 330px wide.
                int itemWidth = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 30)) / 3;
                helper.itemView.getLayoutParams().width = itemWidth;
                helper.itemView.setSelected(item.isHot());

                helper.setText(R.id.item_buyvip_combo_dur, item.getName());
                helper.setGone(R.id.item_buyvip_combo_telfee, item.getTelephoneFee());
                helper.setText(R.id.item_buyvip_combo_price, item.getPrice());
                helper.setText(R.id.item_buyvip_combo_price_month, item.getPreMonth());
                helper.setText(R.id.item_buyvip_combo_price_discounts, item.getDesc());
                helper.setGone(R.id.item_buyvip_recommend, item.isHot());
            }
        };
        comboAdapter.setOnItemClickListener(this);
        buyvipComboRecyclerview.setAdapter(comboAdapter);

        //通告
        List<TelFeeUser> telFeeUsers = vipPurchaseBean.getTelFeeUsers();
        TelFeeAdapter telFeeAdapter = new TelFeeAdapter(telFeeUsers);
        buyvipTelfeeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        buyvipTelfeeRecyclerview.setAdapter(telFeeAdapter);
        // This starts the list's automatic scrolling, which onDestroy stops.
        buyvipTelfeeRecyclerview.start();

        //vip特权
        List<VipPrivilege> vipPrivileges = vipPurchaseBean.getVipPrivileges();
        // With no privileges, the privilege list gets no adapter and the click-count entry below
        // is never set up.
        if (vipPrivileges == null || vipPrivileges.size() == 0)
            return;

        // clicks and hits are always incremented together, so they hold the same counts. They are
        // compared against two different target patterns. The listener lambda captures these
        // arrays, so they last until the next showVipPurchase.
        int[] clicks = new int[vipPrivileges.size()];
        int[] targetClicks = new int[vipPrivileges.size()];
        int[] hits = new int[vipPrivileges.size()];
        int[] targetHits = new int[vipPrivileges.size()];
        // With 3 privileges, targetClicks is [1, 2, 3] and targetHits is [3, 2, 1].
        for (int i = 0; i < vipPrivileges.size(); i++) {
            targetClicks[i] = i + 1;
            targetHits[i] = vipPrivileges.size() - i;
        }
        buyvipPrivilegeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter privilegeAdapter = new BaseQuickAdapter<VipPrivilege, BaseViewHolder>(R.layout.item_buyvip_privilege, vipPrivileges) {
            @Override
            public void convert(BaseViewHolder helper, VipPrivilege privilege) {
                CircleImageView imageView = helper.getView(R.id.item_buyvip_privilege_img);
                ImageLoader.load(privilege.getImg(), imageView);
                helper.setText(R.id.item_buyvip_privilege_title, privilege.getTitle());
                helper.setText(R.id.item_buyvip_privilege_content, privilege.getDesc());
            }
        };
        privilegeAdapter.setOnItemClickListener((adapter, view, position) -> startTestPay(clicks, hits, targetClicks, targetHits, adapter, view, position));
        buyvipPrivilegeRecyclerview.setAdapter(privilegeAdapter);
    }

    /**
     * 隐藏的测试支付入口：
     * 第i条vip特权点击i+1次后，拉起1元测试支付页面
     * 第i条vip特权点击(总数-i)次后，拉起0.1元测试支付页面
     */
    private void startTestPay(int[] clicks, int[] hits, int[] targetClicks, int[] targetHits, BaseQuickAdapter adapter, View view, int position) {
        // A match needs the counts to be exactly equal. One tap too many on an item spoils the
        // pattern until the data is loaded again. With 1 privilege, both targets are [1], so the
        // first tap matches both and the click branch wins.
        ++clicks[position];
        ++hits[position];
        boolean click = Arrays.equals(clicks, targetClicks);
        boolean hit = Arrays.equals(hits, targetHits);
        // Only the tap that completes a pattern opens the page. The next tap changes the counts
        // and breaks the match again.
        if (click || hit) {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.buyvip));
            bundle.putString("service", click ? "测试商品" : "5钻石");
            bundle.putString("amount", click ? "1元" : "0.1元");
            bundle.putString("pid", click ? "100" : "000");
            bundle.putBoolean("showAlipay", true);
            bundle.putBoolean("showWeixin", true);
            bundle.putBoolean("telephoneFee", false);
            bundle.putString("alipayDesc", "");
            bundle.putString("weixinDesc", "");
            bundle.putSerializable("pay_entity", payEntry);
            openActivity(BuyVipPayActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check is needed because the binding's unbind sets this field to null.
        if (buyvipTelfeeRecyclerview != null)
            buyvipTelfeeRecyclerview.stop();
    }

    @Override
    public final void goBack() {
        super.goBack();
        // Besides the usual back step, this opens MainActivity when it is not in ActivityStack, so
        // leaving this screen lands on the main screen.
        if (!ActivityStack.getInstance().contains(MainActivity.class))
            openActivity(MainActivity.class);
    }

    /**
     * This is the launch path that puts the "pay_entity" extra initData depends on.
     */
    public static void start(Context context, PayEntry payEntry) {
        Intent intent = new Intent(context, BuyVipActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pay_entity", payEntry);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
