/*
 * Connects AppraiseActivity's annotated fields to views in its layout. The constructor looks up
 * each id in source, checks its type and assigns it to the target, and routes clicks on the submit
 * view to onViewClicked. unbind reverses this: it clears every field and the click listener so
 * this object no longer references the views or the activity.
 */
package com.evsalia.secretchat.view.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liangfeizc.flowlayout.FlowLayout;
import com.evsalia.secretchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AppraiseActivity_ViewBinding implements Unbinder {
    private AppraiseActivity target;

    /**
     * Kept so unbind can still reach the submit view and detach its listener after the target's
     * field is cleared.
     */
    private View appraiseSubmitView;

    public AppraiseActivity_ViewBinding(final AppraiseActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a view of the wrong type throws
        // IllegalStateException naming the field in the given description.
        target.appraiseTimedur = Utils.findRequiredViewAsType(source, R.id.appraise_timedur,
            "field 'appraiseTimedur'", TextView.class);
        target.appraiseCoin = Utils.findRequiredViewAsType(source, R.id.appraise_coin, "field 'appraiseCoin'",
            TextView.class);
        target.appraiseRating = Utils.findRequiredViewAsType(source, R.id.appraise_rating,
            "field 'appraiseRating'", RatingBar.class);
        target.appraiseTag = Utils.findRequiredViewAsType(source, R.id.appraise_tag, "field 'appraiseTag'",
            FlowLayout.class);
        target.appraiseOther = Utils.findRequiredViewAsType(source, R.id.appraise_other,
            "field 'appraiseOther'", EditText.class);
        // Fetched as a plain View and then cast, because the same view both fills appraiseSubmit
        // and receives the listener.
        view = Utils.findRequiredView(source, R.id.appraise_submit, "field 'appraiseSubmit' and method 'onViewClicked'");
        target.appraiseSubmit = Utils.castView(view, R.id.appraise_submit,
            "field 'appraiseSubmit'", TextView.class);
        appraiseSubmitView = view;
        // DebouncingOnClickListener ignores taps that arrive before an earlier one has been
        // handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.appraiseHead = Utils.findRequiredViewAsType(source, R.id.appraise_head, "field 'appraiseHead'",
            CircleImageView.class);
    }

    @Override
    public void unbind() {
        AppraiseActivity target = this.target;
        // A second unbind fails fast instead of working on state that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appraiseTimedur = null;
        target.appraiseCoin = null;
        target.appraiseRating = null;
        target.appraiseTag = null;
        target.appraiseOther = null;
        target.appraiseSubmit = null;
        target.appraiseHead = null;

        appraiseSubmitView.setOnClickListener(null);
        appraiseSubmitView = null;
    }
}
