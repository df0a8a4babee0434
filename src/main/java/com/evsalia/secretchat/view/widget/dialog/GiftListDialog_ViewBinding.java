/*
 * Binds the gift dialog's five views from an inflated layout into the dialog's fields, and sets
 * them back to null on unbind. Each lookup fails at once, naming the field, if the layout lacks
 * the id or the view has a different type.
 */
package com.evsalia.secretchat.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evsalia.secretchat.R;

public class GiftListDialog_ViewBinding implements Unbinder {
  private GiftListDialog target;

  public GiftListDialog_ViewBinding(GiftListDialog target, View source) {
    this.target = target;

    target.dialogGiftlistNickname = Utils.findRequiredViewAsType(source, R.id.dialog_giftlist_nickname, "field 'dialogGiftlistNickname'", TextView.class);
    target.dialogGiftlistView = Utils.findRequiredViewAsType(source, R.id.dialog_giftlist_view, "field 'dialogGiftlistView'", ConvenientBanner.class);
    target.dialogGiftlistBalance = Utils.findRequiredViewAsType(source, R.id.dialog_giftlist_balance, "field 'dialogGiftlistBalance'", TextView.class);
    target.dialogGiftlistCharge = Utils.findRequiredViewAsType(source, R.id.dialog_giftlist_charge, "field 'dialogGiftlistCharge'", TextView.class);
    target.dialogGiftlistSubmit = Utils.findRequiredViewAsType(source, R.id.dialog_giftlist_submit, "field 'dialogGiftlistSubmit'", TextView.class);
  }

  @Override
  public final void unbind() {
    GiftListDialog target = this.target;
    // A second unbind throws here instead of passing silently, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so any later use of them in the dialog would
    // fail.
    target.dialogGiftlistNickname = null;
    target.dialogGiftlistView = null;
    target.dialogGiftlistBalance = null;
    target.dialogGiftlistCharge = null;
    target.dialogGiftlistSubmit = null;
  }
}
