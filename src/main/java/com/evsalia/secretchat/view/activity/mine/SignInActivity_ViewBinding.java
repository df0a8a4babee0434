/*
 * Binds SignInActivity's views: the three display views are bound by type, and clicks on the
 * invite button go through a debouncing listener to the no-argument onViewClicked. unbind nulls
 * those four fields and detaches the listener; a second call throws.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View inviteView;

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.signinStatus = Utils.findRequiredViewAsType(source, R.id.signin_status, "field 'signinStatus'", TextView.class);
    target.signinDay = Utils.findRequiredViewAsType(source, R.id.signin_day, "field 'signinDay'", TextView.class);
    target.signinRecyclerview = Utils.findRequiredViewAsType(source, R.id.signin_recyclerview, "field 'signinRecyclerview'", RecyclerView.class);
    // The invite button is looked up once and used both for the field and for the click.
    view = Utils.findRequiredView(source, R.id.signin_invite, "field 'signinInvite' and method 'onViewClicked'");
    target.signinInvite = Utils.castView(view, R.id.signin_invite, "field 'signinInvite'", Button.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signinStatus = null;
    target.signinDay = null;
    target.signinRecyclerview = null;
    target.signinInvite = null;

    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
