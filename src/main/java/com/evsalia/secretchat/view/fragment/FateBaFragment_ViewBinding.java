/*
 * Fills and clears the fragment's refresh layout and list fields by view id; a missing id or a
 * view of another type makes findRequiredViewAsType throw.
 */
package com.evsalia.secretchat.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FateBaFragment_ViewBinding implements Unbinder {
  private FateBaFragment target;

  public FateBaFragment_ViewBinding(FateBaFragment target, View source) {
    this.target = target;

    target.fatebaRefresh = Utils.findRequiredViewAsType(source, R.id.fateba_refresh, "field 'fatebaRefresh'", SmartRefreshLayout.class);
    target.fatebaRecyclerview = Utils.findRequiredViewAsType(source, R.id.fateba_recyclerview, "field 'fatebaRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FateBaFragment target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fatebaRefresh = null;
    target.fatebaRecyclerview = null;
  }
}
