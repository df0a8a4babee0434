/*
 * In the constructor, looks up the version TextView in the given root view and stores it on the
 * activity. unbind clears that field and the held activity.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

/**
 * Binds the version text.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    this.target = target;

    // Fails if the layout lacks this id or the view is not a TextView. The quoted name only
    // appears in that error.
    target.aboutusVersion = Utils.findRequiredViewAsType(source, R.id.aboutus_version, "field 'aboutusVersion'", TextView.class);
  }

  @Override
  public final void unbind() {
    AboutUsActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutusVersion = null;
  }
}
