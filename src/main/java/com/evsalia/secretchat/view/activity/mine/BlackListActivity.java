/*
 * Shows the user's blocked accounts in a list with pull to refresh and paging, and lets a long
 * press unblock one. initData sets up the status view, the refresh and load-more callbacks and the
 * adapter, then asks the presenter for the first page. The presenter answers through
 * showListLoading, showLoadFailed and onBlockUsersLoaded, and the refresh flag decides whether the
 * new rows replace the adapter's rows or are added to them. An unblock goes from a confirmation
 * dialog to the presenter with the row's id and position, and onUnblockSuccess removes the row at
 * that position. The status view covers the list only while the adapter holds no rows.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.widgets.DividerDecoration;
import com.comm.lib.view.widgets.status.StatusView;
import com.comm.lib.view.widgets.status.ViewClickBinder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.contract.BlackListContract;
import com.evsalia.secretchat.bean.response.BlockUserResponse;
import com.evsalia.secretchat.presenter.BlackListPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.adapter.BlackListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends BaseActivity2 implements BaseQuickAdapter.OnItemLongClickListener, BlackListContract.View {
    @BindView(R.id.blacklist_recyclerview)
    RecyclerView blacklistRecyclerview;
    @BindView(R.id.blacklist_refresh)
    SmartRefreshLayout blacklistRefresh;

    /**
     * Each callback below reads this adapter's row count to decide whether the list counts as
     * empty.
     */
    private BlackListAdapter blackListAdapter;
    /**
     * Switches the area around the refresh layout between loading, error, empty and content
     * states. initData must create it before any presenter callback reaches it.
     */
    private StatusView statusView;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new BlackListPresenter();
    }

    @Override
    public final void initData() {
        setTitle(R.string.blockusers);

        // A click on the view passed to the binder reloads from the first page with refresh set to
        // true.
        statusView = StatusView.create(blacklistRefresh, new ViewClickBinder() {
            @Override
            public void bind(View convertView) {
                convertView.setOnClickListener((View v) -> ((BlackListPresenter) presenter).loadBlockUsers(true));

            }
        });

        // Pulling down reloads page one with refresh set to true. Pulling up asks for the next
        // page with refresh set to false, and onBlockUsersLoaded adds those rows to the end.
        blacklistRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((BlackListPresenter) presenter).loadBlockUsers(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((BlackListPresenter) presenter).loadBlockUsers(false);
            }
        });

        // The adapter is attached before the first load is issued, because every presenter
        // callback reads its data size.
        blackListAdapter = new BlackListAdapter();
        blackListAdapter.setOnItemLongClickListener(this);
        blacklistRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        blacklistRecyclerview.addItemDecoration(new DividerDecoration(this));
        blacklistRecyclerview.setAdapter(blackListAdapter);

        ((BlackListPresenter) presenter).loadBlockUsers(true);
    }

    @Override
    public final void showListLoading() {
        // Only an empty list gets the full-screen loading state. When rows are already on screen,
        // a refresh keeps them visible under the refresh header.
        if (blackListAdapter.getData().size() == 0)
            statusView.showLoading();

    }

    @Override
    public final void showLoadFailed(String msg) {
        // Both indicators are stopped because the failure callback does not say whether a refresh
        // or a load-more failed.
        blacklistRefresh.finishRefresh();
        blacklistRefresh.finishLoadMore();
        if (blackListAdapter.getData().size() == 0)
            statusView.showError();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void onBlockUsersLoaded(List<BlockUserResponse> list, boolean ifRefresh) {
        // Showing content first clears any earlier loading or error state. The empty branch below
        // then overrides it when needed.
        statusView.showContent();
        if (ifRefresh) {
            blacklistRefresh.finishRefresh();
            if (list == null || list.size() == 0) {
                // An empty first page also clears the adapter, so rows from the previous load do
                // not stay behind the empty state.
                blackListAdapter.replaceData(new ArrayList<>());
                statusView.showEmpty();
            } else {
                statusView.contentView.setPadding(0, 0, 0, 0);
                // Load more stays on only when page one holds at least 10 rows. For example, 12
                // rows enable it and 7 rows disable it, so a short page is treated as the last.
                blacklistRefresh.setEnableLoadMore(list.size() >= 10);
                statusView.showContent();
                blackListAdapter.replaceData(list);
            }
        } else {
            blacklistRefresh.finishLoadMore();
            // An empty later page keeps the current rows and only shows a no-more toast. Load more
            // is not switched off here, so each further pull repeats the request and the toast.
            if (list == null || list.size() == 0) {
                DialogHelper.dismissDialog();
                ToastUtils.show(this, R.string.no_more_data);
            }else {
                blackListAdapter.addData(list);
            }

        }
    }

    @Override
    public final void showWaiting() {
        showLoading(R.string.waitting);

    }

    @Override
    public final void onUnblockFailed(String msg) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void onUnblockSuccess(int position) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, R.string.unblock_success);
        // The row is removed first. If it was the last one, the empty state then replaces the
        // list.
        blackListAdapter.remove(position);
        if (blackListAdapter.getData().size() == 0)
            statusView.showEmpty();

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read before the dialog opens, so the confirm lambda captures the user and
        // position as they were at long-press time.
        BlockUserResponse blockUserResponse = (BlockUserResponse) this.blackListAdapter.getData().get(position);
        String msg = getString(R.string.str_unlock_user_desc, blockUserResponse.getName());
        new MaterialDialog.Builder(this)
                .title(R.string.title_unblock_user)
                .content(msg)
                .positiveText(R.string.confirm)
                .onPositive((MaterialDialog dialog, DialogAction action) -> unblockUser(blockUserResponse, position, dialog, action))
                .build()
                .show();
        // Returning true consumes the long press.
        return true;
    }

    /**
     * Only the blocked user's id and the row position go to the presenter. onUnblockSuccess later
     * removes the position it is given from this adapter.
     */
    private void unblockUser(BlockUserResponse blockUserResponse, int position, MaterialDialog dialog, DialogAction action) {
        ((BlackListPresenter) presenter).unBlockUser(blockUserResponse.getId(), position);
    }
}
