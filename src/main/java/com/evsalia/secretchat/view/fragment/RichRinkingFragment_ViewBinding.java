/*
 * Fills and clears RichRinkingFragment's two list fields. It is typed on the base class, so any
 * subclass is bound the same way, and unbind must run once after the constructor.
 */
package com.evsalia.secretchat.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

/**
 * Binds the month and total lists of RichRinkingFragment; AnchorRinkingFragment binds through it.
 */
public class RichRinkingFragment_ViewBinding implements Unbinder {
  private RichRinkingFragment target;

  public RichRinkingFragment_ViewBinding(RichRinkingFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing or not a RecyclerView.
    target.rinkingMonth = Utils.findRequiredViewAsType(source, R.id.rinking_month, "field 'rinkingMonth'", RecyclerView.class);
    target.rinkingAll = Utils.findRequiredViewAsType(source, R.id.rinking_all, "field 'rinkingAll'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RichRinkingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rinkingMonth = null;
    target.rinkingAll = null;
  }
}
