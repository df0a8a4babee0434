/*
 * Fills the two annotated view fields of VisitorsFragment from its root view and sets them back to
 * null on unbind.
 */
package com.evsalia.secretchat.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VisitorsFragment_ViewBinding implements Unbinder {
  private VisitorsFragment target;

  public VisitorsFragment_ViewBinding(VisitorsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.visitorsRecyclerview = Utils.findRequiredViewAsType(source, R.id.visitors_recyclerview, "field 'visitorsRecyclerview'", RecyclerView.class);
    target.visitorsRefresh = Utils.findRequiredViewAsType(source, R.id.visitors_refresh, "field 'visitorsRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public final void unbind() {
    VisitorsFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visitorsRecyclerview = null;
    target.visitorsRefresh = null;
  }
}
