/*
 * Binds the title bar view of LiveTimeSubsidyDetailActivity after the parent binding has bound the
 * income records' views. Unbinding clears this level's field before calling the parent's unbind.
 * The lookup is a required one, so a layout missing base_title_bar fails when bound, naming the
 * field.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;

import butterknife.internal.Utils;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.view.activity.wallet.IncomeExpendActivity_ViewBinding;

/**
 * Binds the title bar on top of the income records' views.
 */
public class LiveTimeSubsidyDetailActivity_ViewBinding extends IncomeExpendActivity_ViewBinding {
  private LiveTimeSubsidyDetailActivity target;

  public LiveTimeSubsidyDetailActivity_ViewBinding(LiveTimeSubsidyDetailActivity target, View source) {
    super(target, source);

    this.target = target;
    target.livetimesubsideDetailActionbar = Utils.findRequiredView(source, R.id.base_title_bar, "field 'livetimesubsideDetailActionbar'");
  }

  @Override
  public void unbind() {
    LiveTimeSubsidyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with the message above.
    this.target = null;

    target.livetimesubsideDetailActionbar = null;

    super.unbind();
  }
}
