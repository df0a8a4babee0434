/*
 * Finds the fans RecyclerView and refresh layout in the given root view by id and stores them in
 * MyFansActivity. unbind clears both fields and the activity reference.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFansActivity_ViewBinding implements Unbinder {
  private MyFansActivity target;

  public MyFansActivity_ViewBinding(MyFansActivity target, View source) {
    this.target = target;

    target.myfansRecyclerview = Utils.findRequiredViewAsType(source, R.id.myfans_recyclerview, "field 'myfansRecyclerview'", RecyclerView.class);
    target.myfansRefresh = Utils.findRequiredViewAsType(source, R.id.myfans_refresh, "field 'myfansRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public final void unbind() {
    MyFansActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myfansRecyclerview = null;
    target.myfansRefresh = null;
  }
}
