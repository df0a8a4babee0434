/*
 * Finds the follow RecyclerView and refresh layout in the given root view by id and stores them in
 * MyFollowActivity. unbind clears both fields and the activity reference.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFollowActivity_ViewBinding implements Unbinder {
  private MyFollowActivity target;

  public MyFollowActivity_ViewBinding(MyFollowActivity target, View source) {
    this.target = target;

    target.myfollowRecyclerview = Utils.findRequiredViewAsType(source, R.id.myfollow_recyclerview, "field 'myfollowRecyclerview'", RecyclerView.class);
    target.myfollowRefresh = Utils.findRequiredViewAsType(source, R.id.myfollow_refresh, "field 'myfollowRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFollowActivity target = this.target;
    // The target is set to null on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myfollowRecyclerview = null;
    target.myfollowRefresh = null;
  }
}
