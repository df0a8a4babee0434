/*
 * Connects BindWithdrawActivity to its layout. The constructor looks up each input, the location
 * row and both buttons by id, and casts them into the activity's fields. The send-code and confirm
 * buttons get debouncing click listeners that both call onViewClicked with the clicked view.
 * unbind reverses this once, clearing the fields and detaching both listeners.
 */
package com.evsalia.secretchat.view.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class BindWithdrawActivity_ViewBinding implements Unbinder {
  private BindWithdrawActivity target;

  private View viewBinwithdrawConfirm;

  private View viewBinwithdrawSendAuthcode;

  public BindWithdrawActivity_ViewBinding(final BindWithdrawActivity target, View source) {
    this.target = target;

    // Reused for both clickable views; each is saved in its own field before the variable is
    // reassigned.
    View view;
    target.binwithdrawName = Utils.findRequiredViewAsType(source, R.id.binwithdraw_name, "field 'binwithdrawName'", EditText.class);
    target.binwithdrawAccount = Utils.findRequiredViewAsType(source, R.id.binwithdraw_account, "field 'binwithdrawAccount'", EditText.class);
    target.binwithdrawLocation = Utils.findRequiredViewAsType(source, R.id.binwithdraw_location, "field 'binwithdrawLocation'", EditText.class);
    target.binwithdrawLocationLl = Utils.findRequiredViewAsType(source, R.id.binwithdraw_location_ll, "field 'binwithdrawLocationLl'", LinearLayout.class);
    target.binwithdrawPhone = Utils.findRequiredViewAsType(source, R.id.binwithdraw_phone, "field 'binwithdrawPhone'", EditText.class);
    target.binwithdrawAuthcode = Utils.findRequiredViewAsType(source, R.id.binwithdraw_authcode, "field 'binwithdrawAuthcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.binwithdraw_send_authcode, "field 'binwithdrawSendAuthcode' and method 'onViewClicked'");
    target.binwithdrawSendAuthcode = Utils.castView(view, R.id.binwithdraw_send_authcode, "field 'binwithdrawSendAuthcode'", TextView.class);
    viewBinwithdrawSendAuthcode = view;
    // Passes the view itself so onViewClicked can tell the two buttons apart by id; the debouncing
    // base ignores repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.binwithdraw_confirm, "field 'binwithdrawConfirm' and method 'onViewClicked'");
    target.binwithdrawConfirm = Utils.castView(view, R.id.binwithdraw_confirm, "field 'binwithdrawConfirm'", Button.class);
    viewBinwithdrawConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    BindWithdrawActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.binwithdrawName = null;
    target.binwithdrawAccount = null;
    target.binwithdrawLocation = null;
    target.binwithdrawLocationLl = null;
    target.binwithdrawPhone = null;
    target.binwithdrawAuthcode = null;
    target.binwithdrawSendAuthcode = null;
    target.binwithdrawConfirm = null;

    // The saved view references let the listeners be removed even though the activity's button
    // fields are already null.
    viewBinwithdrawSendAuthcode.setOnClickListener(null);
    viewBinwithdrawSendAuthcode = null;
    viewBinwithdrawConfirm.setOnClickListener(null);
    viewBinwithdrawConfirm = null;
  }
}
