/*
 * Connects BackDesActivity to its layout. The constructor finds the title and subtitle views by id
 * and stores them in the activity's fields. It also attaches a debouncing click listener that
 * forwards taps on the title to onViewClicked. unbind undoes all of this and works only once.
 */
package com.evsalia.secretchat.view.activity.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class BackDesActivity_ViewBinding implements Unbinder {
  private BackDesActivity target;

  private View viewBackdesTitle1;

  public BackDesActivity_ViewBinding(final BackDesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backdes_title1, "field 'backdesTitle1' and method 'onViewClicked'");
    target.backdesTitle1 = Utils.castView(view, R.id.backdes_title1, "field 'backdesTitle1'", TextView.class);
    // Kept so unbind can detach the listener after the activity's field has been cleared.
    viewBackdesTitle1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.backdesSubTitle1 = Utils.findRequiredViewAsType(source, R.id.backdes_sub_title1, "field 'backdesSubTitle1'", TextView.class);
  }

  @Override
  public final void unbind() {
    BackDesActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backdesTitle1 = null;
    target.backdesSubTitle1 = null;

    viewBackdesTitle1.setOnClickListener(null);
    viewBackdesTitle1 = null;
  }
}
