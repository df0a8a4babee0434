/*
 * Finds the blacklist RecyclerView and refresh layout in the given root view by id and stores them
 * in the activity's fields. unbind clears those fields and drops the reference to the activity.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlackListActivity_ViewBinding implements Unbinder {
  private BlackListActivity target;

  public BlackListActivity_ViewBinding(BlackListActivity target, View source) {
    this.target = target;

    target.blacklistRecyclerview = Utils.findRequiredViewAsType(source, R.id.blacklist_recyclerview, "field 'blacklistRecyclerview'", RecyclerView.class);
    target.blacklistRefresh = Utils.findRequiredViewAsType(source, R.id.blacklist_refresh, "field 'blacklistRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public final void unbind() {
    BlackListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blacklistRecyclerview = null;
    target.blacklistRefresh = null;
  }
}
