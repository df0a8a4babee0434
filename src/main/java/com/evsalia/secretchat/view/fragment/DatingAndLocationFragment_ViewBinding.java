/*
 * Fills and clears the fragment's two RecyclerView fields by view id. findRequiredViewAsType
 * throws when an id is missing from the layout or its view is of another type.
 */
package com.evsalia.secretchat.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class DatingAndLocationFragment_ViewBinding implements Unbinder {
  private DatingAndLocationFragment target;

  public DatingAndLocationFragment_ViewBinding(DatingAndLocationFragment target, View source) {
    this.target = target;

    target.datingandlocationTypes = Utils.findRequiredViewAsType(source, R.id.datingandlocation_types, "field 'datingandlocationTypes'", RecyclerView.class);
    target.datingandlocationThemes = Utils.findRequiredViewAsType(source, R.id.datingandlocation_themes, "field 'datingandlocationThemes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DatingAndLocationFragment target = this.target;
    // Because the target is dropped on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datingandlocationTypes = null;
    target.datingandlocationThemes = null;
  }
}
