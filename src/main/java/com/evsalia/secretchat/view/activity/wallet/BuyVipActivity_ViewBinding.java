/*
 * Looks up BuyVipActivity's four bound views by id in the given root view and stores them in its
 * fields. unbind clears those fields again. Utils.findRequiredViewAsType fails with the quoted
 * field name when an id is missing or the view has the wrong type.
 */
package com.evsalia.secretchat.view.activity.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.view.widget.AutoPollRecyclerView;

public class BuyVipActivity_ViewBinding implements Unbinder {
  private BuyVipActivity target;

  public BuyVipActivity_ViewBinding(BuyVipActivity target, View source) {
    this.target = target;

    target.buyvipBannerImg = Utils.findRequiredViewAsType(source, R.id.buyvip_banner_img, "field 'buyvipBannerImg'", ImageView.class);
    target.buyvipComboRecyclerview = Utils.findRequiredViewAsType(source, R.id.buyvip_combo_recyclerview, "field 'buyvipComboRecyclerview'", RecyclerView.class);
    target.buyvipTelfeeRecyclerview = Utils.findRequiredViewAsType(source, R.id.buyvip_telfee_recyclerview, "field 'buyvipTelfeeRecyclerview'", AutoPollRecyclerView.class);
    target.buyvipPrivilegeRecyclerview = Utils.findRequiredViewAsType(source, R.id.buyvip_privilege_recyclerview, "field 'buyvipPrivilegeRecyclerview'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    BuyVipActivity target = this.target;
    // The binding can be released only once. A second unbind throws, because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyvipBannerImg = null;
    target.buyvipComboRecyclerview = null;
    target.buyvipTelfeeRecyclerview = null;
    target.buyvipPrivilegeRecyclerview = null;
  }
}
