/*
 * Connects PersonPreviewActivity's four view fields to views found by id in a source hierarchy,
 * and makes the error text clickable. A click there goes through a debounced listener to
 * target.onClick, which reloads the user detail. unbind nulls the activity's fields, detaches that
 * listener, and throws if called a second time.
 */
package com.evsalia.secretchat.view.activity.user;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.view.widget.ninegrid.preview.HackyViewPager;

public class PersonPreviewActivity_ViewBinding implements Unbinder {
  private PersonPreviewActivity target;

  /**
   * Kept only so that unbind can remove the error view's listener.
   */
  private View errorView;

  public PersonPreviewActivity_ViewBinding(final PersonPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.personpreviewViewpager = Utils.findRequiredViewAsType(source, R.id.personpreview_viewpager, "field 'personpreviewViewpager'", HackyViewPager.class);
    target.personpreviewRootView = Utils.findRequiredViewAsType(source, R.id.personpreview_rootView, "field 'personpreviewRootView'", RelativeLayout.class);
    target.personpreviewLoading = Utils.findRequiredViewAsType(source, R.id.personpreview_loading, "field 'personpreviewLoading'", ProgressBar.class);
    // The error view is fetched as a plain View first, for the listener, and then cast to TextView
    // for the field.
    view = Utils.findRequiredView(source, R.id.personpreview_error, "field 'personpreviewError' and method 'onClick'");
    target.personpreviewError = Utils.castView(view, R.id.personpreview_error, "field 'personpreviewError'", TextView.class);
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    PersonPreviewActivity target = this.target;
    // Guards against a repeated unbind once the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personpreviewViewpager = null;
    target.personpreviewRootView = null;
    target.personpreviewLoading = null;
    target.personpreviewError = null;

    // Removing the listener drops the last reference from the view back to the activity.
    errorView.setOnClickListener(null);
    errorView = null;
  }
}
