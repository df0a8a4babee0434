/*
 * Connects BuyVipV2Activity's three bound view fields to its inflated layout through Butter Knife,
 * and sets them back to null on unbind.
 */
package com.evsalia.secretchat.view.activity.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class BuyVipV2Activity_ViewBinding implements Unbinder {
    private BuyVipV2Activity target;

    /**
     * Each lookup fails with an exception naming the field if the layout lacks that id or the view
     * has another type, so layout ids and field types must match.
     */
    public BuyVipV2Activity_ViewBinding(BuyVipV2Activity target, View source) {
        this.target = target;

        target.buyvipv2ComboRecyclerview = Utils.findRequiredViewAsType(source, R.id.buyvipv2_combo_recyclerview, "field 'buyvipv2ComboRecyclerview'", RecyclerView.class);
        target.buyvipv2PrivilegeCount = Utils.findRequiredViewAsType(source, R.id.buyvipv2_privilege_count, "field 'buyvipv2PrivilegeCount'", TextView.class);
        target.buyvipv2PrivilegeRecyclerview = Utils.findRequiredViewAsType(source, R.id.buyvipv2_privilege_recyclerview, "field 'buyvipv2PrivilegeRecyclerview'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        BuyVipV2Activity target = this.target;
        // target is cleared before the fields, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buyvipv2ComboRecyclerview = null;
        target.buyvipv2PrivilegeCount = null;
        target.buyvipv2PrivilegeRecyclerview = null;
    }
}
