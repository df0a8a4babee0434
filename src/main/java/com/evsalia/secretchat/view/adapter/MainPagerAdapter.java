package com.evsalia.secretchat.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evsalia.secretchat.bean.emums.HomeTab;
import com.evsalia.secretchat.bean.emums.Role;
import com.evsalia.secretchat.manager.AppHolder;

/**
 * The main tab pages, one per HomeTab value. For an anchor the mine page is the anchor's page;
 * after a role change every page is asked for again.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    private final Class[] fragments;

    public MainPagerAdapter(FragmentManager fm, Class[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    private boolean isAnchorMine(int position) {
        AppHolder session = AppHolder.SessionHolder.getInstance();
        return position == HomeTab.MINE.getValue() && session.userInfo != null && session.userInfo.getRole() == Role.ANCHOR;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            return (Fragment) fragments[isAnchorMine(position) ? HomeTab.MINE_ANCHOR.getValue() : position].newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The anchor's mine page gets an id of its own, so it is not taken for the user's one.
     */
    @Override
    public long getItemId(int position) {
        return isAnchorMine(position) ? fragments.length : position;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
