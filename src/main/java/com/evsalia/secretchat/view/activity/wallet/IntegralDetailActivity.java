/*
 * Shows the points record list with pull-to-refresh and paging, loaded through
 * IntegralDetailPresenter. loadPoints takes only a flag: true asks for the first page and false
 * asks for the next one. The presenter answers through showLoading, showError and showRecords; a
 * refresh replaces the rows and sets whether more can load, and a load-more appends them. The
 * points total is updated only from first-page responses.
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
import com.evsalia.secretchat.contract.IntegralDetailContract;
import com.evsalia.secretchat.bean.response.PointRecordResponse;
import com.evsalia.secretchat.presenter.IntegralDetailPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.adapter.IntegralDetailAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class IntegralDetailActivity extends BaseActivity2
        implements BaseQuickAdapter.OnItemChildClickListener, IntegralDetailContract.IntegralDetailView {

    @BindView(R.id.integraldetail_coin)
    TextView integraldetailCoin;
    @BindView(R.id.integraldetail_recyclerview)
    RecyclerView integraldetailRecyclerview;
    @BindView(R.id.integraldetail_refresh)
    SmartRefreshLayout integraldetailRefresh;

    private StatusView statusView;
    private IntegralDetailAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_integraldetail;
    }

    @Override
    public final void initData() {
        setTitle(R.string.integral_detail);
        // The error view's retry reloads the first page, as pull-to-refresh does.
        statusView = StatusView.create(integraldetailRefresh, new ViewClickBinder() {
            @Override
            public final void bind(View view) {
                view.setOnClickListener(v -> onRetryClick(v));
            }

            private void onRetryClick(View v) {
                ((IntegralDetailPresenter) presenter).loadPoints(true);
            }
        });
        // onRefresh reloads from the start (true), and onLoadMore asks for the following page (false).
        integraldetailRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                ((IntegralDetailPresenter) presenter).loadPoints(false);
            }

            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                ((IntegralDetailPresenter) presenter).loadPoints(true);
            }
        });
        adapter = new IntegralDetailAdapter();
        adapter.setOnItemChildClickListener(this);
        integraldetailRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        integraldetailRecyclerview.addItemDecoration(new DividerDecoration(this));
        // The adapter is attached before the first load, so the size checks in showLoading and
        // showError have a list to read.
        integraldetailRecyclerview.setAdapter(adapter);

        ((IntegralDetailPresenter) presenter).loadPoints(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public final void showLoading() {
        // The full-page spinner appears only for an empty list; a refresh or load-more over shown
        // rows keeps them visible.
        if (adapter.getData().size() == 0) {
            statusView.showLoading();
        }
    }

    @Override
    public final void showError(String msg) {
        // Both indicators are stopped because the failed call could have been a refresh or a
        // load-more.
        integraldetailRefresh.finishRefresh();
        integraldetailRefresh.finishLoadMore();
        // With rows on screen, the failure is only toasted.
        if (adapter.getData().size() == 0) {
            statusView.showError();
        }
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void showRecords(PointRecordResponse recordResponse, boolean refresh) {
        statusView.showContent();
        // A refresh returning 10 or more rows enables load-more and fewer disables it; load-more
        // responses never change that flag.
        if (refresh) {
            // The total comes only from first-page responses, so later pages leave it as it was.
            integraldetailCoin.setText(recordResponse.getCount()+"");
            integraldetailRefresh.finishRefresh();
            // An empty first page shows the empty view and leaves the adapter data and the
            // load-more flag unchanged.
            if (recordResponse.getList() == null || recordResponse.getList().size() == 0) {
                statusView.showEmpty();
                return;
            }
            // 满一页时允许继续加载
            integraldetailRefresh.setEnableLoadMore(recordResponse.getList().size() >= 10);
            statusView.showContent();
            adapter.replaceData(recordResponse.getList());
        } else {
            integraldetailRefresh.finishLoadMore();

            // An empty next page keeps the current rows and toasts no_more_data.
            if (recordResponse.getList() == null || recordResponse.getList().size() == 0) {
                DialogHelper.dismissDialog();
                ToastUtils.show(this, R.string.no_more_data);
                return;
            }
            // Appends the page; 10 rows followed by a page of 3 gives 13.
            adapter.addData(recordResponse.getList());
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        // The casts in initData and its listeners rely on this being an IntegralDetailPresenter.
        return new IntegralDetailPresenter();
    }
}
