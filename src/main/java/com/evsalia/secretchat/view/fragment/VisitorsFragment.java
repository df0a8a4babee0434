/*
 * Shows the users who visited the current user's profile, with their count in a list header, and
 * opens a visitor's profile on tap. Every load goes through VisitorsPresenter.loadData, started
 * from initData, from pull-to-refresh and from the retry view, and results come back through
 * showVisitors, showEmptyState or showError. Each result replaces the whole list, so paging is
 * turned off.
 */
package com.evsalia.secretchat.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.status.StatusView;
import com.comm.lib.view.widgets.status.ViewClickBinder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.contract.MyVisitorsContract;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.bean.response.VisitUserVO;
import com.evsalia.secretchat.bean.response.VisitorUserResponse;
import com.evsalia.secretchat.presenter.VisitorsPresenter;
import com.evsalia.secretchat.view.activity.user.PersonHomeActivity;
import com.evsalia.secretchat.view.adapter.MyVisitorsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class VisitorsFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, MyVisitorsContract.VisitorsView {

    @BindView(R.id.visitors_recyclerview)
    RecyclerView visitorsRecyclerview;
    @BindView(R.id.visitors_refresh)
    SmartRefreshLayout visitorsRefresh;
    private MyVisitorsAdapter visitorsAdapter;
    private View headerView;
    private TextView visitorCountText;
    private StatusView statusLayout;

    @Override
    public final BasePresenter createPresenter() {
        return new VisitorsPresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_visitors;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // StatusView wraps the refresh layout to switch between content, empty and error views;
        // the binder makes its retry view reload the data.
        statusLayout = StatusView.create(visitorsRefresh, new ViewClickBinder() {
            @Override
            public void bind(View view) {
                view.setOnClickListener(this::onRetryClick);
            }

            private void onRetryClick(View view) {
                ((VisitorsPresenter) presenter).loadData();
            }
        });
        // Only pull-to-refresh is enabled, since each load replaces the full list.
        visitorsRefresh.setEnableLoadMore(false);
        visitorsRefresh.setOnRefreshListener(this::onRefresh);

        // Starts with no data; the header is added once and stays above the rows after every later
        // replaceData.
        visitorsAdapter = new MyVisitorsAdapter(null);
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_visitors, null);
        visitorCountText = headerView.findViewById(R.id.header_visitor_peroplecount);
        visitorsAdapter.addHeaderView(headerView);

        visitorsRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        visitorsAdapter.setOnItemClickListener(this);
        visitorsRecyclerview.setAdapter(visitorsAdapter);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        ((VisitorsPresenter) presenter).loadData();
    }

    @Override
    public final void initData(Bundle bundle) {
        super.initData(bundle);
        ((VisitorsPresenter) presenter).loadData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The profile screen receives the tapped visitor's id under the uid key.
        bundle.putString("uid", ((VisitUserVO) visitorsAdapter.getItem(position)).getId());
        openActivity(PersonHomeActivity.class, bundle);
    }

    @Override
    public final void showEmptyState() {
        // The empty view is shown only when nothing is listed yet, so an earlier list stays on
        // screen.
        if (visitorsAdapter.getData().size() == 0) {
            statusLayout.showEmpty();
        }
    }

    @Override
    public final void showError(String errorMessage) {
        visitorsRefresh.finishRefresh();
        // An error replaces the content only when the list is empty; with data it shows just the
        // toast.
        if (visitorsAdapter.getData().size() == 0) {
            statusLayout.showError();
        }
        DialogHelper.dismissDialog();
        ToastUtils.show(getActivity(), errorMessage);
    }

    @Override
    public final void showVisitors(VisitorUserResponse visitor) {
        statusLayout.showContent();
        visitorsRefresh.finishRefresh();

        headerView.setVisibility(View.VISIBLE);
        // Concatenating with an empty string passes a String, so setText does not treat the number
        // as a resource id.
        visitorCountText.setText("" + visitor.getVisitCount());
        // replaceData swaps the whole list for the one in the new response.
        visitorsAdapter.replaceData(visitor.getVisitors());
    }
}
