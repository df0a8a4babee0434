/*
 * Binds the filter screen's views to the activity fields. The constructor finds each view in
 * `source` by id, checks its type and writes it into the matching field of `target`. `unbind`
 * later sets those same fields back to null, so the activity must not touch them after that.
 */
package com.evsalia.secretchat.view.activity.moment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.view.widget.pb.RangeSeekBar;

public class MomentFilterActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by `unbind`; a null value marks the bindings as already
     * released.
     */
    private MomentFilterActivity target;

    public MomentFilterActivity_ViewBinding(MomentFilterActivity target, View source) {
        this.target = target;

        // The lookup fails with an exception naming the field if the id is missing or the view has
        // another type, so the layout must contain all nine views.
        target.momentfilterLookAll = Utils.findRequiredViewAsType(source, R.id.momentfilter_look_all, "field 'momentfilterLookAll'", RadioButton.class);
        target.momentfilterLookMale = Utils.findRequiredViewAsType(source, R.id.momentfilter_look_male, "field 'momentfilterLookMale'", RadioButton.class);
        target.momentfilterLookFemale = Utils.findRequiredViewAsType(source, R.id.momentfilter_look_female, "field 'momentfilterLookFemale'", RadioButton.class);
        target.momentfilterLikeAll = Utils.findRequiredViewAsType(source, R.id.momentfilter_like_all, "field 'momentfilterLikeAll'", RadioButton.class);
        target.momentfilterLikeMale = Utils.findRequiredViewAsType(source, R.id.momentfilter_like_male, "field 'momentfilterLikeMale'", RadioButton.class);
        target.momentfilterLikeFemale = Utils.findRequiredViewAsType(source, R.id.momentfilter_like_female, "field 'momentfilterLikeFemale'", RadioButton.class);
        target.momentfilterMinditance = Utils.findRequiredViewAsType(source, R.id.momentfilter_minditance, "field 'momentfilterMinditance'", TextView.class);
        target.momentfilterMaxditance = Utils.findRequiredViewAsType(source, R.id.momentfilter_maxditance, "field 'momentfilterMaxditance'", TextView.class);
        target.momentfilterAgeRange = Utils.findRequiredViewAsType(source, R.id.momentfilter_age_range, "field 'momentfilterAgeRange'", RangeSeekBar.class);
    }

    @Override
    public final void unbind() {
        // The field is copied to a local before it is cleared, so the fields below can still be
        // nulled through that local.
        MomentFilterActivity target = this.target;
        // A second call to `unbind` ends here, because the first call set `target` to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.momentfilterLookAll = null;
        target.momentfilterLookMale = null;
        target.momentfilterLookFemale = null;
        target.momentfilterLikeAll = null;
        target.momentfilterLikeMale = null;
        target.momentfilterLikeFemale = null;
        target.momentfilterMinditance = null;
        target.momentfilterMaxditance = null;
        target.momentfilterAgeRange = null;
    }
}
