/*
 * Binds RingerActivity's views from the inflated layout and routes clicks on both call buttons to
 * onViewClicked, and unbind reverses this. The constructor fills the five view fields and fails
 * through the Utils.findRequired helpers when an id is missing or has the wrong type. It keeps the
 * two clickable views so unbind can detach their listeners. A second unbind throws
 * IllegalStateException because target has already been set to null.
 */
package com.evsalia.secretchat.view.activity.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RingerActivity_ViewBinding implements Unbinder {
    private RingerActivity target;

    /**
     * Held only so unbind can remove the click listeners.
     */
    private View viewHugDown;
    private View viewHugUp;

    public RingerActivity_ViewBinding(final RingerActivity target, View source) {
        this.target = target;

        View view;
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", CircleImageView.class);
        target.txtNickName = Utils.findRequiredViewAsType(source, R.id.txtNickName, "field 'txtNickName'", TextView.class);
        target.txtHint = Utils.findRequiredViewAsType(source, R.id.txtHint, "field 'txtHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_container_hug_down, "field 'llContainerHugDown' and method 'onViewClicked'");
        target.llContainerHugDown = Utils.castView(view, R.id.ll_container_hug_down, "field 'llContainerHugDown'", LinearLayout.class);
        viewHugDown = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_hug_up, "field 'llContainerHugUp' and method 'onViewClicked'");
        target.llContainerHugUp = Utils.castView(view, R.id.ll_container_hug_up, "field 'llContainerHugUp'", LinearLayout.class);
        viewHugUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RingerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the check above rejects any later call.
        this.target = null;

        target.imgAvatar = null;
        target.txtNickName = null;
        target.txtHint = null;
        target.llContainerHugDown = null;
        target.llContainerHugUp = null;

        // Detaching the listeners stops them from keeping the activity reachable through the
        // views.
        viewHugDown.setOnClickListener(null);
        viewHugDown = null;
        viewHugUp.setOnClickListener(null);
        viewHugUp = null;
    }
}
