/*
 * Shows the recharge record list with pull-to-refresh and paging, loaded through
 * RechargeRecordPresenter. loadRecords takes true for the first page and false for the next one.
 * The presenter replies through showLoading, showError and showRecords. A refresh replaces the
 * rows and decides whether more can load, and a load-more appends rows. The recharge amount label
 * is rewritten from every response.
 */
package com.evsalia.secretchat.view.activity.wallet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.widgets.DividerDecoration;
import com.comm.lib.view.widgets.status.StatusView;
import com.comm.lib.view.widgets.status.ViewClickBinder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.contract.RechargeRecordContract;
import com.evsalia.secretchat.bean.response.RechargeRecordResponse;
import com.evsalia.secretchat.presenter.RechargeRecordPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.adapter.RechargeRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class RechargeRecordActivity extends BaseActivity2
        implements BaseQuickAdapter.OnItemChildClickListener, RechargeRecordContract.RechargeRecordView {

    @BindView(R.id.recharge_record_recyclerview)
    RecyclerView rechargeRecordRecyclerview;
    @BindView(R.id.recharge_record_refresh)
    SmartRefreshLayout rechargeRecordRefresh;
    @BindView(R.id.rechargerecord_amount)
    TextView rechargerecordAmount;

    private StatusView statusView;
    private RechargeRecordAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_rechargerecord;
    }

    @Override
    public final void initData() {
        setTitle(R.string.recharge_record);
        // StatusView sits over the refresh layout, and its retry view reloads the first page.
        statusView = StatusView.create(rechargeRecordRefresh, new ViewClickBinder() {
            @Override
            public final void bind(View view) {
                view.setOnClickListener(v -> onRetryClick(v));
            }

            private void onRetryClick(View v) {
                ((RechargeRecordPresenter) presenter).loadRecords(true);
            }
        });
        // onRefresh reloads from the start (true), and onLoadMore asks for the following page (false).
        rechargeRecordRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                ((RechargeRecordPresenter) presenter).loadRecords(false);
            }

            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                ((RechargeRecordPresenter) presenter).loadRecords(true);
            }
        });
        adapter = new RechargeRecordAdapter();
        adapter.setOnItemChildClickListener(this);
        rechargeRecordRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        rechargeRecordRecyclerview.addItemDecoration(new DividerDecoration(this));
        // The adapter is attached before the first load, so showLoading and showError can check
        // its size.
        rechargeRecordRecyclerview.setAdapter(adapter);

        ((RechargeRecordPresenter) presenter).loadRecords(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public final void showLoading() {
        // Full-page loading only when no rows are shown; otherwise the list stays visible during
        // refresh or load-more.
        if (adapter.getData().size() == 0) {
            statusView.showLoading();
        }
    }

    @Override
    public final void showError(String msg) {
        // Stops both indicators, since either a refresh or a load-more may have failed.
        rechargeRecordRefresh.finishRefresh();
        rechargeRecordRefresh.finishLoadMore();
        // When rows exist, the error is only toasted and the list stays.
        if (adapter.getData().size() == 0) {
            statusView.showError();
        }
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void showRecords(RechargeRecordResponse recordResponse, boolean refresh) {
        // The amount is rewritten on every response, including load-more pages.
        rechargerecordAmount.setText(recordResponse.gettRecharge()+"");
        statusView.showContent();
        // On refresh, 10 or more returned rows enable load-more and fewer disable it; load-more
        // responses leave the flag as it is.
        if (refresh) {
            rechargeRecordRefresh.finishRefresh();
            // An empty or null first page shows the empty view and returns without changing the
            // adapter data or the load-more flag.
            if (recordResponse.getList() == null || recordResponse.getList().size() == 0) {
                statusView.showEmpty();
                return;
            }
            // 满一页时允许继续加载
            rechargeRecordRefresh.setEnableLoadMore(recordResponse.getList().size() >= 10);
            statusView.showContent();
            adapter.replaceData(recordResponse.getList());
        } else {
            rechargeRecordRefresh.finishLoadMore();

            // An empty next page keeps the current rows and toasts no_more_data.
            if (recordResponse.getList() == null || recordResponse.getList().size() == 0) {
                DialogHelper.dismissDialog();
                ToastUtils.show(this, R.string.no_more_data);
                return;
            }
            // Appends the page; a first page of 10 and a next page of 6 leave 16 rows.
            adapter.addData(recordResponse.getList());
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        // initData and the listeners cast presenter to RechargeRecordPresenter, so that is the
        // type created here.
        return new RechargeRecordPresenter();
    }
}
