/*
 * Shows the VIP purchase screen. On start, and again on retry, it asks BuyVipPresenter for the
 * plan list. From that one response it fills a horizontal row of plan cards and, when the response
 * has them, a two-column grid of privileges. Tapping a plan opens BuyVipPayActivity with that
 * plan's details and the PayEntry received at launch. Any PaySuccessEvent on the event bus closes
 * this screen. StatusView switches the page between loading, error and content as the presenter
 * calls back through VipListView.
 */
package com.evsalia.secretchat.view.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.contract.BuyVipContract;
import com.evsalia.secretchat.bean.emums.PayEntry;
import com.evsalia.secretchat.bean.response.ListVipsResponse;
import com.evsalia.secretchat.bean.response.VipItem;
import com.evsalia.secretchat.bean.response.VipPrivilege;
import com.evsalia.secretchat.bean.rxbus.PaySuccessEvent;
import com.evsalia.secretchat.presenter.BuyVipPresenter;
import com.evsalia.secretchat.view.activity.MainActivity;
import com.evsalia.secretchat.view.base.BaseActivity2;

import java.util.List;

public class BuyVipV2Activity extends BaseActivity2 implements BaseQuickAdapter.OnItemClickListener,
        BuyVipContract.VipListView {
    @BindView(R.id.buyvipv2_combo_recyclerview)
    RecyclerView buyvipv2ComboRecyclerview;
    @BindView(R.id.buyvipv2_privilege_count)
    TextView buyvipv2PrivilegeCount;
    @BindView(R.id.buyvipv2_privilege_recyclerview)
    RecyclerView buyvipv2PrivilegeRecyclerview;
    private StatusView statusView;
    /**
     * Read once from the launch extras in initData and forwarded unchanged to the payment screen
     * on every plan tap.
     */
    private PayEntry payEntry;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_buyvipv2;
    }

    @Override
    public final void initData() {
        setTitle(R.string.vip_recharge_v2);
        Bundle bundle = getIntent().getExtras();
        // Expects the extras bundle that start() builds; the key "pay_entity" must stay the same
        // here, in start() and in onItemClick.
        payEntry = (PayEntry) bundle.getSerializable("pay_entity");
        // The error view's click handler reloads the plan list with the same presenter call that
        // initData makes right after creating it.
        statusView = StatusView.create(this, new ViewClickBinder() {
            @Override
            public final void bind(View view) {
                view.setOnClickListener(v -> onRetryClick(v));
            }

            private void onRetryClick(View v) {
                ((BuyVipPresenter) presenter).loadVipList();
            }
        });
        ((BuyVipPresenter) presenter).loadVipList();
    }

    @Override
    public final void initListeners() {
        // 支付成功
        EventBus.subscribe(this, PaySuccessEvent.class, event -> onPaySuccess(event));
    }

    /**
     * Any PaySuccessEvent, whatever its content, ends this activity.
     */
    private void onPaySuccess(PaySuccessEvent event) throws Exception {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's own data, which for this listener is the plan list
        // given to the combo adapter in showVipList.
        VipItem paySelectBean = (VipItem) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // These keys form the contract with BuyVipPayActivity, which must read the same names;
        // showAlipay, showWeixin and telephoneFee are booleans, and the rest are strings.
        bundle.putString("title", getString(R.string.buyvip));
        bundle.putString("service", paySelectBean.getName());
        bundle.putString("amount", paySelectBean.getPrice());
        bundle.putString("pid", paySelectBean.getId());
        bundle.putBoolean("showAlipay", paySelectBean.isShowAliPay());
        bundle.putBoolean("showWeixin", paySelectBean.isShowWX());
        bundle.putBoolean("telephoneFee", paySelectBean.getTelephoneFee());
        bundle.putString("alipayDesc", paySelectBean.getAliPayDesc());
        bundle.putString("weixinDesc", paySelectBean.getWxDesc());
        bundle.putSerializable("pay_entity", payEntry);
        openActivity(BuyVipPayActivity.class, bundle);
    }

    @Override
    public final void showLoading() {
        statusView.showLoading();
    }

    @Override
    public final void showError(String msg) {
        // Switches to the error view, whose click retries loadVipList, and closes any DialogHelper
        // dialog before showing the message.
        statusView.showError();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void showVipList(ListVipsResponse listVipsResponse) {
        statusView.showContent();
        List<VipItem> comboList = listVipsResponse.getList();

        // 套餐列表
        buyvipv2ComboRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                .HORIZONTAL, false));
        // A new adapter is built on every successful load, so a retry replaces the plan list
        // rather than adding to it.
        BaseQuickAdapter mAdapter = new BaseQuickAdapter<VipItem, BaseViewHolder>(R.layout
                .item_buyvipv2_combo, comboList) {
            @Override
            protected void convert(BaseViewHolder helper, VipItem item) {
                View rootView = helper.itemView;
                // Each card gets a third of the screen width less 30dp, so three cards fit side by
                // side; on a 1080px screen at density 3 that is (1080 - 90) / 3 = 330px, and
                // integer division drops any remainder.
                rootView.getLayoutParams().width = (DensityUtils.getScreenWidth(mContext) -
                        DensityUtils.dp2px(mContext, 30.0F)) / 3;
                // Both true and false are set explicitly, because RecyclerView reuses item views
                // and a selected state left from a hot plan would otherwise stay on a reused card.
                rootView.setSelected(item.isHot());
                helper.setText(R.id.item_buyvipv2_combo_dur, item.getName());
                helper.setText(R.id.item_buyvipv2_combo_price, item.getPrice());
                helper.setText(R.id.item_buyvipv2_combo_price_month, item.getPreDay());
                helper.setText(R.id.item_buyvipv2_combo_price_discounts, item.getDesc());
                // The recommend badge is visible only for hot plans; for all other plans it is
                // removed from the layout.
                helper.setGone(R.id.item_buyvipv2_recommend, item.isHot());
            }
        };
        mAdapter.setOnItemClickListener(this);
        buyvipv2ComboRecyclerview.setAdapter(mAdapter);

        // 特权列表
        List<VipPrivilege> privilegeList = listVipsResponse.getVipPrivileges();
        // With no privilege list, the count text and grid keep what the layout defines, while the
        // plan row above is still shown.
        if (privilegeList != null) {
            // The format string gets the list size for both of its arguments, so 8 privileges fill
            // both placeholders with 8.
            buyvipv2PrivilegeCount.setText(getString(R.string.have_privilege, privilegeList.size(),
                    privilegeList.size()));
            buyvipv2PrivilegeRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
            // Reusing the variable leaves the plan adapter attached to its own RecyclerView with
            // its click listener; privilege cells get no click handling.
            mAdapter = new BaseQuickAdapter<VipPrivilege, BaseViewHolder>(R.layout
                    .item_buyvipv2_privilege, privilegeList) {
                @Override
                protected void convert(BaseViewHolder helper, VipPrivilege item) {
                    helper.setText(R.id.item_buyvipv2_privilege_title, item.getTitle());
                    helper.setText(R.id.item_buyvipv2_privilege_des, item.getDesc());
                }
            };
            buyvipv2PrivilegeRecyclerview.setAdapter(mAdapter);
        }
    }

    /**
     * initData and the retry handler cast presenter to BuyVipPresenter, so the object returned
     * here must be of that type.
     */
    @Override
    public final BasePresenter createPresenter() {
        return new BuyVipPresenter();
    }

    @Override
    public final void goBack() {
        super.goBack();
        // After the usual back handling, opens MainActivity only when ActivityStack does not
        // already hold one, so the main screen is not duplicated.
        if (!ActivityStack.getInstance().contains(MainActivity.class)) {
            openActivity(MainActivity.class);
        }
    }

    // 启动界面
    public static void start(Context context, PayEntry entry) {
        // Stores entry under "pay_entity", the key initData reads back, so the two must change
        // together.
        Intent intent = new Intent(context, BuyVipV2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pay_entity", entry);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
