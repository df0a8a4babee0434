/*
 * Shows dating posts page by page in a SmartRefreshLayout. Every load goes through load(), which
 * writes the page number into the one shared request before asking the presenter. The presenter
 * answers either with showDatings, whose refresh flag picks replace or append, or with showError.
 * An apply click sends the post's id, and onApplied reloads from page 1.
 */
package com.evsalia.secretchat.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.base.BaseFragment;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.request.DatingRequest;
import com.evsalia.secretchat.bean.response.DatingBean;
import com.evsalia.secretchat.contract.HomeContract;
import com.evsalia.secretchat.presenter.DatingPresenter;
import com.evsalia.secretchat.view.adapter.DatingAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The V1 dating tab: paged dating posts; the apply button applies, then the list reloads.
 */
public class FateBaFragment extends BaseFragment<DatingPresenter> implements HomeContract.DatingView {
    private final DatingRequest request = new DatingRequest();
    private final DatingAdapter adapter = new DatingAdapter();
    @BindView(R.id.fateba_refresh)
    SmartRefreshLayout fatebaRefresh;
    @BindView(R.id.fateba_recyclerview)
    RecyclerView fatebaRecyclerview;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fateba;
    }

    @Override
    public DatingPresenter createPresenter() {
        return new DatingPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fatebaRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        fatebaRecyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) ->
                presenter.apply(((DatingBean) adapter.getItem(position)).getId()));
        fatebaRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load(1);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Builds on the last page number written; after a refresh to page 1, this asks for
                // page 2.
                load(request.getPage() + 1);
            }
        });
        load(1);
    }

    private void load(int page) {
        // The page is written before the call so that load-more can read it back later.
        request.setPage(page);
        presenter.loadDatings(request);
    }

    @Override
    public void showDatings(List<DatingBean> datings, boolean refresh) {
        // Both indicators are stopped, since either a pull or a load-more may have started this
        // load.
        fatebaRefresh.finishRefresh();
        fatebaRefresh.finishLoadMore();
        if (refresh) {
            adapter.replaceData(datings);
        } else {
            adapter.addData(datings);
        }
    }

    @Override
    public void onApplied() {
        load(1);
    }

    @Override
    public void showError(String message) {
        // Stopped here too, so a failed load does not leave a spinner running.
        fatebaRefresh.finishRefresh();
        fatebaRefresh.finishLoadMore();
        ToastUtils.show(getActivity(), message);
    }
}
