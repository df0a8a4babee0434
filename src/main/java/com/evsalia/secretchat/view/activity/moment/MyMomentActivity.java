/*
 * Shows the user's own moments in a list with pull-to-refresh and load-more, backed by
 * `MomentListPresenter`. `initData` wires a `StatusView` for the loading, empty, error and content
 * states, then the refresh listeners and the adapter, and finally asks for the first page. The
 * presenter answers through the `MomentView` callbacks, which update the adapter and the status
 * view. Tapping a row opens its detail screen. Tapping the row's image opens the video player, and
 * the delete control removes the moment after a confirmation dialog.
 */
package com.evsalia.secretchat.view.activity.moment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.widgets.status.StatusView;
import com.comm.lib.view.widgets.status.ViewClickBinder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.contract.MyMomentContract;
import com.evsalia.secretchat.bean.response.MomentBean;
import com.evsalia.secretchat.presenter.MomentListPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.activity.other.VideoPlayActivity;
import com.evsalia.secretchat.view.adapter.MomentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyMomentActivity extends BaseActivity2 implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, MyMomentContract.MomentView {
    @BindView(R.id.mymoment_recyclerview) RecyclerView mymomentRecyclerview;
    @BindView(R.id.mymoment_refresh) SmartRefreshLayout mymomentRefresh;

    private MomentAdapter momentAdapter;

    /**
     * Created in `initData`; the loading, error, loaded and removed callbacks all use it, so they
     * need `initData` to have run first.
     */
    private StatusView stateView;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_mymoment;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new MomentListPresenter();
    }

    @Override
    public final void initData() {
        setTitle(R.string.my_dynamic);

        stateView = StatusView.create(mymomentRefresh, new ViewClickBinder() {
            @Override
            public final void bind(View view) {
                // The view handed to `bind` gets a click listener that reloads from the first
                // page, the same call a pull-to-refresh makes.
                view.setOnClickListener(this::onRetryClick);
            }

            private void onRetryClick(View view) {
                ((MomentListPresenter) presenter).loadMoments(true);
            }
        });

        mymomentRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                ((MomentListPresenter) presenter).loadMoments(true);
            }

            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                ((MomentListPresenter) presenter).loadMoments(false);
            }
        });

        // The adapter starts with an empty list, so the first `showLoading` call finds zero items
        // and shows the full-screen loading state.
        momentAdapter = new MomentAdapter(new ArrayList<>());
        mymomentRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        momentAdapter.setOnItemChildClickListener(this);
        momentAdapter.setOnItemClickListener(this);

        mymomentRecyclerview.setAdapter(momentAdapter);


        ((MomentListPresenter) presenter).loadMoments(true);
    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // `position` indexes the adapter's data directly. The detail screen receives the moment id
        // and this position.
        MomentBean momentBean = (MomentBean) momentAdapter.getData().get(position);

        Bundle bundle = new Bundle();
        bundle.putString("id", momentBean.getId());
        bundle.putInt("position",position);
        openActivity(MomentDetailActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_moment_img:
                Bundle bundle = new Bundle();
                // The video URL is the key of the moment's first media entry, and the description
                // is the moment's text.
                bundle.putString("url",((MomentBean)momentAdapter.getItem(position)).getMedias().get(0).getKey());
                bundle.putString("des",((MomentBean)momentAdapter.getItem(position)).getContent());
                openActivity(VideoPlayActivity.class,bundle);
                break;
            case R.id.item_moment_del:
                new MaterialDialog.Builder(this)
                    .content(R.string.delete_this_moment)
                    .onPositive((dialog, which) -> deleteMoment(dialog, which,view, position))
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.delete)
                    .show();
                break;
        }
    }

    /**
     * The id is read by position when the dialog is confirmed, not when it opened. The request is
     * bound to the view's lifecycle, and its result goes to MomentListPresenter.DeleteCallback along
     * with the position.
     */
    private void deleteMoment(MaterialDialog dialog, DialogAction which, View view, int position) {
        MomentListPresenter presenter = (MomentListPresenter) this.presenter;
        String id = ((MomentBean) momentAdapter.getData().get(position)).getId();
        presenter.deleteMoment(id, view, position);
    }


    @Override
    public final void showLoading() {
        // When the list already has items, the full-screen loader is skipped and the existing
        // content stays visible.
        if (momentAdapter.getData().size() == 0) {
            stateView.showLoading();
        }
    }

    @Override
    public final void onLoadError(String error) {
        // The refresh animation is stopped first. The error page replaces the list only when
        // nothing is loaded; otherwise the old items stay and only the toast appears.
        mymomentRefresh.finishRefresh();
        if (momentAdapter.getData().size() == 0) {
            stateView.showError();
        }
        DialogHelper.dismissDialog();
        ToastUtils.show(this, error);
    }

    @Override
    public final void onMomentsLoaded(List<MomentBean> data, boolean isRefresh) {
        if (isRefresh) {
            mymomentRefresh.finishRefresh();

            // An empty first page shows the empty state and returns before `replaceData`, so the
            // adapter's current list is left untouched.
            if (data == null || data.size() == 0) {
                stateView.showEmpty();
                return;
            }
            stateView.contentView.setPadding(0, 0, 0, 0);

            // A page of fewer than 10 items is treated as the last one. For example, 10 items keep
            // load-more on, while 9 items turn it off.
            mymomentRefresh.setEnableLoadMore(data.size() >= 10);
            stateView.showContent();
            momentAdapter.replaceData(data);
        } else {
            mymomentRefresh.finishLoadMore();
            // An empty next page only stops the footer and shows a no-more-data toast; the list is
            // kept as it is.
            if (data == null || data.size() == 0) {
                DialogHelper.dismissDialog();
                ToastUtils.show(this, R.string.no_more_data);
                return;
            }
            momentAdapter.addData(data);
        }
    }

    @Override
    public final void onLoadMoreError(String error) {
        mymomentRefresh.finishLoadMore();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, error);
    }

    @Override
    public final void onMomentRemoved(int position) {
        // Removes the row at the position passed to the presenter's delete call. If that was the
        // last row, the empty state is shown.
        momentAdapter.remove(position);
        if (momentAdapter.getData().size() == 0) {
            stateView.showEmpty();
        }
    }
}
