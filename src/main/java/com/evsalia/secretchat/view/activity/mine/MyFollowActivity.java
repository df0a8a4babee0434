/*
 * Lists the users the current user follows, with pull to refresh and paging. A tap on a row opens
 * that user's profile. A tap on a child view inside a row sends the user's id and row position to
 * the presenter's follow call. List loads are answered through showListLoading, showLoadFailed and
 * onFollowLoaded. Row actions are answered through showWaiting, onActionFailed and
 * onUnfollowSuccess, and onUnfollowSuccess removes the row at the given position. The status view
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
import com.evsalia.secretchat.contract.MyFollowContract;
import com.evsalia.secretchat.bean.response.FollowUser;
import com.evsalia.secretchat.bean.response.MyFollowResponse;
import com.evsalia.secretchat.presenter.MyFollowPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.activity.user.PersonHomeActivity;
import com.evsalia.secretchat.view.adapter.MyFollowAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MyFollowActivity extends BaseActivity2 implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, MyFollowContract.View {
    @BindView(R.id.myfollow_recyclerview)
    RecyclerView myfollowRecyclerview;
    @BindView(R.id.myfollow_refresh)
    SmartRefreshLayout myfollowRefresh;
    private MyFollowAdapter myFollowAdapter;
    private StatusView statusView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myfollow;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new MyFollowPresenter();
    }

    @Override
    public void initData() {
        setTitle(R.string.my_follow);
        // A click on the view passed to the binder reloads page one.
        statusView = StatusView.create(myfollowRefresh, new ViewClickBinder() {
            @Override
            public void bind(View convertView) {
                convertView.setOnClickListener((View v) -> ((MyFollowPresenter) presenter).loadFollows(true));
            }
        });

        // Pulling down requests page one with refresh set to true. Pulling up requests the next
        // page with refresh set to false, which onFollowLoaded adds to the end.
        myfollowRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((MyFollowPresenter) presenter).loadFollows(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((MyFollowPresenter) presenter).loadFollows(false);
            }
        });

        // Whole-row clicks open the profile. Clicks on child views that the adapter registers go
        // to onItemChildClick instead.
        myFollowAdapter = new MyFollowAdapter();
        myFollowAdapter.setOnItemChildClickListener(this);
        myFollowAdapter.setOnItemClickListener(this);
        myfollowRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        myfollowRecyclerview.addItemDecoration(new DividerDecoration(this));
        myfollowRecyclerview.setAdapter(myFollowAdapter);
        ((MyFollowPresenter) presenter).loadFollows(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The profile screen receives the followed user's id under the key "uid".
        bundle.putString("uid", ((FollowUser) myFollowAdapter.getItem(position)).getId());
        openActivity(PersonHomeActivity.class, bundle);
    }

    /**
     * The row position travels with the id, and onUnfollowSuccess later removes a position from
     * this same adapter.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ((MyFollowPresenter) presenter).follow(((FollowUser) myFollowAdapter.getData().get(position)).getId(), position);
    }

    @Override
    public final void showListLoading() {
        // The full-screen loading state appears only while the list is empty.
        if (myFollowAdapter.getData().size() == 0)
            statusView.showLoading();

    }

    @Override
    public final void showLoadFailed(String msg) {
        // Both indicators are stopped because the failure callback does not say which request
        // failed.
        myfollowRefresh.finishRefresh();
        myfollowRefresh.finishLoadMore();
        if (myFollowAdapter.getData().size() == 0)
            statusView.showError();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void onFollowLoaded(MyFollowResponse response, boolean isRefresh) {
        // Showing content first clears any loading or error state, and the empty branch overrides
        // it when needed.
        statusView.showContent();
        if (isRefresh) {
            myfollowRefresh.finishRefresh();
            // A null or empty first page shows the empty state without replacing the adapter's
            // rows.
            if (response.getList() == null || response.getList().size() == 0) {
                statusView.showEmpty();
            } else {
                // Load more is allowed only when page one has at least 10 users. For example, 10
                // users enable it and 6 disable it.
                myfollowRefresh.setEnableLoadMore(response.getList().size() >= 10);
                statusView.showContent();
                myFollowAdapter.replaceData(response.getList());
            }
        } else {
            myfollowRefresh.finishLoadMore();
            // An empty later page keeps the rows and shows a no-more toast. Load more stays
            // enabled, so a further pull repeats the request.
            if (response.getList() == null || response.getList().size() == 0) {
                DialogHelper.dismissDialog();
                ToastUtils.show(this, R.string.no_more_data);
            }else {
                myFollowAdapter.addData(response.getList());
            }

        }
    }

    @Override
    public final void showWaiting() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onActionFailed(String msg) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void onUnfollowSuccess(int position) {
        hideLoading();
        // The row is removed by position. If it was the last one, the empty state replaces the
        // list.
        myFollowAdapter.remove(position);
        if (myFollowAdapter.getData().size() == 0) {
            statusView.showEmpty();
        }
    }
}
