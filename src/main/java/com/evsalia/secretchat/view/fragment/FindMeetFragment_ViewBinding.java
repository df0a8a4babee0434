/*
 * Connects FindMeetFragment to its inflated layout: the constructor fills the list field and wires
 * the filter button to onViewClicked, and unbind undoes both, so unbind must run once, after the
 * constructor.
 */
package com.evsalia.secretchat.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class FindMeetFragment_ViewBinding implements Unbinder {
  private FindMeetFragment target;

  private View filterView;

  public FindMeetFragment_ViewBinding(final FindMeetFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks this id or the view is not a RecyclerView.
    target.findmeetRecyclerview = Utils.findRequiredViewAsType(source, R.id.findmeet_recyclerview, "field 'findmeetRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.findmeet_filter, "method 'onViewClicked'");
    // Kept so unbind can remove the listener it set.
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FindMeetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findmeetRecyclerview = null;

    filterView.setOnClickListener(null);
    filterView = null;
  }
}
