/*
 * Connects CallChooseDialog's annotated fields and click method to the views in its inflated root.
 * The constructor looks up each required id, casts it to the field's type, and gives the three
 * clickable views debouncing listeners that forward to onViewClicked with the tapped view, which
 * lets the dialog tell the rows apart by id. unbind reverses this: it nulls the fields and
 * detaches the listeners, and it may run only once.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class CallChooseDialog_ViewBinding implements Unbinder
{
    private CallChooseDialog target;
    /**
     * Clickable views are kept here so unbind can detach their listeners after the dialog's fields
     * are cleared.
     */
    private View videoView;
    private View cancelView;
    private View audioView;
    
    public CallChooseDialog_ViewBinding(final CallChooseDialog callChooseDialog, final View view) {
        this.target = callChooseDialog;
        // findRequiredViewAsType fails with an exception if the id is absent from the layout or
        // its view has another type.
        callChooseDialog.privacy = Utils.findRequiredViewAsType(view, R.id.dialog_callchoose_privacy, "field 'privacy'", CheckBox.class);
        View bindView = Utils.findRequiredView(view, R.id.dialog_callchoose_audio, "field 'audio' and method 'onViewClicked'");
        callChooseDialog.audio = Utils.castView(bindView, R.id.dialog_callchoose_audio, "field 'audio'", LinearLayout.class);
        this.audioView = bindView;
        // DebouncingOnClickListener drops rapid repeated clicks before doClick, so a double tap
        // does not report a choice twice.
        bindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                callChooseDialog.onViewClicked(view);
            }
        });
        bindView = Utils.findRequiredView(view, R.id.dialog_callchoose_video, "field 'video' and method 'onViewClicked'");
        callChooseDialog.video = Utils.castView(bindView, R.id.dialog_callchoose_video, "field 'video'", LinearLayout.class);
        this.videoView = bindView;
        bindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                callChooseDialog.onViewClicked(view);
            }
        });
        callChooseDialog.dialogCallchooseAudioPrice = Utils.findRequiredViewAsType(view, R.id.dialog_callchoose_audio_price, "field 'dialogCallchooseAudioPrice'", TextView.class);
        callChooseDialog.dialogCallchooseVideoPrice = Utils.findRequiredViewAsType(view, R.id.dialog_callchoose_video_price, "field 'dialogCallchooseVideoPrice'", TextView.class);
        bindView = Utils.findRequiredView(view, R.id.dialog_callchoose_cancle, "field 'dialogCallchooseCancle' and method 'onViewClicked'");
        callChooseDialog.dialogCallchooseCancle = Utils.castView(bindView, R.id.dialog_callchoose_cancle, "field 'dialogCallchooseCancle'", TextView.class);
        this.cancelView = bindView;
        bindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                callChooseDialog.onViewClicked(view);
            }
        });
    }
    
    @Override
    public void unbind() {
        final CallChooseDialog target = this.target;
        // A second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.privacy = null;
        target.audio = null;
        target.video = null;
        target.dialogCallchooseAudioPrice = null;
        target.dialogCallchooseVideoPrice = null;
        target.dialogCallchooseCancle = null;
        // Detaching listeners drops the anonymous classes that hold the dialog, so the views no
        // longer reference it.
        this.audioView.setOnClickListener(null);
        this.audioView = null;
        this.videoView.setOnClickListener(null);
        this.videoView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
    }
}
