/*
 * Binds TaskCenterActivity's views. Four clickable rows get both a field and a debouncing
 * listener, the phone text is bound by type with no click, and the WeChat row gets only a click.
 * Each listener passes the clicked view to onViewClicked, which tells the rows apart by id. unbind
 * nulls the five fields and detaches all five listeners, and throws if it is called a second time.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this null is what the second-call check tests.
   */
  private TaskCenterActivity target;

  private View imgView;

  private View getCoinView;

  private View bindPhoneView;

  private View loginLookView;

  /**
   * The WeChat row has no activity field, so this is the only reference through which unbind can
   * detach its listener.
   */
  private View bindWxView;

  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, naming the field and method from the
    // description string.
    view = Utils.findRequiredView(source, R.id.taskcenter_img, "field 'taskcenterImg' and method 'onViewClicked'");
    target.taskcenterImg = Utils.castView(view, R.id.taskcenter_img, "field 'taskcenterImg'", ImageView.class);
    imgView = view;
    // Debouncing stops a fast double tap from reaching onViewClicked twice, for example opening
    // BindPhoneActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taskcenter_getcoin, "field 'taskcenterGetcoin' and method 'onViewClicked'");
    target.taskcenterGetcoin = Utils.castView(view, R.id.taskcenter_getcoin, "field 'taskcenterGetcoin'", TextView.class);
    getCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taskcenter_bindphone, "field 'taskcenterBindphone' and method 'onViewClicked'");
    target.taskcenterBindphone = Utils.castView(view, R.id.taskcenter_bindphone, "field 'taskcenterBindphone'", TextView.class);
    bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taskcenter_login_look, "field 'taskcenterLoginLook' and method 'onViewClicked'");
    target.taskcenterLoginLook = Utils.castView(view, R.id.taskcenter_login_look, "field 'taskcenterLoginLook'", TextView.class);
    loginLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone text is for display only, so it is bound by type with no click listener.
    target.taskcenterPhone = Utils.findRequiredViewAsType(source, R.id.taskcenter_phone, "field 'taskcenterPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.taskcenter_bindwx, "method 'onViewClicked'");
    bindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    TaskCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskcenterImg = null;
    target.taskcenterGetcoin = null;
    target.taskcenterBindphone = null;
    target.taskcenterLoginLook = null;
    target.taskcenterPhone = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // classes.
    imgView.setOnClickListener(null);
    imgView = null;
    getCoinView.setOnClickListener(null);
    getCoinView = null;
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    loginLookView.setOnClickListener(null);
    loginLookView = null;
    bindWxView.setOnClickListener(null);
    bindWxView = null;
  }
}
