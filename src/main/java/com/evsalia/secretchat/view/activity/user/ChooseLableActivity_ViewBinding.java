/*
 * Looks up the tag flow layout in the given root view and stores it in the activity's field,
 * clearing it again on unbind; a second unbind throws IllegalStateException.
 */
package com.evsalia.secretchat.view.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liangfeizc.flowlayout.FlowLayout;
import com.evsalia.secretchat.R;

public class ChooseLableActivity_ViewBinding implements Unbinder {
  private ChooseLableActivity target;

  public ChooseLableActivity_ViewBinding(ChooseLableActivity target, View source) {
    this.target = target;

    // Fails if the view is missing or not a FlowLayout; the string names the field in that error
    // message.
    target.chooselableLable = Utils.findRequiredViewAsType(source, R.id.chooselable_lable, "field 'chooselableLable'", FlowLayout.class);
  }

  @Override
  public final void unbind() {
    ChooseLableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooselableLable = null;
  }
}
