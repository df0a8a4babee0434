/*
 * Binds IntegralDetailActivity's points label, record list and refresh layout to its inflated
 * layout through Butter Knife, and sets them back to null on unbind.
 */
package com.evsalia.secretchat.view.activity.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
    private IntegralDetailActivity target;

    /**
     * Each lookup throws with the field name if the id is absent or the view has another type, so
     * the layout and the three field types must agree.
     */
    public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
        this.target = target;

        target.integraldetailCoin = Utils.findRequiredViewAsType(source, R.id.integraldetail_coin, "field 'integraldetailCoin'", TextView.class);
        target.integraldetailRecyclerview = Utils.findRequiredViewAsType(source, R.id.integraldetail_recyclerview, "field 'integraldetailRecyclerview'", RecyclerView.class);
        target.integraldetailRefresh = Utils.findRequiredViewAsType(source, R.id.integraldetail_refresh, "field 'integraldetailRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public final void unbind() {
        IntegralDetailActivity target = this.target;
        // target is set to null before the fields are cleared, so calling unbind again throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.integraldetailCoin = null;
        target.integraldetailRecyclerview = null;
        target.integraldetailRefresh = null;
    }
}
