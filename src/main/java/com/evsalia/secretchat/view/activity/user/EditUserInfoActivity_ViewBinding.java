/*
 * Binds the edit screen's seven views into the activity's fields. Clicks on six of them (all but
 * the nickname field) go to onViewClicked through debouncing listeners. Each clickable view is
 * also kept in its own field so that unbind can detach its listener. unbind clears the activity's
 * fields and those listeners; a second call throws IllegalStateException. The description string
 * passed with each lookup names the field and method in the error raised when a view is missing.
 */
package com.evsalia.secretchat.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  /**
   * This and the other view fields below are kept only so unbind can remove their listeners.
   */
  private View headView;

  private View birthdayView;

  private View placeOfAbodeView;

  private View lableView;

  private View signatureView;

  private View albumView;

  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails on a missing view and castView on a wrong type, each with the given
    // description.
    view = Utils.findRequiredView(source, R.id.edituserinfo_head, "field 'edituserinfoHead' and method 'onViewClicked'");
    target.edituserinfoHead = Utils.castView(view, R.id.edituserinfo_head, "field 'edituserinfoHead'", CircleImageView.class);
    headView = view;
    // ButterKnife's debouncing listener ignores clicks that follow another too closely, so a
    // double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname field gets no click listener, so it has no view field to clean up.
    target.edituserinfoNickname = Utils.findRequiredViewAsType(source, R.id.edituserinfo_nickname, "field 'edituserinfoNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edituserinfo_birthday, "field 'edituserinfoBirthday' and method 'onViewClicked'");
    target.edituserinfoBirthday = Utils.castView(view, R.id.edituserinfo_birthday, "field 'edituserinfoBirthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edituserinfo_place_of_abode, "field 'edituserinfoPlaceOfAbode' and method 'onViewClicked'");
    target.edituserinfoPlaceOfAbode = Utils.castView(view, R.id.edituserinfo_place_of_abode, "field 'edituserinfoPlaceOfAbode'", TextView.class);
    placeOfAbodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edituserinfo_lable, "field 'edituserinfoLable' and method 'onViewClicked'");
    target.edituserinfoLable = Utils.castView(view, R.id.edituserinfo_lable, "field 'edituserinfoLable'", TextView.class);
    lableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edituserinfo_signature, "field 'edituserinfoSignature' and method 'onViewClicked'");
    target.edituserinfoSignature = Utils.castView(view, R.id.edituserinfo_signature, "field 'edituserinfoSignature'", TextView.class);
    signatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edituserinfo_album, "field 'edituserinfoAlbum' and method 'onViewClicked'");
    target.edituserinfoAlbum = Utils.castView(view, R.id.edituserinfo_album, "field 'edituserinfoAlbum'", TextView.class);
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    EditUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind hit the exception above.
    this.target = null;

    target.edituserinfoHead = null;
    target.edituserinfoNickname = null;
    target.edituserinfoBirthday = null;
    target.edituserinfoPlaceOfAbode = null;
    target.edituserinfoLable = null;
    target.edituserinfoSignature = null;
    target.edituserinfoAlbum = null;

    // Removing each listener stops these views from calling into the activity after unbind.
    headView.setOnClickListener(null);
    headView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    placeOfAbodeView.setOnClickListener(null);
    placeOfAbodeView = null;
    lableView.setOnClickListener(null);
    lableView = null;
    signatureView.setOnClickListener(null);
    signatureView = null;
    albumView.setOnClickListener(null);
    albumView = null;
  }
}
