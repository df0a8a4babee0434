/*
 * Binds the withdrawal confirmation screen's views into fields of the target activity and sends
 * clicks on the confirm button to its onViewClicked method. The constructor finds each view in the
 * source view by id and assigns it to the matching field. unbind reverses this by clearing every
 * field and the click listener. The binding holds the target until unbind, which may run only
 * once.
 */
package com.evsalia.secretchat.view.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class WithDrawFinalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WithDrawFinalActivity target;

  /**
   * Kept so unbind can still detach the click listener after the target's fields are cleared.
   */
  private View confirmView;

  public WithDrawFinalActivity_ViewBinding(final WithDrawFinalActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source or the view has another type, and
    // the message names the field.
    target.withdrawfinalAmount = Utils.findRequiredViewAsType(source, R.id.withdrawfinal_amount, "field 'withdrawfinalAmount'", TextView.class);
    target.withdrawfinalCoin = Utils.findRequiredViewAsType(source, R.id.withdrawfinal_coin, "field 'withdrawfinalCoin'", TextView.class);
    target.withdrawfinalAmountWant = Utils.findRequiredViewAsType(source, R.id.withdrawfinal_amount_want, "field 'withdrawfinalAmountWant'", EditText.class);
    target.withdrawfinalWayImg = Utils.findRequiredViewAsType(source, R.id.withdrawfinal_way_img, "field 'withdrawfinalWayImg'", ImageView.class);
    target.withdrawfinalAccount = Utils.findRequiredViewAsType(source, R.id.withdrawfinal_account, "field 'withdrawfinalAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdrawfinal_confirm, "field 'withdrawfinalConfirm' and method 'onViewClicked'");
    target.withdrawfinalConfirm = Utils.castView(view, R.id.withdrawfinal_confirm, "field 'withdrawfinalConfirm'", Button.class);
    confirmView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.withdrawfinalDesCal = Utils.findRequiredViewAsType(source, R.id.withdrawfinal_des_cal, "field 'withdrawfinalDesCal'", TextView.class);
  }

  @Override
  public final void unbind() {
    WithDrawFinalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawfinalAmount = null;
    target.withdrawfinalCoin = null;
    target.withdrawfinalAmountWant = null;
    target.withdrawfinalWayImg = null;
    target.withdrawfinalAccount = null;
    target.withdrawfinalConfirm = null;
    target.withdrawfinalDesCal = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
