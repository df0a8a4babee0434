/*
 * Binds the content field, the location text and the picture grid to `PublishMomentActivity`. It
 * also routes clicks on the location view to `target.onClick()` through ButterKnife's debouncing
 * listener, which drops a repeat click that comes before the previous one has been handled.
 * `unbind` nulls the fields and detaches that listener, and it can run only once.
 */
package com.evsalia.secretchat.view.activity.moment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class PublishMomentActivity_ViewBinding implements Unbinder {
    private PublishMomentActivity target;

    /**
     * Holds the location view so `unbind` can remove its click listener after the activity's field
     * has been nulled.
     */
    private View viewPublishmomentLocation;

    public PublishMomentActivity_ViewBinding(final PublishMomentActivity target, View source) {
        this.target = target;

        View view;
        target.publishmomentContent = Utils.findRequiredViewAsType(source, R.id.publishmoment_content, "field 'publishmomentContent'", EditText.class);
        // The view is looked up once, for both the field and the click handler; the description
        // string names both in any lookup error.
        view = Utils.findRequiredView(source, R.id.publishmoment_location, "field 'publishmomentLocation' and method 'onClick'");
        target.publishmomentLocation = Utils.castView(view, R.id.publishmoment_location, "field 'publishmomentLocation'", TextView.class);
        viewPublishmomentLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick();
            }
        });
        target.publishmomentPicRecyclerview = Utils.findRequiredViewAsType(source, R.id.publishmoment_pic_recyclerview, "field 'publishmomentPicRecyclerview'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        PublishMomentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publishmomentContent = null;
        target.publishmomentLocation = null;
        target.publishmomentPicRecyclerview = null;

        // Detaching the listener stops the anonymous click handler from keeping its reference to
        // the activity after unbinding.
        viewPublishmomentLocation.setOnClickListener(null);
        viewPublishmomentLocation = null;
    }
}
