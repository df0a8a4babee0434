package com.evsalia.secretchat.view.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.widgets.ListDividerDecoration;
import com.comm.lib.view.widgets.status.StatusLayout;
import com.comm.lib.view.widgets.status.ViewClickBinder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.common.DialogHelper;
import com.evsalia.secretchat.contract.MyFansContract;
import com.evsalia.secretchat.bean.response.MyFansResponse;
import com.evsalia.secretchat.bean.response.SPUser;
import com.evsalia.secretchat.presenter.MyFansPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.activity.user.PersonHomeActivity;
import com.evsalia.secretchat.view.adapter.MyFansAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.e_2;

/**
 * Lists users who follow the current user. Tapping a row opens that user's profile.
 */
public class MyFansActivity extends BaseActivity2 implements BaseQuickAdapter.OnItemClickListener, MyFansContract.View {
    @BindView(R.id.myfans_recyclerview)
    RecyclerView myfansRecyclerview;
    @BindView(R.id.myfans_refresh)
    SmartRefreshLayout myfansRefresh;
    private MyFansAdapter myFansAdapter;
    private StatusLayout statusView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_myfans;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new MyFansPresenter();
    }

    @Override
    public final void initViews() {
        setTitleText(R.string.who_followme);

        // Unlike the other list screens, this status layout attaches to the whole activity rather
        // than wrapping the refresh layout. Retry reloads from the start.
        statusView = StatusLayout.attach(MyFansActivity.this, new ViewClickBinder() {
            @Override
            public void bindRetry(View convertView) {
                convertView.setOnClickListener((View v) -> ((MyFansPresenter) presenter).loadFans(true));
            }
        });

        // A refresh reloads from the start (true). The second callback asks for the next page
        // (false).
        myfansRefresh.a(new e_2() {
            @Override
            public void onRefresh(i refreshLayout) {
                ((MyFansPresenter) presenter).loadFans(true);
            }

            @Override
            public void vd() {
                ((MyFansPresenter) presenter).loadFans(false);
            }
        });

        myFansAdapter = new MyFansAdapter();
        myFansAdapter.setOnItemClickListener(this);
        myfansRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        myfansRecyclerview.addItemDecoration(new ListDividerDecoration(this));
        myfansRecyclerview.setAdapter(myFansAdapter);

        ((MyFansPresenter) presenter).loadFans(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The profile screen receives the user id under the key "uid".
        bundle.putString("uid", ((SPUser) myFansAdapter.getItem(position)).getId());
        openActivity(PersonHomeActivity.class, bundle);
    }

    @Override
    public final void showListLoading() {
        // The full-screen spinner shows only while the list is empty.
        if (myFansAdapter.getData().size() == 0)
            statusView.showLoading();
    }

    @Override
    public final void showLoadFailed(String msg) {
        // The error state takes over only when there are no rows. The message is always toasted.
        if (myFansAdapter.getData().size() == 0)
            statusView.showError();
        DialogHelper.getInstance();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void onFansLoaded(MyFansResponse response, boolean isRefresh) {
        statusView.showContent();
        if (isRefresh) {
            myfansRefresh.wW();
            // A null or empty list on refresh shows the empty state.
            if (response.getList() == null || response.getList().size() == 0) {
                statusView.showEmpty();
            } else {
                // The flag is true when this page has 10 or more rows: 10 gives true, 9 gives
                // false.
                myfansRefresh.au(response.getList().size() >= 10);
                statusView.showContent();
                myFansAdapter.replaceData(response.getList());
            }
        } else {
            myfansRefresh.wX();
            // An empty next page only toasts and leaves the rows unchanged.
            if (response.getList().size() == 0) {
                DialogHelper.getInstance();
                ToastUtils.show(this, R.string.no_more_data);
            }else {
                myFansAdapter.addData(response.getList());
            }

        }
    }
}
