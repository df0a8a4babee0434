/*
 * Binds the visitors grid to MyVisitorsActivity's field and clears it on unbind. The lookup throws
 * if the id is missing or is not a RecyclerView, and a second unbind throws because target is
 * already null.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class MyVisitorsActivity_ViewBinding implements Unbinder {
    private MyVisitorsActivity target;

    public MyVisitorsActivity_ViewBinding(MyVisitorsActivity target, View source) {
        this.target = target;
        target.myvisitorRecyclerview = Utils.findRequiredViewAsType(source, R.id.myvisitor_recyclerview, "field 'myvisitorRecyclerview'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        MyVisitorsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.myvisitorRecyclerview = null;
    }
}
