/*
 * Binds the amount label, tab layout and pager of the withdrawal records screen into the
 * activity's fields, and clears them again on unbind.
 */
package com.evsalia.secretchat.view.activity.wallet;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.comm.lib.view.widgets.BanSlideViewPager;
import com.evsalia.secretchat.R;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  private WithdrawRecordActivity target;

  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target, View source) {
    this.target = target;

    // A missing view or a view of another type throws here, and the message names the field.
    target.withdrawrecordAmount = Utils.findRequiredViewAsType(source, R.id.withdrawrecord_amount, "field 'withdrawrecordAmount'", TextView.class);
    target.withdrawrecordTablelayout = Utils.findRequiredViewAsType(source, R.id.withdrawrecord_tablelayout, "field 'withdrawrecordTablelayout'", TabLayout.class);
    target.withdrawrecordViewpager = Utils.findRequiredViewAsType(source, R.id.withdrawrecord_viewpager, "field 'withdrawrecordViewpager'", BanSlideViewPager.class);
  }

  @Override
  public final void unbind() {
    WithdrawRecordActivity target = this.target;
    // unbind may run only once, because the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawrecordAmount = null;
    target.withdrawrecordTablelayout = null;
    target.withdrawrecordViewpager = null;
  }
}
