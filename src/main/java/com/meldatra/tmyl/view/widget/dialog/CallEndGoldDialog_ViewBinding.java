/*
 * Binds CallEndGoldDialog's two TextView fields to the inflated root and sends confirm taps,
 * through a debouncing listener, to the dialog's no-argument onViewClicked, which dismisses it.
 * unbind clears the fields and the listener; a second call throws.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class CallEndGoldDialog_ViewBinding implements Unbinder {
    private CallEndGoldDialog target;
    private View confirmView;

    public CallEndGoldDialog_ViewBinding(final CallEndGoldDialog callEndGoldDialog, View view) {
        this.target = callEndGoldDialog;
        callEndGoldDialog.callendgoldCount = Utils.findRequiredViewAsType(view, R.id.callendgold_count, "field 'callendgoldCount'", TextView.class);
        // The confirm view is looked up once, used for both its field and its click handler, and
        // kept so unbind can detach the listener.
        View viewById = Utils.findRequiredView(view, R.id.callendgold_confirm, "field 'callendgoldConfirm' and method 'onViewClicked'");
        callEndGoldDialog.callendgoldConfirm = Utils.castView(viewById, R.id.callendgold_confirm, "field 'callendgoldConfirm'", TextView.class);
        this.confirmView = viewById;
        viewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                // The tapped view is ignored because onViewClicked takes no arguments.
                callEndGoldDialog.onViewClicked();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CallEndGoldDialog callEndGoldDialog = this.target;
        // A null target means bindings were already cleared, which falls through to the exception
        // below.
        if (callEndGoldDialog != null) {
            this.target = null;
            callEndGoldDialog.callendgoldCount = null;
            callEndGoldDialog.callendgoldConfirm = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
