/*
 * Looks up each of the eight views the integral screen needs in the given source view and stores
 * them in MyIntegralActivity's fields, then clears those same fields on unbind. The constructor
 * does every lookup at once, so the activity can use its fields right after binding. unbind may be
 * called only once: a second call finds target already null and throws.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyIntegralActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private MyIntegralActivity target;

    public MyIntegralActivity_ViewBinding(MyIntegralActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout or the view has another type,
        // and the quoted field name goes into that error message.
        target.myintegralHead = Utils.findRequiredViewAsType(source, R.id.myintegral_head, "field 'myintegralHead'", CircleImageView.class);
        target.myintegralBeat = Utils.findRequiredViewAsType(source, R.id.myintegral_beat, "field 'myintegralBeat'", TextView.class);
        target.myintegralCount = Utils.findRequiredViewAsType(source, R.id.myintegral_count, "field 'myintegralCount'", TextView.class);
        target.myintegralLevelDes = Utils.findRequiredViewAsType(source, R.id.myintegral_level_des, "field 'myintegralLevelDes'", TextView.class);
        target.myintegralLevelCurrent = Utils.findRequiredViewAsType(source, R.id.myintegral_level_current, "field 'myintegralLevelCurrent'", TextView.class);
        target.myintegralLevelPb = Utils.findRequiredViewAsType(source, R.id.myintegral_level_pb, "field 'myintegralLevelPb'", ProgressBar.class);
        target.myintegralLevelNext = Utils.findRequiredViewAsType(source, R.id.myintegral_level_next, "field 'myintegralLevelNext'", TextView.class);
        target.myintegralRecyclerview = Utils.findRequiredViewAsType(source, R.id.myintegral_recyclerview, "field 'myintegralRecyclerview'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        MyIntegralActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is dropped before its fields are nulled, so the binding no longer refers to the
        // activity and the activity no longer refers to its views.
        this.target = null;
        target.myintegralHead = null;
        target.myintegralBeat = null;
        target.myintegralCount = null;
        target.myintegralLevelDes = null;
        target.myintegralLevelCurrent = null;
        target.myintegralLevelPb = null;
        target.myintegralLevelNext = null;
        target.myintegralRecyclerview = null;
    }
}
