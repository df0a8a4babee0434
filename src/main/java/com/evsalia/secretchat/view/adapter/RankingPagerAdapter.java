/*
 * Pages by index into two parallel arrays: classes gives the fragment built by reflection, and
 * titles gives its tab label. getCount follows classes, so titles must be at least as long.
 */
package com.evsalia.secretchat.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The ranking pages, one new fragment of each class, titled by the same index.
 */
public class RankingPagerAdapter extends FragmentPagerAdapter {
    private final Class[] classes;
    private final String[] titles;

    public RankingPagerAdapter(FragmentManager fm, Class[] classes, String[] titles) {
        super(fm);
        this.classes = classes;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // Needs a public no-argument constructor; any failure is rethrown as
            // IllegalStateException.
            return (Fragment) classes[position].newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getCount() {
        return classes.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
