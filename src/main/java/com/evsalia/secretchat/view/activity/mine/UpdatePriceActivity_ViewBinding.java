/*
 * Binds UpdatePriceActivity's price EditText to its field on construction and clears it on unbind.
 * Because unbind nulls target first, a second unbind throws IllegalStateException.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class UpdatePriceActivity_ViewBinding implements Unbinder {
  private UpdatePriceActivity target;

  public UpdatePriceActivity_ViewBinding(UpdatePriceActivity target, View source) {
    this.target = target;

    target.updatepricePrice = Utils.findRequiredViewAsType(source, R.id.updateprice_price, "field 'updatepricePrice'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdatePriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updatepricePrice = null;
  }
}
