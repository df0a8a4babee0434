/*
 * Binds the fragment's customphone image view and sends its clicks to onViewClicked through a
 * debouncing click listener, then undoes both in unbind. unbind throws IllegalStateException when
 * the target is already cleared, so it may run only once per binding.
 */
package com.evsalia.secretchat.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class MessageRCFragment_ViewBinding implements Unbinder {
  private MessageRCFragment target;

  /**
   * Kept apart from target so unbind can still detach the click listener after target is nulled.
   */
  private View customphoneView;

  public MessageRCFragment_ViewBinding(final MessageRCFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names what failed.
    view = Utils.findRequiredView(source, R.id.messagerc_customphone, "field 'messagercCustomphone' and method 'onViewClicked'");
    target.messagercCustomphone = Utils.castView(view, R.id.messagerc_customphone, "field 'messagercCustomphone'", ImageView.class);
    customphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageRCFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messagercCustomphone = null;

    customphoneView.setOnClickListener(null);
    customphoneView = null;
  }
}
