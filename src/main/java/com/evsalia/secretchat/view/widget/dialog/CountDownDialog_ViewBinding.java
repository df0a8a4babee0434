/*
 * Fills the countdown dialog's content and confirm fields and sends confirm and cancel clicks to
 * onViewClicked, which checks the id. unbind nulls both fields and removes both listeners, and it
 * can run only once.
 */
package com.evsalia.secretchat.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class CountDownDialog_ViewBinding implements Unbinder {
  private CountDownDialog target;

  private View confirmView;

  private View cancelView;

  public CountDownDialog_ViewBinding(final CountDownDialog target, View source) {
    this.target = target;

    View view;
    target.dialogCountdownContent = Utils.findRequiredViewAsType(source, R.id.dialog_countdown_content, "field 'dialogCountdownContent'", TextView.class);
    // The confirm view is looked up once and used twice: castView checks that it is a TextView for
    // the field, and the same view carries the click listener.
    view = Utils.findRequiredView(source, R.id.dialog_countdown_confirm, "field 'dialogCountdownConfirm' and method 'onViewClicked'");
    target.dialogCountdownConfirm = Utils.castView(view, R.id.dialog_countdown_confirm, "field 'dialogCountdownConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_countdown_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public final void unbind() {
    // The local copy lets both fields be cleared after this.target is nulled. Nulling this.target
    // is what makes a second unbind throw.
    CountDownDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogCountdownContent = null;
    target.dialogCountdownConfirm = null;

    // Detaching both listeners keeps the buttons from calling onViewClicked on a dialog whose
    // fields are now null.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
