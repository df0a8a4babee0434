/*
 * Binds the ranking screen's back icon, tab layout and pager to RankingActivity's fields, and
 * wires taps on the back icon to onViewClicked through a debouncing listener. The back view is
 * kept so that unbind can detach that listener after nulling the fields. A second unbind throws
 * because target is already null.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.comm.lib.view.widgets.BanSlideViewPager;
import com.evsalia.secretchat.R;

public class RankingActivity_ViewBinding implements Unbinder {
    private RankingActivity target;
    private View backView;

    public RankingActivity_ViewBinding(final RankingActivity target, View source) {
        this.target = target;
        // Looked up as a plain View and then cast, because the same view serves as the field and
        // as the click source. Both steps throw, with the field and method named, if the layout
        // does not match.
        View view = Utils.findRequiredView(source, R.id.ranking_back, "field 'rankingBack' and method 'onViewClicked'");
        target.rankingBack = Utils.castView(view, R.id.ranking_back, "field 'rankingBack'", ImageView.class);
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.rankingTablelayout = Utils.findRequiredViewAsType(source, R.id.ranking_tablelayout, "field 'rankingTablelayout'", TabLayout.class);
        target.rankingViewpager = Utils.findRequiredViewAsType(source, R.id.ranking_viewpager, "field 'rankingViewpager'", BanSlideViewPager.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        RankingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rankingBack = null;
        target.rankingTablelayout = null;
        target.rankingViewpager = null;
        // Detaching the listener drops its hold on the activity through the captured target.
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
