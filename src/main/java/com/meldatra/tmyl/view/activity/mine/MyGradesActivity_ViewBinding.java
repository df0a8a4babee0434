/*
 * Binds MyGradesActivity's rounded content view after the parent binding has bound the level
 * screen's views. Unbinding clears this level's field before calling the parent's unbind. The
 * lookup is a required typed one, so a missing or differently typed mygrades_contentview fails at
 * bind time.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;

import butterknife.internal.Utils;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.view.activity.mine.MyLevelActivity_ViewBinding;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;

/**
 * Binds the content view on top of the level screen's views.
 */
public class MyGradesActivity_ViewBinding extends MyLevelActivity_ViewBinding {
  private MyGradesActivity target;

  public MyGradesActivity_ViewBinding(MyGradesActivity target, View source) {
    super(target, source);

    this.target = target;
    target.mygradesContentview = Utils.findRequiredViewAsType(source, R.id.mygrades_contentview, "field 'mygradesContentview'", RoundKornerRelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyGradesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, unbind can run only once per binding.
    this.target = null;

    target.mygradesContentview = null;

    super.unbind();
  }
}
