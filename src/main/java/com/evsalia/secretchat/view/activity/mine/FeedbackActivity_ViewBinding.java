/*
 * Finds the feedback text field and submit button in the root view and stores them in
 * FeedbackActivity. It also routes submit clicks to onViewClicked, and unbind undoes each of these
 * steps.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * The button is kept here so unbind can detach its click listener after the activity's own field
   * has been cleared.
   */
  private View feedbackSubmitView;

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_submit, "field 'feedbackSubmit' and method 'onViewClicked'");
    target.feedbackSubmit = Utils.castView(view, R.id.feedback_submit, "field 'feedbackSubmit'", Button.class);
    feedbackSubmitView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after the previous one.
    // A quick double tap therefore triggers a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackContent = null;
    target.feedbackSubmit = null;

    // The listener is removed so the button no longer calls into the activity after unbinding.
    feedbackSubmitView.setOnClickListener(null);
    feedbackSubmitView = null;
  }
}
