/*
 * Binds the two login buttons into the activity and sends clicks from both to onViewClicked
 * through debouncing listeners. Each view is also kept so unbind can remove its listener. unbind
 * clears the fields and listeners; calling it twice throws IllegalStateException.
 */
package com.evsalia.secretchat.view.activity.user;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held only so unbind can detach the listener; phoneView serves the same purpose.
   */
  private View wechatView;

  private View phoneView;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing view fails here with a message naming the field and method; castView then checks
    // that it is a Button.
    view = Utils.findRequiredView(source, R.id.login_wechat, "field 'loginWechat' and method 'onViewClicked'");
    target.loginWechat = Utils.castView(view, R.id.login_wechat, "field 'loginWechat'", Button.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone, "field 'loginPhone' and method 'onViewClicked'");
    target.loginPhone = Utils.castView(view, R.id.login_phone, "field 'loginPhone'", Button.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginWechat = null;
    target.loginPhone = null;

    // Detaching the listeners stops clicks from reaching an unbound activity.
    wechatView.setOnClickListener(null);
    wechatView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
