/*
 * Connects BuyCoinActivity to its layout. The constructor fills the recycler view, description,
 * amount, pay button and bottom view fields by id, and routes debounced pay-button taps to
 * onViewClicked. unbind clears all five fields and the listener, and throws if called a second
 * time.
 */
package com.evsalia.secretchat.view.activity.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class BuyCoinActivity_ViewBinding implements Unbinder {
  private BuyCoinActivity target;

  private View viewBuycoinPay;

  public BuyCoinActivity_ViewBinding(final BuyCoinActivity target, View source) {
    this.target = target;

    View view;
    target.buycoinRecyclerview = Utils.findRequiredViewAsType(source, R.id.buycoin_recyclerview, "field 'buycoinRecyclerview'", RecyclerView.class);
    target.buycoinDes = Utils.findRequiredViewAsType(source, R.id.buycoin_des, "field 'buycoinDes'", TextView.class);
    target.buycoinAmount = Utils.findRequiredViewAsType(source, R.id.buycoin_amount, "field 'buycoinAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buycoin_pay, "field 'buycoinPay' and method 'onViewClicked'");
    target.buycoinPay = Utils.castView(view, R.id.buycoin_pay, "field 'buycoinPay'", TextView.class);
    // Held separately so unbind can remove the click listener after the activity's fields are
    // cleared.
    viewBuycoinPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The bottom view is looked up after the pay button; a missing view or one of the wrong type
    // makes this required lookup fail.
    target.buycoinBottomview = Utils.findRequiredViewAsType(source, R.id.buycoin_bottomview, "field 'buycoinBottomview'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    BuyCoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buycoinRecyclerview = null;
    target.buycoinDes = null;
    target.buycoinAmount = null;
    target.buycoinPay = null;
    target.buycoinBottomview = null;

    viewBuycoinPay.setOnClickListener(null);
    viewBuycoinPay = null;
  }
}
