/*
 * Binds the notification dialog's three views and routes clicks on the go and close views to its
 * onViewClicked. The two clickable views are kept in goView and closeView so unbind can detach
 * their listeners after the fields are nulled. unbind may run only once.
 */
package com.evsalia.secretchat.view.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class OpenNotificationDialog_ViewBinding implements Unbinder {
  private OpenNotificationDialog target;

  private View goView;
  private View closeView;

  public OpenNotificationDialog_ViewBinding(OpenNotificationDialog target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and reused for both the field and the click listener. The
    // description names both uses, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.dialog_notification_go, "field 'dialogNotificationGo' and method 'onViewClicked'");
    target.dialogNotificationGo = Utils.castView(view, R.id.dialog_notification_go, "field 'dialogNotificationGo'", Button.class);
    goView = view;
    // The debouncing listener drops a tap that arrives before an earlier one has been handled, so
    // a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_notification_close, "field 'dialogNotificationClose' and method 'onViewClicked'");
    target.dialogNotificationClose = Utils.castView(view, R.id.dialog_notification_close, "field 'dialogNotificationClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogNotificationTitle = Utils.findRequiredViewAsType(source, R.id.dialog_notification_title, "field 'dialogNotificationTitle'", TextView.class);
  }

  @Override
  public final void unbind() {
    OpenNotificationDialog target = this.target;
    // A repeat unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogNotificationGo = null;
    target.dialogNotificationClose = null;
    target.dialogNotificationTitle = null;

    // Each anonymous listener captured the dialog, so removing them drops that reference from the
    // views.
    goView.setOnClickListener(null);
    goView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
