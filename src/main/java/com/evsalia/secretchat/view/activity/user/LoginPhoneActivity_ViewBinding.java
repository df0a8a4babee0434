/*
 * Links LoginPhoneActivity's eight view fields to views found under a root view, and routes four
 * clickable views to onViewClicked. The constructor fills the fields and also keeps the four
 * clickable views in its own fields, so that unbind can remove their listeners. unbind then sets
 * every field to null. It can run only once, and a second call throws.
 */
package com.evsalia.secretchat.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  /**
   * The four clickable views are kept here only so that unbind can remove their click listeners
   * after the activity's fields are set to null.
   */
  private View viewAccountClear;

  private View viewSendAuthcode;

  private View viewSwitchVerityway;

  private View viewConfirm;

  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has
    // the wrong type.
    target.loginphoneHead = Utils.findRequiredViewAsType(source, R.id.loginphone_head, "field 'loginphoneHead'", CircleImageView.class);
    target.loginphoneAccount = Utils.findRequiredViewAsType(source, R.id.loginphone_account, "field 'loginphoneAccount'", EditText.class);
    // The lookup text names both the field and onViewClicked, because this view is bound as a
    // field and also as a click source.
    view = Utils.findRequiredView(source, R.id.loginphone_account_clear, "field 'loginphoneAccountClear' and method 'onViewClicked'");
    target.loginphoneAccountClear = Utils.castView(view, R.id.loginphone_account_clear, "field 'loginphoneAccountClear'", ImageView.class);
    viewAccountClear = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while another is still
    // being handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code row and the code field are bound with no listener. The activity reads the row's
    // visibility to choose the login type.
    target.loginphoneAuthcodeParent = Utils.findRequiredViewAsType(source, R.id.loginphone_authcode_parent, "field 'loginphoneAuthcodeParent'", LinearLayout.class);
    target.loginphoneAuthcode = Utils.findRequiredViewAsType(source, R.id.loginphone_authcode, "field 'loginphoneAuthcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.loginphone_send_authcode, "field 'loginphoneSendAuthcode' and method 'onViewClicked'");
    target.loginphoneSendAuthcode = Utils.castView(view, R.id.loginphone_send_authcode, "field 'loginphoneSendAuthcode'", Button.class);
    viewSendAuthcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginphone_swtich_verityway, "field 'loginphoneSwtichVerityway' and method 'onViewClicked'");
    target.loginphoneSwtichVerityway = Utils.castView(view, R.id.loginphone_swtich_verityway, "field 'loginphoneSwtichVerityway'", TextView.class);
    viewSwitchVerityway = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginphone_confirm, "field 'loginphoneConfirm' and method 'onViewClicked'");
    target.loginphoneConfirm = Utils.castView(view, R.id.loginphone_confirm, "field 'loginphoneConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    LoginPhoneActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginphoneHead = null;
    target.loginphoneAccount = null;
    target.loginphoneAccountClear = null;
    target.loginphoneAuthcodeParent = null;
    target.loginphoneAuthcode = null;
    target.loginphoneSendAuthcode = null;
    target.loginphoneSwtichVerityway = null;
    target.loginphoneConfirm = null;

    // Removing the listeners means the views no longer reach the activity through their anonymous
    // listeners.
    viewAccountClear.setOnClickListener(null);
    viewAccountClear = null;
    viewSendAuthcode.setOnClickListener(null);
    viewSendAuthcode = null;
    viewSwitchVerityway.setOnClickListener(null);
    viewSwitchVerityway = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
