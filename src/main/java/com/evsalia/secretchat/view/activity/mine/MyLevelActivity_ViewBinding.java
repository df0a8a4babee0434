/*
 * Connects the level screen's views to MyLevelActivity's fields and routes taps on the avatar to
 * onViewClicked. The avatar is kept in headView because it is the only view given a listener, so
 * unbind can detach that listener after clearing the fields, while every other view is only looked
 * up and later nulled. unbind may run once; a second call throws.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyLevelActivity_ViewBinding implements Unbinder {
    private MyLevelActivity target;
    /**
     * Kept only so unbind can remove the click listener.
     */
    private View headView;

    public MyLevelActivity_ViewBinding(final MyLevelActivity target, View source) {
        this.target = target;
        // The avatar is looked up as a plain View first because it serves both as a field and as
        // the click source. castView then checks that it is a CircleImageView, and either step
        // throws with the field and method named in the message.
        View view = Utils.findRequiredView(source, R.id.mylevel_head, "field 'mylevelHead' and method 'onViewClicked'");
        target.mylevelHead = Utils.castView(view, R.id.mylevel_head, "field 'mylevelHead'", CircleImageView.class);
        this.headView = view;
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before
        // forwarding one to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mylevelNickname = Utils.findRequiredViewAsType(source, R.id.mylevel_nickname, "field 'mylevelNickname'", TextView.class);
        target.mylevelLevel = Utils.findRequiredViewAsType(source, R.id.mylevel_level, "field 'mylevelLevel'", TextView.class);
        target.mylevelLl = Utils.findRequiredViewAsType(source, R.id.mylevel_ll, "field 'mylevelLl'", LinearLayout.class);
        target.mylevelCharm = Utils.findRequiredViewAsType(source, R.id.mylevel_charm, "field 'mylevelCharm'", TextView.class);
        target.mylevelTreasure = Utils.findRequiredViewAsType(source, R.id.mylevel_treasure, "field 'mylevelTreasure'", TextView.class);
        target.mylevelLl2 = Utils.findRequiredViewAsType(source, R.id.mylevel_ll2, "field 'mylevelLl2'", LinearLayout.class);
        target.mylevelDes = Utils.findRequiredViewAsType(source, R.id.mylevel_des, "field 'mylevelDes'", TextView.class);
        target.mylevelRecyclerview = Utils.findRequiredViewAsType(source, R.id.mylevel_recyclerview, "field 'mylevelRecyclerview'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        MyLevelActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mylevelHead = null;
        target.mylevelNickname = null;
        target.mylevelLevel = null;
        target.mylevelLl = null;
        target.mylevelCharm = null;
        target.mylevelTreasure = null;
        target.mylevelLl2 = null;
        target.mylevelDes = null;
        target.mylevelRecyclerview = null;
        // Without this, the avatar view would keep the anonymous listener, which still refers to
        // the activity through the captured target.
        this.headView.setOnClickListener(null);
        this.headView = null;
    }
}
