/*
 * Wires PhotoViewActivity's two views. Each is found by id, cast to its field type and assigned.
 * Both get a debounced click listener that passes the tapped view to the single onClick, which
 * tells them apart by id. unbind clears both fields and both listeners, and throws if it is called
 * a second time.
 */
package com.evsalia.secretchat.view.activity.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.evsalia.secretchat.R;

public class PhotoViewActivity_ViewBinding implements Unbinder {
    private PhotoViewActivity target;

    /**
     * Held apart from the target's fields so unbind can still reach each view to detach its
     * listener after the fields are nulled.
     */
    private View photoviewImgView;

    private View photoviewDelView;

    public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view that is not a PhotoView throws IllegalStateException here, naming
        // the field and method.
        view = Utils.findRequiredView(source, R.id.photoview_img, "field 'photoviewImg' and method 'onClick'");
        target.photoviewImg = Utils.castView(view, R.id.photoview_img, "field 'photoviewImg'",
            PhotoView.class);
        photoviewImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view is passed through because onClick switches on its id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.photoview_del, "field 'photoviewDel' and method 'onClick'");
        target.photoviewDel = Utils.castView(view, R.id.photoview_del, "field 'photoviewDel'",
            TextView.class);
        photoviewDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PhotoViewActivity target = this.target;
        // Clearing target first makes any repeat call hit the exception above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoviewImg = null;
        target.photoviewDel = null;

        photoviewImgView.setOnClickListener(null);
        photoviewImgView = null;
        photoviewDelView.setOnClickListener(null);
        photoviewDelView = null;
    }
}
