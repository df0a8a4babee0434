/*
 * Binds the message_contact view to FloatMessageActivity.onViewClicked with a debouncing listener,
 * and keeps the view so that unbind can remove the listener. unbind throws if it is called a
 * second time.
 */
package com.meldatra.tmyl.view.activity.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class FloatMessageActivity_ViewBinding implements Unbinder {
  private FloatMessageActivity target;

  private View messageContactView;

  public FloatMessageActivity_ViewBinding(final FloatMessageActivity target, View source) {
    this.target = target;

    View view;
    // The view is required: a layout without it makes binding throw, and the quoted text names the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.message_contact, "method 'onViewClicked'");
    messageContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FloatMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    messageContactView.setOnClickListener(null);
    messageContactView = null;
  }
}
