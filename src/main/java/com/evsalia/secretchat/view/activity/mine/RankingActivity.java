/*
 * Shows a two-page ranking screen. A pager holds one fragment per class in fragmentClasses, and a
 * TabLayout follows the pager. The pager adapter receives the classes together with the titles
 * from the ranking string array. The back icon leaves the screen through goBack.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.support.design.widget.TabLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.TabLayoutUtils;
import com.comm.lib.view.widgets.BanSlideViewPager;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.contract.RankingContract;
import com.evsalia.secretchat.presenter.RankingPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.adapter.RankingPagerAdapter;
import com.evsalia.secretchat.view.fragment.AnchorRinkingFragment;
import com.evsalia.secretchat.view.fragment.RichRinkingFragment;

public class RankingActivity extends BaseActivity2 implements RankingContract {
    private RankingPagerAdapter pagerAdapter;
    @BindView(R.id.ranking_back)
    ImageView rankingBack;
    @BindView(R.id.ranking_tablelayout)
    TabLayout rankingTablelayout;
    @BindView(R.id.ranking_viewpager)
    BanSlideViewPager rankingViewpager;
    /**
     * Passed in this order, together with the ranking title array, to RankingPagerAdapter in
     * initData.
     */
    private Class[] fragmentClasses = {AnchorRinkingFragment.class, RichRinkingFragment.class};

    @OnClick({R.id.ranking_back})
    public void onViewClicked() {
        goBack();
    }

    @Override
    public final void initData() {
        this.pagerAdapter = new RankingPagerAdapter(getSupportFragmentManager(), this.fragmentClasses, getResources().getStringArray(R.array.ranking));
        // The offscreen limit equals the page count, so with two pages both fragments stay alive
        // while the user switches tabs.
        this.rankingViewpager.setOffscreenPageLimit(this.pagerAdapter.getCount());
        this.rankingViewpager.setAdapter(this.pagerAdapter);
        // Called after setAdapter, so the tabs are built from the adapter's pages; the style is
        // applied to the tabs only after they exist.
        this.rankingTablelayout.setupWithViewPager(this.rankingViewpager);
        TabLayoutUtils.applyStyle(this.rankingTablelayout);
    }

    @Override
    public final BasePresenter createPresenter() {
        return new RankingPresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ranking;
    }
}
