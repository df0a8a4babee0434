/*
 * Binds SignatureActivity's signature field by id; unbind nulls it and refuses a second call.
 */
package com.evsalia.secretchat.view.activity.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
    this.target = target;

    target.signatureCotent = Utils.findRequiredViewAsType(source, R.id.signature_cotent, "field 'signatureCotent'", EditText.class);
  }

  @Override
  public final void unbind() {
    SignatureActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signatureCotent = null;
  }
}
