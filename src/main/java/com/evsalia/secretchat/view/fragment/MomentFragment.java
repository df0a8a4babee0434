/*
 * Shows a paged moment feed whose query lives in one MomentRequest held by the presenter. The
 * category buttons and the filter event write that object's fields, and each such change ends in
 * loadMoments(true), a reload from the start. The presenter answers through onMomentsLoaded,
 * onLoadError or onLoadMoreError. Refresh results replace the rows and turn load-more on or off;
 * later pages are appended.
 */
package com.evsalia.secretchat.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.event.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.base.BaseFragment;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.emums.MomentUserCategory;
import com.evsalia.secretchat.bean.request.MomentRequest;
import com.evsalia.secretchat.bean.response.MomentBean;
import com.evsalia.secretchat.bean.rxbus.MomentEvent;
import com.evsalia.secretchat.bean.rxbus.MomentFilterEvent;
import com.evsalia.secretchat.contract.MyMomentContract;
import com.evsalia.secretchat.presenter.MomentListPresenter;
import com.evsalia.secretchat.view.activity.moment.MomentDetailActivity;
import com.evsalia.secretchat.view.activity.moment.MomentFilterActivity;
import com.evsalia.secretchat.view.activity.moment.PublishMomentActivity;
import com.evsalia.secretchat.view.adapter.MomentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The moments tab: the feed of the chosen category (hot, verified, newest) as the filter asks for
 * it, paged; it opens publishing, the filter and a moment's detail, and reloads on MomentEvent,
 * MomentFilterEvent and after publishing.
 */
public class MomentFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, MyMomentContract.MomentView {
    @BindView(R.id.moment_recyclerview)
    RecyclerView momentRecyclerview;
    @BindView(R.id.moment_refresh)
    SmartRefreshLayout momentRefresh;
    @BindView(R.id.moment_category)
    RadioGroup momentCategory;

    private MomentAdapter momentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_moment;
    }

    /**
     * The request is created together with the presenter; the handlers below only change its
     * fields, so the chosen category and filters persist across reloads.
     */
    @Override
    public BasePresenter createPresenter() {
        MomentListPresenter listPresenter = new MomentListPresenter();
        listPresenter.request = new MomentRequest();
        return listPresenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        momentAdapter = new MomentAdapter(new ArrayList<>());
        momentAdapter.showDelete = false;
        momentAdapter.setOnItemClickListener(this);
        momentRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        momentRecyclerview.setAdapter(momentAdapter);
        momentRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((MomentListPresenter) presenter).loadMoments(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((MomentListPresenter) presenter).loadMoments(false);
            }
        });
        // Any MomentEvent reloads from the start, whatever the event holds.
        EventBus.subscribe(this, MomentEvent.class, event -> ((MomentListPresenter) presenter).loadMoments(true));
        EventBus.subscribe(this, MomentFilterEvent.class, this::onFilterChanged);
        // The listener is set before the first load, and that load uses whatever category the new
        // request holds.
        momentCategory.setOnCheckedChangeListener(this::onCategoryChecked);
        ((MomentListPresenter) presenter).loadMoments(true);
    }

    private void onFilterChanged(MomentFilterEvent event) {
        // Writes into the presenter's request, so these filters stay in force for later refreshes,
        // load-mores and category changes.
        MomentRequest request = ((MomentListPresenter) presenter).request;
        request.setMinDistance(event.getMinDistance());
        request.setMaxDistance(event.getMaxDistance());
        request.setBrowsingCate(event.getBrowsingCate());
        request.setInterestedIn(event.getInterestedIn());
        ((MomentListPresenter) presenter).loadMoments(true);
    }

    private void onCategoryChecked(RadioGroup group, int checkedId) {
        ((MomentListPresenter) presenter).request.setCate(checkedId == R.id.moment_cate_verified ? MomentUserCategory.VERIFIED
                : checkedId == R.id.moment_cate_newest ? MomentUserCategory.NEWEST : MomentUserCategory.HOT);
        ((MomentListPresenter) presenter).loadMoments(true);
    }

    @OnClick({R.id.moment_publish, R.id.moment_filter})
    public void onClick(View view) {
        if (view.getId() == R.id.moment_publish) {
            // request code 1: the feed reloads when publishing ends
            startActivityForResult(new Intent(getActivity(), PublishMomentActivity.class), 1);
        } else {
            openActivity(MomentFilterActivity.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for request code 1 whatever the result code, so a cancelled publish also
        // refreshes.
        if (requestCode == 1) {
            ((MomentListPresenter) presenter).loadMoments(true);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Reads from momentAdapter, the only adapter this fragment registers, so it matches the
        // passed one.
        bundle.putString("id", ((MomentBean) momentAdapter.getItem(position)).getId());
        bundle.putInt("position", position);
        openActivity(MomentDetailActivity.class, bundle);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onLoadError(String error) {
        // Only the refresh spinner is stopped here; load-more failures arrive through
        // onLoadMoreError.
        momentRefresh.finishRefresh();
        ToastUtils.show(getActivity(), error);
    }

    @Override
    public void onMomentsLoaded(List<MomentBean> data, boolean isRefresh) {
        if (isRefresh) {
            momentRefresh.finishRefresh();
            // A first page of fewer than 10 is taken as the last: 7 rows turn load-more off, while
            // 10 or more keep it on. Appended pages never change this flag; only the next refresh
            // sets it again.
            momentRefresh.setEnableLoadMore(data.size() >= 10);
            momentAdapter.replaceData(data);
        } else {
            momentRefresh.finishLoadMore();
            momentAdapter.addData(data);
        }
    }

    @Override
    public void onLoadMoreError(String error) {
        // Stops the load-more footer so the user can try again by scrolling.
        momentRefresh.finishLoadMore();
        ToastUtils.show(getActivity(), error);
    }

    @Override
    public void onMomentRemoved(int position) {
    }
}
