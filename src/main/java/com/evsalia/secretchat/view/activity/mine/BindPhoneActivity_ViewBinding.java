/*
 * Built with the activity and its root view: assigns the two EditTexts and the get-code TextView
 * to the activity's fields, and attaches listeners to the get-code and submit views. unbind
 * reverses this once, nulling the fields and detaching the listeners so the views no longer reach
 * the activity.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

/**
 * Binds the phone and code boxes and the get-code button; taps on get-code and submit go to
 * onViewClicked.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on the first unbind. That null is what makes a second call throw.
   */
  private BindPhoneActivity target;

  /**
   * Kept only so unbind can remove this view's listener. The submit view below is kept the same
   * way.
   */
  private View bindphoneGetcodeView;

  private View bindphoneSubmitView;

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.bindphonePhone = Utils.findRequiredViewAsType(source, R.id.bindphone_phone, "field 'bindphonePhone'", EditText.class);
    target.bindphoneCode = Utils.findRequiredViewAsType(source, R.id.bindphone_code, "field 'bindphoneCode'", EditText.class);
    // The get-code view is both a field and a click target, so it is found once as a plain View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.bindphone_getcode, "field 'bindphoneGetcode' and method 'onViewClicked'");
    target.bindphoneGetcode = Utils.castView(view, R.id.bindphone_getcode, "field 'bindphoneGetcode'", TextView.class);
    bindphoneGetcodeView = view;
    // DebouncingOnClickListener drops rapid repeat taps, which keeps a double tap from starting
    // two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit has no field on the activity. Only its listener and the kept reference bind it.
    view = Utils.findRequiredView(source, R.id.bindphone_submit, "method 'onViewClicked'");
    bindphoneSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindphonePhone = null;
    target.bindphoneCode = null;
    target.bindphoneGetcode = null;

    // Detaching the listeners drops the anonymous classes, which hold the final target.
    bindphoneGetcodeView.setOnClickListener(null);
    bindphoneGetcodeView = null;
    bindphoneSubmitView.setOnClickListener(null);
    bindphoneSubmitView = null;
  }
}
