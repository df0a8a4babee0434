/*
 * Assigns RechargeRecordActivity's record list, refresh layout and amount text from the root view
 * in the constructor, and unbind clears them. No listeners are attached, so unbinding only nulls
 * the three fields and the held activity.
 */
package com.evsalia.secretchat.view.activity.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RechargeRecordActivity_ViewBinding implements Unbinder {
    /**
     * Null after the first unbind, which makes any later call throw.
     */
    private RechargeRecordActivity target;

    public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target, View source) {
        this.target = target;

        // Each lookup fails if its id is missing or the view has another type, so the layout must
        // contain all three.
        target.rechargeRecordRecyclerview = Utils.findRequiredViewAsType(source, R.id.recharge_record_recyclerview, "field 'rechargeRecordRecyclerview'", RecyclerView.class);
        target.rechargeRecordRefresh = Utils.findRequiredViewAsType(source, R.id.recharge_record_refresh, "field 'rechargeRecordRefresh'", SmartRefreshLayout.class);
        target.rechargerecordAmount = Utils.findRequiredViewAsType(source, R.id.rechargerecord_amount, "field 'rechargerecordAmount'", TextView.class);
    }

    @Override
    public final void unbind() {
        RechargeRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeat call fails on the check above and never touches
        // fields that are already null.
        this.target = null;

        target.rechargeRecordRecyclerview = null;
        target.rechargeRecordRefresh = null;
        target.rechargerecordAmount = null;
    }
}
