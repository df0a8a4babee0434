/*
 * Attaches IncomeExpendActivity's four bound fields to its inflated layout through Butter Knife:
 * the two coin labels, the record list and the refresh layout. unbind sets them back to null.
 */
package com.evsalia.secretchat.view.activity.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeExpendActivity_ViewBinding implements Unbinder {
    private IncomeExpendActivity target;

    /**
     * Each required lookup throws, with the field name in the message, when the id is missing or
     * the view has another type, so the layout must provide all four.
     */
    public IncomeExpendActivity_ViewBinding(IncomeExpendActivity target, View source) {
        this.target = target;

        target.incomeexpendCoinTv = Utils.findRequiredViewAsType(source, R.id.incomeexpend_coin_tv, "field 'incomeexpendCoinTv'", TextView.class);
        target.incomeexpendCoin = Utils.findRequiredViewAsType(source, R.id.incomeexpend_coin, "field 'incomeexpendCoin'", TextView.class);
        target.incomeexpendRecyclerview = Utils.findRequiredViewAsType(source, R.id.incomeexpend_recyclerview, "field 'incomeexpendRecyclerview'", RecyclerView.class);
        target.incomeexpendRefresh = Utils.findRequiredViewAsType(source, R.id.incomeexpend_refresh, "field 'incomeexpendRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        IncomeExpendActivity target = this.target;
        // Clearing target before the fields means a second unbind call throws here instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.incomeexpendCoinTv = null;
        target.incomeexpendCoin = null;
        target.incomeexpendRecyclerview = null;
        target.incomeexpendRefresh = null;
    }
}
