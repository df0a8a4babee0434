/*
 * Binds QaMsgFloatViewActivity's views. Head, name, content, close and reply are looked up by id
 * and type and assigned to its fields. Clicks on the close button and on the card layout both go
 * to onViewClicked with the tapped view. The card layout has only a listener and no field, and the
 * reply view has a field but no listener. unbind nulls the five fields and detaches both
 * listeners.
 */
package com.evsalia.secretchat.view.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class QaMsgFloatViewActivity_ViewBinding implements Unbinder {
    private QaMsgFloatViewActivity target;

    /**
     * Kept only so unbind can detach the close button's listener.
     */
    private View floatingMsgCloseView;

    /**
     * The binding's only handle on the card layout, since the activity has no field for it.
     */
    private View floatingMsgLlView;

    public QaMsgFloatViewActivity_ViewBinding(final QaMsgFloatViewActivity target, View source) {
        this.target = target;

        View view;
        target.floatingMsgHead = Utils.findRequiredViewAsType(source, R.id.floating_msg_head,
            "field 'floatingMsgHead'", ImageView.class);
        target.floatingMsgName = Utils.findRequiredViewAsType(source, R.id.floating_msg_name,
            "field 'floatingMsgName'", TextView.class);
        target.floatingMsgContent = Utils.findRequiredViewAsType(source, R.id.floating_msg_content,
            "field 'floatingMsgContent'", TextView.class);
        // Found as a View and then cast, because it both fills floatingMsgClose and takes the
        // listener.
        view = Utils.findRequiredView(source, R.id.floating_msg_close, "field 'floatingMsgClose' and method 'onViewClicked'");
        target.floatingMsgClose = Utils.castView(view, R.id.floating_msg_close,
            "field 'floatingMsgClose'", TextView.class);
        floatingMsgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is passed on so onViewClicked can tell close from card by id.
                target.onViewClicked(v);
            }
        });
        target.floatingMsgReply = Utils.findRequiredViewAsType(source, R.id.floating_msg_reply,
            "field 'floatingMsgReply'", TextView.class);
        // The description names only the method, since no field is bound to this id.
        view = Utils.findRequiredView(source, R.id.floating_msg_ll, "method 'onViewClicked'");
        floatingMsgLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        QaMsgFloatViewActivity target = this.target;
        // A second unbind throws here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.floatingMsgHead = null;
        target.floatingMsgName = null;
        target.floatingMsgContent = null;
        target.floatingMsgClose = null;
        target.floatingMsgReply = null;

        floatingMsgCloseView.setOnClickListener(null);
        floatingMsgCloseView = null;
        floatingMsgLlView.setOnClickListener(null);
        floatingMsgLlView = null;
    }
}
