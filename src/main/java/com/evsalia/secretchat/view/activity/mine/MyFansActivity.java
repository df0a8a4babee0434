/*
 * Lists the users who follow the current user, with pull to refresh and paging, and a tap on a row
 * opens that user's profile. initData sets up the status view, the refresh callbacks and the
 * adapter, then loads page one. The presenter replies through showListLoading, showLoadFailed and
 * onFansLoaded, and the refresh flag chooses between replacing and adding rows. The status view
 * covers the list only while the adapter is empty.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.widgets.DividerDecoration;
import com.comm.lib.view.widgets.status.StatusView;
import com.comm.lib.view.widgets.status.ViewClickBinder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.contract.MyFansContract;
import com.evsalia.secretchat.bean.response.MyFansResponse;
import com.evsalia.secretchat.bean.response.SPUser;
import com.evsalia.secretchat.presenter.MyFansPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.activity.user.PersonHomeActivity;
import com.evsalia.secretchat.view.adapter.MyFansAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MyFansActivity extends BaseActivity2 implements BaseQuickAdapter.OnItemClickListener, MyFansContract.View {
    @BindView(R.id.myfans_recyclerview)
    RecyclerView myfansRecyclerview;
    @BindView(R.id.myfans_refresh)
    SmartRefreshLayout myfansRefresh;
    private MyFansAdapter myFansAdapter;
    private StatusView statusView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_myfans;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new MyFansPresenter();
    }

    @Override
    public final void initData() {
        setTitle(R.string.who_followme);

        // A click on the view passed to the binder reloads page one.
        statusView = StatusView.create(MyFansActivity.this, new ViewClickBinder() {
            @Override
            public void bind(View convertView) {
                convertView.setOnClickListener((View v) -> ((MyFansPresenter) presenter).loadFans(true));
            }
        });

        // Pulling down requests page one with refresh set to true. Pulling up requests the next
        // page with refresh set to false, and onFansLoaded adds those rows to the end.
        myfansRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((MyFansPresenter) presenter).loadFans(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((MyFansPresenter) presenter).loadFans(false);
            }
        });

        // The adapter must exist before the first load, since each callback reads its row count.
        myFansAdapter = new MyFansAdapter();
        myFansAdapter.setOnItemClickListener(this);
        myfansRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        myfansRecyclerview.addItemDecoration(new DividerDecoration(this));
        myfansRecyclerview.setAdapter(myFansAdapter);

        ((MyFansPresenter) presenter).loadFans(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The profile screen receives the fan's id under the key "uid".
        bundle.putString("uid", ((SPUser) myFansAdapter.getItem(position)).getId());
        openActivity(PersonHomeActivity.class, bundle);
    }

    @Override
    public final void showListLoading() {
        // The full-screen loading state appears only when no rows are shown. Otherwise the refresh
        // header alone shows progress.
        if (myFansAdapter.getData().size() == 0)
            statusView.showLoading();
    }

    @Override
    public final void showLoadFailed(String msg) {
        // Both indicators are stopped because the failure callback does not say which kind of
        // request failed.
        myfansRefresh.finishRefresh();
        myfansRefresh.finishLoadMore();
        if (myFansAdapter.getData().size() == 0)
            statusView.showError();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void onFansLoaded(MyFansResponse response, boolean isRefresh) {
        // Showing content first clears any loading or error state, and the empty branch overrides
        // it when needed.
        statusView.showContent();
        if (isRefresh) {
            myfansRefresh.finishRefresh();
            // A null or empty first page shows the empty state. The adapter's rows are not
            // replaced in this branch.
            if (response.getList() == null || response.getList().size() == 0) {
                statusView.showEmpty();
            } else {
                // Load more is allowed only when page one holds at least 10 fans. For example, 12
                // fans enable it and 4 disable it.
                myfansRefresh.setEnableLoadMore(response.getList().size() >= 10);
                statusView.showContent();
                myFansAdapter.replaceData(response.getList());
            }
        } else {
            myfansRefresh.finishLoadMore();
            // An empty later page keeps the rows and shows a no-more toast. Load more is not
            // switched off here, so pulling again repeats the request.
            if (response.getList() == null || response.getList().size() == 0) {
                DialogHelper.dismissDialog();
                ToastUtils.show(this, R.string.no_more_data);
            }else {
                myFansAdapter.addData(response.getList());
            }

        }
    }
}
