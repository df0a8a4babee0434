/*
 * Binds the step-3 fragment's choose image and next button to the layout, and sends clicks on both
 * to the fragment's onViewClicked. unbind undoes this and can run only once per binding.
 */
package com.evsalia.secretchat.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class AnchorAuthStep3Fragment_ViewBinding implements Unbinder {
  private AnchorAuthStep3Fragment target;

  private View chooseView;

  private View nextView;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type, so a
   * layout that lacks either view fails here rather than at the first click. Both listeners call
   * the same method, which tells the two views apart by id.
   */
  public AnchorAuthStep3Fragment_ViewBinding(final AnchorAuthStep3Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.anchorauthstep3_choose, "field 'anchorauthstep3Choose' and method 'onViewClicked'");
    target.anchorauthstep3Choose = Utils.castView(view, R.id.anchorauthstep3_choose, "field 'anchorauthstep3Choose'", ImageView.class);
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.anchorauthstep3_next, "field 'anchorauthstep3Next' and method 'onViewClicked'");
    target.anchorauthstep3Next = Utils.castView(view, R.id.anchorauthstep3_next, "field 'anchorauthstep3Next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Because target is cleared first, a second call throws. Nulling the fields and listeners lets
   * the fragment and its views be released.
   */
  @Override
  public void unbind() {
    AnchorAuthStep3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anchorauthstep3Choose = null;
    target.anchorauthstep3Next = null;

    chooseView.setOnClickListener(null);
    chooseView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
