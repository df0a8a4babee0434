/*
 * Maps each page index to the WithdrawState constant at that ordinal, so page order and count
 * follow the enum's declared order.
 */
package com.evsalia.secretchat.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evsalia.secretchat.bean.emums.WithdrawState;
import com.evsalia.secretchat.view.fragment.WithdrawRecordFragment;

/**
 * One page of withdraw records per WithdrawState, titled by its description.
 */
public class RecordPagerAdapter extends FragmentPagerAdapter {

    public RecordPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets a new fragment carrying its state; for example, the third constant
        // becomes page index 2.
        return WithdrawRecordFragment.newInstance(WithdrawState.values()[position]);
    }

    @Override
    public int getCount() {
        return WithdrawState.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return WithdrawState.values()[position].getDesc();
    }
}
