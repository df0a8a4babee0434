/*
 * Binds the six views of PerfectInfoActivity's layout into its fields and routes clicks on five of
 * them to onViewClicked. Each listener is a DebouncingOnClickListener, so quick repeated taps are
 * dropped. The five clickable views are kept here so unbind can detach their listeners. unbind
 * then clears the target fields and works only once, throwing on a second call.
 */
package com.evsalia.secretchat.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PerfectInfoActivity_ViewBinding implements Unbinder {
  private PerfectInfoActivity target;

  private View headView;

  private View birthdayView;

  private View placeOfAbodeView;

  private View sexView;

  private View confirmView;

  public PerfectInfoActivity_ViewBinding(final PerfectInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from source; castView
    // then checks the view's type.
    view = Utils.findRequiredView(source, R.id.perfectinfo_head, "field 'perfectinfoHead' and method 'onViewClicked'");
    target.perfectinfoHead = Utils.castView(view, R.id.perfectinfo_head, "field 'perfectinfoHead'", CircleImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname field gets no listener, so it is looked up and typed in one step and not kept
    // here.
    target.perfectinfoNickname = Utils.findRequiredViewAsType(source, R.id.perfectinfo_nickname, "field 'perfectinfoNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.perfectinfo_birthday, "field 'perfectinfoBirthday' and method 'onViewClicked'");
    target.perfectinfoBirthday = Utils.castView(view, R.id.perfectinfo_birthday, "field 'perfectinfoBirthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfectinfo_place_of_abode, "field 'perfectinfoPlaceOfAbode' and method 'onViewClicked'");
    target.perfectinfoPlaceOfAbode = Utils.castView(view, R.id.perfectinfo_place_of_abode, "field 'perfectinfoPlaceOfAbode'", TextView.class);
    placeOfAbodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfectinfo_sex, "field 'perfectinfoSex' and method 'onViewClicked'");
    target.perfectinfoSex = Utils.castView(view, R.id.perfectinfo_sex, "field 'perfectinfoSex'", TextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfectinfo_confirm, "field 'perfectinfoConfirm' and method 'onViewClicked'");
    target.perfectinfoConfirm = Utils.castView(view, R.id.perfectinfo_confirm, "field 'perfectinfoConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    PerfectInfoActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here, before it touches views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.perfectinfoHead = null;
    target.perfectinfoNickname = null;
    target.perfectinfoBirthday = null;
    target.perfectinfoPlaceOfAbode = null;
    target.perfectinfoSex = null;
    target.perfectinfoConfirm = null;

    // Removing the listeners stops later clicks from calling into the finished activity.
    headView.setOnClickListener(null);
    headView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    placeOfAbodeView.setOnClickListener(null);
    placeOfAbodeView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
