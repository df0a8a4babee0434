/*
 * Binds the phone dialog's confirm and cancel buttons to one onViewClicked, which tells them apart
 * by the id of the view passed in. unbind detaches both listeners and refuses to run twice.
 */
package com.evsalia.secretchat.view.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class BindPhoneDialog_ViewBinding implements Unbinder {
  private BindPhoneDialog target;

  private View confirmView;

  private View cancelView;

  public BindPhoneDialog_ViewBinding(final BindPhoneDialog target, View source) {
    this.target = target;

    View view;
    // The local view variable is reused for each button. The separate confirmView and cancelView
    // fields keep references to both so that unbind can detach them.
    view = Utils.findRequiredView(source, R.id.dialog_bindphone_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public final void doClick(View v) {
        // The clicked view is passed through unchanged, because onViewClicked decides by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_bindphone_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulling target first makes any later unbind call throw, so each listener is removed exactly
   * once.
   */
  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
