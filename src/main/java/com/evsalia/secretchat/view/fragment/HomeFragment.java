package com.evsalia.secretchat.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.base.BaseFragment;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.emums.HomeUserCategory;
import com.evsalia.secretchat.bean.request.FindRequest;
import com.evsalia.secretchat.bean.response.HomeUserResponse;
import com.evsalia.secretchat.contract.HomeContract;
import com.evsalia.secretchat.presenter.HomeUserPresenter;
import com.evsalia.secretchat.view.activity.home.SearchUserActivity;
import com.evsalia.secretchat.view.adapter.NearbyAdapter;
import com.evsalia.secretchat.view.adapter.RecommendAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The V1 home tab: users of one HomeUserCategory, nearby ones as rows, the others in two columns,
 * paged by pull-down and load-more; search opens SearchUserActivity.
 */
public class HomeFragment extends BaseFragment<HomeUserPresenter> implements HomeContract.UserListView {
    private final FindRequest request = new FindRequest(false);
    @BindView(R.id.home_refresh)
    SmartRefreshLayout homeRefresh;
    @BindView(R.id.home_recyclerview)
    RecyclerView homeRecyclerview;
    @BindView(R.id.home_category)
    RadioGroup homeCategory;
    private BaseQuickAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public HomeUserPresenter createPresenter() {
        return new HomeUserPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        homeCategory.setOnCheckedChangeListener(this::onCategoryChecked);
        homeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load(1);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                load(request.getPage() + 1);
            }
        });
        showCategory(HomeUserCategory.NEAR_BY);
    }

    @OnClick(R.id.home_search)
    public void onViewClicked() {
        openActivity(SearchUserActivity.class);
    }

    private void onCategoryChecked(RadioGroup group, int checkedId) {
        showCategory(checkedId == R.id.home_cate_pulse ? HomeUserCategory.PULSE
                : checkedId == R.id.home_cate_newbie ? HomeUserCategory.NEWBIE
                : checkedId == R.id.home_cate_online ? HomeUserCategory.ONLINE : HomeUserCategory.NEAR_BY);
    }

    private void showCategory(HomeUserCategory category) {
        boolean nearby = category == HomeUserCategory.NEAR_BY;
        request.setCate(category);
        adapter = nearby ? new NearbyAdapter() : new RecommendAdapter();
        homeRecyclerview.setLayoutManager(nearby ? new LinearLayoutManager(getActivity()) : new GridLayoutManager(getActivity(), 2));
        homeRecyclerview.setAdapter(adapter);
        load(1);
    }

    private void load(int page) {
        request.setPage(page);
        presenter.loadUsers(request);
    }

    @Override
    public void showUsers(List<HomeUserResponse> users, boolean refresh) {
        homeRefresh.finishRefresh();
        homeRefresh.finishLoadMore();
        if (refresh) {
            adapter.replaceData(users);
        } else {
            adapter.addData(users);
        }
    }

    @Override
    public void showError(String message) {
        homeRefresh.finishRefresh();
        homeRefresh.finishLoadMore();
        ToastUtils.show(getActivity(), message);
    }
}
