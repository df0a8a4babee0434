/*
 * Lists coin income or expense records, chosen by the "type" extra, in a list with pull-to-refresh
 * and paging. initData builds one RecordRequest for that type. It passes that request to
 * IncomeExpendPresenter for the first load, retries, refreshes and further pages. The presenter
 * answers through showLoading, showError and showRecords. A refresh replaces the rows and decides
 * whether more pages can load, while a load-more appends rows; StatusView covers the list with
 * loading or error pages only while it has no rows.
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
import com.evsalia.secretchat.contract.IncomeExpendContract;
import com.evsalia.secretchat.bean.emums.ConsumeType;
import com.evsalia.secretchat.bean.request.RecordRequest;
import com.evsalia.secretchat.bean.response.CoinRecordResponse;
import com.evsalia.secretchat.presenter.IncomeExpendPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.adapter.IncomeExpendAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class IncomeExpendActivity extends BaseActivity2
        implements BaseQuickAdapter.OnItemChildClickListener, IncomeExpendContract.IncomeExpendView {

    @BindView(R.id.incomeexpend_coin)
    TextView incomeexpendCoin;
    @BindView(R.id.incomeexpend_coin_tv)
    TextView incomeexpendCoinTv;
    @BindView(R.id.incomeexpend_recyclerview)
    RecyclerView incomeexpendRecyclerview;
    @BindView(R.id.incomeexpend_refresh)
    SmartRefreshLayout incomeexpendRefresh;

    /**
     * Built once from the screen's type, and the same instance is passed to every load call.
     */
    private RecordRequest recordRequest;
    private StatusView statusView;
    private IncomeExpendAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_incomeexpend;
    }

    @Override
    public void initData() {
        // valueOf needs the extra to match a ConsumeType constant name exactly; a missing or
        // unknown value throws, and the screen does not start.
        ConsumeType type = ConsumeType.valueOf(getIntent().getExtras().getString("type"));
        // Every type other than INCOME gets the expense title and the expense label.
        setTitle(type == ConsumeType.INCOME ? R.string.income_detail : R.string.expend_detail);
        recordRequest = new RecordRequest(type);
        incomeexpendCoinTv.setText(getString(type == ConsumeType.INCOME ?
                R.string.incomecoin_ge : R.string.expendcoin_ge));
        // StatusView is built over the refresh layout, so its loading, error and empty pages take
        // the list's place; its retry reloads from the first page.
        statusView = StatusView.create(incomeexpendRefresh, new ViewClickBinder() {
            @Override
            public final void bind(View view) {
                view.setOnClickListener(v -> onRetryClick(v));
            }

            private void onRetryClick(View v) {
                ((IncomeExpendPresenter) presenter).loadRecords(recordRequest, true);
            }
        });
        // onRefresh reloads from the start (refresh = true), and onLoadMore asks for the following page
        // (refresh = false).
        incomeexpendRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                ((IncomeExpendPresenter) presenter).loadRecords(recordRequest, false);
            }

            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                ((IncomeExpendPresenter) presenter).loadRecords(recordRequest, true);
            }
        });
        adapter = new IncomeExpendAdapter();
        adapter.setOnItemChildClickListener(this);
        incomeexpendRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        incomeexpendRecyclerview.addItemDecoration(new DividerDecoration(this));
        // The adapter is attached before the first load is requested, so the size checks in
        // showLoading and showError always have a list to read.
        incomeexpendRecyclerview.setAdapter(adapter);

        ((IncomeExpendPresenter) presenter).loadRecords(recordRequest, true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public final void showLoading() {
        // Full-page loading appears only when no rows are shown; during pull-to-refresh or
        // load-more, the existing rows stay visible.
        if (adapter.getData().size() == 0) {
            statusView.showLoading();
        }
    }

    @Override
    public final void showError(String msg) {
        // Stops both the refresh and the load-more indicators, because the failed request could be
        // either one.
        incomeexpendRefresh.finishRefresh();
        incomeexpendRefresh.finishLoadMore();
        // When rows are already shown, the error is only toasted and the list is kept.
        if (adapter.getData().size() == 0) {
            statusView.showError();
        }
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void showRecords(CoinRecordResponse recordResponse, boolean refresh) {
        // The coin total is rewritten on every response, including load-more pages.
        incomeexpendCoin.setText(recordResponse.getCount()+"");
        statusView.showContent();
        // On refresh, 10 or more returned rows enable load-more and 7 disable it; only the next
        // refresh changes this flag, never a load-more response.
        if (refresh) {
            incomeexpendRefresh.finishRefresh();
            // An empty or null first page shows the empty view and returns before the adapter data
            // or the load-more flag are touched.
            if (recordResponse.getList() == null || recordResponse.getList().size() == 0) {
                statusView.showEmpty();
                return;
            }
            // 满一页时允许继续加载
            incomeexpendRefresh.setEnableLoadMore(recordResponse.getList().size() >= 10);
            statusView.showContent();
            adapter.replaceData(recordResponse.getList());
        } else {
            incomeexpendRefresh.finishLoadMore();
            // An empty further page keeps the current rows and only toasts no_more_data.
            if (recordResponse.getList() == null || recordResponse.getList().size() == 0) {
                DialogHelper.dismissDialog();
                ToastUtils.show(this, R.string.no_more_data);
                return;
            }
            // Appends after the current rows; a first page of 10 followed by a page of 4 leaves 14
            // rows.
            adapter.addData(recordResponse.getList());
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        // initData and the listeners cast presenter to IncomeExpendPresenter, so that is the type
        // created here.
        return new IncomeExpendPresenter();
    }
}
