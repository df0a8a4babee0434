/*
 * Shows the withdrawal records screen as a tab strip over a pager whose pages come from
 * RecordPagerAdapter, with the title set from a string resource.
 */
package com.evsalia.secretchat.view.activity.wallet;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.util.TabLayoutUtils;
import com.comm.lib.view.widgets.BanSlideViewPager;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.adapter.RecordPagerAdapter;

public class WithdrawRecordActivity extends BaseActivity2 {

    @BindView(R.id.withdrawrecord_tablelayout)
    TabLayout withdrawrecordTablelayout;
    @BindView(R.id.withdrawrecord_viewpager)
    BanSlideViewPager withdrawrecordViewpager;
    @BindView(R.id.withdrawrecord_amount)
    public TextView withdrawrecordAmount;
    private RecordPagerAdapter pagerAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_withdrawrecord;
    }

    @Override
    public final void initData() {
        setTitle(R.string.withdraw_record);
        pagerAdapter = new RecordPagerAdapter(this, getSupportFragmentManager());
        // The limit equals the page count, so every page stays alive while the user switches tabs
        // instead of being rebuilt.
        withdrawrecordViewpager.setOffscreenPageLimit(pagerAdapter.getCount());
        withdrawrecordViewpager.setAdapter(pagerAdapter);
        // Tabs are created from the pager's adapter, so this call comes after setAdapter.
        withdrawrecordTablelayout.setupWithViewPager(withdrawrecordViewpager);
        TabLayoutUtils.applyStyle(withdrawrecordTablelayout);
    }
}
