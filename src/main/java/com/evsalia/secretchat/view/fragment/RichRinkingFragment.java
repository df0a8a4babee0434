/*
 * Fills two lists from two independent presenter calls, one per RankType; each answer arrives
 * through showRanking tagged with its type, which picks the list to fill. The adapter and the
 * anchor flag come from overridable package-private methods, so a subclass can reuse the screen
 * with other rows and another anchor value.
 */
package com.evsalia.secretchat.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.base.BaseFragment;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.emums.RankType;
import com.evsalia.secretchat.bean.response.RankingUser;
import com.evsalia.secretchat.contract.RankingContract;
import com.evsalia.secretchat.presenter.RankingPresenter;
import com.evsalia.secretchat.view.adapter.RichRinkingSubAdapter;

import java.util.List;

/**
 * The rich ranking: users by coins spent, this month above the total.
 */
public class RichRinkingFragment extends BaseFragment<RankingPresenter> implements RankingContract.ListView {
    @BindView(R.id.rinking_month)
    RecyclerView rinkingMonth;
    @BindView(R.id.rinking_all)
    RecyclerView rinkingAll;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rinking;
    }

    @Override
    public RankingPresenter createPresenter() {
        return new RankingPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rinkingMonth.setLayoutManager(new LinearLayoutManager(getActivity()));
        rinkingMonth.setAdapter(adapter(RankType.MONTH));
        rinkingAll.setLayoutManager(new LinearLayoutManager(getActivity()));
        rinkingAll.setAdapter(adapter(RankType.ALL));
        presenter.loadRanking(anchor(), RankType.MONTH);
        // Each answer only touches its own list, so the order of the replies does not matter.
        presenter.loadRanking(anchor(), RankType.ALL);
    }

    /**
     * Called once per list, so each list gets its own adapter instance.
     */
    BaseQuickAdapter adapter(RankType type) {
        return new RichRinkingSubAdapter(type);
    }

    boolean anchor() {
        return false;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(getActivity(), msg);
    }

    /**
     * Any type other than MONTH fills the total list, and the rows replace what it held.
     */
    @Override
    public void showRanking(RankType type, List<RankingUser> list) {
        ((BaseQuickAdapter) (type == RankType.MONTH ? rinkingMonth : rinkingAll).getAdapter()).replaceData(list);
    }
}
