/*
 * Connects MomentFragment to its layout. Three view fields are filled, and the publish and filter
 * buttons both call the same onClick with the tapped view, which tells them apart by id. unbind
 * clears the fields and then both listeners, and throws if called twice.
 */
package com.evsalia.secretchat.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MomentFragment_ViewBinding implements Unbinder {
  private MomentFragment target;

  private View momentPublishView;

  private View momentFilterView;

  public MomentFragment_ViewBinding(MomentFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type throws IllegalStateException here, before any listener is
    // set.
    target.momentRecyclerview = Utils.findRequiredViewAsType(source, R.id.moment_recyclerview, "field 'momentRecyclerview'", RecyclerView.class);
    target.momentRefresh = Utils.findRequiredViewAsType(source, R.id.moment_refresh, "field 'momentRefresh'", SmartRefreshLayout.class);
    target.momentCategory = Utils.findRequiredViewAsType(source, R.id.moment_category, "field 'momentCategory'", RadioGroup.class);
    View view = Utils.findRequiredView(source, R.id.moment_publish, "method 'onClick'");
    momentPublishView = view;
    // DebouncingOnClickListener lets one tap through and drops taps that follow before it is
    // handled, so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.moment_filter, "method 'onClick'");
    momentFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MomentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.momentRecyclerview = null;
    target.momentRefresh = null;
    target.momentCategory = null;

    momentPublishView.setOnClickListener(null);
    momentPublishView = null;
    momentFilterView.setOnClickListener(null);
    momentFilterView = null;
  }
}
