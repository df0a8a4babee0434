/*
 * Binds the knapsack screen's gift-count label and gift grid to the activity's fields and clears
 * them again on unbind; a second unbind throws because target is already null.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class MyKnapsackActivity_ViewBinding implements Unbinder {
    private MyKnapsackActivity target;

    public MyKnapsackActivity_ViewBinding(MyKnapsackActivity target, View source) {
        this.target = target;
        // Throws if either id is absent from the layout or holds a different view type.
        target.myknapsackGiftcount = Utils.findRequiredViewAsType(source, R.id.myknapsack_giftcount, "field 'myknapsackGiftcount'", TextView.class);
        target.myknapsackRecyclerview = Utils.findRequiredViewAsType(source, R.id.myknapsack_recyclerview, "field 'myknapsackRecyclerview'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        MyKnapsackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.myknapsackGiftcount = null;
        target.myknapsackRecyclerview = null;
    }
}
