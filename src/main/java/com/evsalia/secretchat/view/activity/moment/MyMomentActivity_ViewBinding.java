/*
 * Binds the recycler view and the refresh layout to `MyMomentActivity` by id. `unbind` nulls them
 * once and throws if it is called again.
 */
package com.evsalia.secretchat.view.activity.moment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMomentActivity_ViewBinding implements Unbinder {
    private MyMomentActivity target;

    public MyMomentActivity_ViewBinding(MyMomentActivity target, View source) {
        this.target = target;

        target.mymomentRecyclerview = Utils.findRequiredViewAsType(source, R.id.mymoment_recyclerview, "field 'mymomentRecyclerview'", RecyclerView.class);
        target.mymomentRefresh = Utils.findRequiredViewAsType(source, R.id.mymoment_refresh, "field 'mymomentRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public final void unbind() {
        MyMomentActivity target = this.target;
        // `target` is null once `unbind` has run, so a repeat call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mymomentRecyclerview = null;
        target.mymomentRefresh = null;
    }
}
