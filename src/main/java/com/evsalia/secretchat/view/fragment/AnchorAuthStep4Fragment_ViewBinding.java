/*
 * Binds the step-4 fragment's choose image and next button to the layout, and routes clicks on
 * both to the fragment's onViewClicked. unbind undoes this once.
 */
package com.evsalia.secretchat.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class AnchorAuthStep4Fragment_ViewBinding implements Unbinder {
  private AnchorAuthStep4Fragment target;

  private View chooseView;

  private View nextView;

  /**
   * If either id is missing from source, or its view is not the expected ImageView or Button, the
   * lookup throws with the quoted field name. Both listeners share one handler that switches on
   * the clicked view's id.
   */
  public AnchorAuthStep4Fragment_ViewBinding(final AnchorAuthStep4Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.anchorauthstep4_choose, "field 'anchorauthstep4Choose' and method 'onViewClicked'");
    target.anchorauthstep4Choose = Utils.castView(view, R.id.anchorauthstep4_choose, "field 'anchorauthstep4Choose'", ImageView.class);
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.anchorauthstep4_next, "field 'anchorauthstep4Next' and method 'onViewClicked'");
    target.anchorauthstep4Next = Utils.castView(view, R.id.anchorauthstep4_next, "field 'anchorauthstep4Next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * After the first call target is null, so calling again throws. Clearing the fragment fields and
   * the listeners drops every reference between the binding, the fragment and the views.
   */
  @Override
  public void unbind() {
    AnchorAuthStep4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anchorauthstep4Choose = null;
    target.anchorauthstep4Next = null;

    chooseView.setOnClickListener(null);
    chooseView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
