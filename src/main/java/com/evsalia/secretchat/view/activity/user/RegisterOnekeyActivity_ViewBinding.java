/*
 * Connects RegisterOnekeyActivity's six view fields to views found by id in a source hierarchy.
 * Three of them, the nickname refresh icon, the birthday text and the confirm button, get
 * debounced listeners that all forward to target.onClick, which branches on the view id. Those
 * three views are also kept here so that unbind can clear their listeners. unbind then nulls the
 * activity's fields and throws on a second call.
 */
package com.evsalia.secretchat.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

/**
 * Valid between the constructor and a single unbind. The three view fields exist only for listener
 * cleanup.
 */
public class RegisterOnekeyActivity_ViewBinding implements Unbinder {
  private RegisterOnekeyActivity target;

  private View nicknameRefreshView;

  private View birthdayView;

  private View confirmView;

  public RegisterOnekeyActivity_ViewBinding(final RegisterOnekeyActivity target, View source) {
    this.target = target;

    View view;
    target.registerMale = Utils.findRequiredViewAsType(source, R.id.register_male, "field 'registerMale'", RadioButton.class);
    target.registerFemale = Utils.findRequiredViewAsType(source, R.id.register_female, "field 'registerFemale'", RadioButton.class);
    target.registerNickname = Utils.findRequiredViewAsType(source, R.id.register_nickname, "field 'registerNickname'", EditText.class);
    // Each clickable view is fetched untyped for its listener, then cast to the field's declared
    // type.
    view = Utils.findRequiredView(source, R.id.register_nickname_refresh, "field 'registerNicknameRefresh' and method 'onClick'");
    target.registerNicknameRefresh = Utils.castView(view, R.id.register_nickname_refresh, "field 'registerNicknameRefresh'", ImageView.class);
    nicknameRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The birthday text is both a field that gets written and a click target that opens the date
    // picker.
    view = Utils.findRequiredView(source, R.id.register_birthday, "field 'registerBirthday' and method 'onClick'");
    target.registerBirthday = Utils.castView(view, R.id.register_birthday, "field 'registerBirthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_confirm, "field 'registerConfirm' and method 'onClick'");
    target.registerConfirm = Utils.castView(view, R.id.register_confirm, "field 'registerConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    RegisterOnekeyActivity target = this.target;
    // Stops a second unbind once the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerMale = null;
    target.registerFemale = null;
    target.registerNickname = null;
    target.registerNicknameRefresh = null;
    target.registerBirthday = null;
    target.registerConfirm = null;

    // Detaches each listener so the views no longer hold the activity through it.
    nicknameRefreshView.setOnClickListener(null);
    nicknameRefreshView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
