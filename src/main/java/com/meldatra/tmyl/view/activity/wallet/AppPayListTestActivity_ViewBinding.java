/*
 * Binds the pay list text view straight onto the activity, and nulls it again on unbind. There is
 * no parent binding to chain to. A layout without apppaylisttest_list fails at bind time, naming
 * the field.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class AppPayListTestActivity_ViewBinding implements Unbinder {
  private AppPayListTestActivity target;

  public AppPayListTestActivity_ViewBinding(AppPayListTestActivity target, View source) {
    this.target = target;

    target.apppaylisttestList = Utils.findRequiredViewAsType(source, R.id.apppaylisttest_list, "field 'apppaylisttestList'", TextView.class);
  }

  @Override
  public void unbind() {
    AppPayListTestActivity target = this.target;
    // A repeated unbind throws rather than nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apppaylisttestList = null;
  }
}
