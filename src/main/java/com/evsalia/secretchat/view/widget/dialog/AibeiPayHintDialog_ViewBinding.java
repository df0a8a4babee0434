/*
 * Wires the hint dialog's confirm button to the dialog's onViewClicked when constructed, and
 * undoes that in unbind. The debouncing listener drops extra clicks that arrive in quick
 * succession.
 */
package com.evsalia.secretchat.view.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class AibeiPayHintDialog_ViewBinding implements Unbinder {
  private AibeiPayHintDialog target;

  private View confirmView;

  public AibeiPayHintDialog_ViewBinding(final AibeiPayHintDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the layout has no view with this id. The string
    // names the binding in that error message.
    view = Utils.findRequiredView(source, R.id.dialog_aibeipay_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public final void unbind() {
    // Bindings can be cleared only once. Nulling target first is what makes a second unbind call
    // throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
