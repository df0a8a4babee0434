/*
 * Wires ReportActivity's views by id into its annotated fields and routes submit-button clicks to
 * onClick. unbind undoes both and may run only once.
 */
package com.evsalia.secretchat.view.activity.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View reportSubmitView;

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or wrong view type fails here at bind time rather than later
    // as a null field.
    target.reportReasonRecyclerview = Utils.findRequiredViewAsType(source, R.id.report_reason_recyclerview, "field 'reportReasonRecyclerview'", RecyclerView.class);
    target.reportPicRecyclerview = Utils.findRequiredViewAsType(source, R.id.report_pic_recyclerview, "field 'reportPicRecyclerview'", RecyclerView.class);
    target.reportDetailExplain = Utils.findRequiredViewAsType(source, R.id.report_detail_explain, "field 'reportDetailExplain'", EditText.class);
    // The submit view is kept so unbind can detach its listener; DebouncingOnClickListener drops
    // rapid repeat taps before calling onClick.
    view = Utils.findRequiredView(source, R.id.report_submit, "field 'reportSubmit' and method 'onClick'");
    target.reportSubmit = Utils.castView(view, R.id.report_submit, "field 'reportSubmit'", Button.class);
    reportSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public final void unbind() {
    ReportActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportReasonRecyclerview = null;
    target.reportPicRecyclerview = null;
    target.reportDetailExplain = null;
    target.reportSubmit = null;

    reportSubmitView.setOnClickListener(null);
    reportSubmitView = null;
  }
}
