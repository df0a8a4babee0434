/*
 * Binds the VIP prompt's seven views and attaches click handling to btnCancel and btnOk that
 * forwards to the dialog's onViewClicked. cancelView and confirmView keep those two views so
 * unbind can detach their listeners after every field has been set to null. unbind may run only
 * once.
 */
package com.evsalia.secretchat.view.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class VideoRingerVipDialog_ViewBinding implements Unbinder {
  private VideoRingerVipDialog target;

  private View cancelView;
  private View confirmView;

  public VideoRingerVipDialog_ViewBinding(VideoRingerVipDialog target, View source) {
    this.target = target;

    View view;
    // Lookups run in a fixed order and stop at the first missing or mistyped view, naming its
    // field in the failure.
    target.txtFirstDesc = Utils.findRequiredViewAsType(source, R.id.txtFirstDesc, "field 'txtFirstDesc'", TextView.class);
    target.txtSecondDesc = Utils.findRequiredViewAsType(source, R.id.txtSecondDesc, "field 'txtSecondDesc'", TextView.class);
    target.txtThridDesc = Utils.findRequiredViewAsType(source, R.id.txtThridDesc, "field 'txtThridDesc'", TextView.class);
    target.llContainerContent = Utils.findRequiredViewAsType(source, R.id.ll_container_content, "field 'llContainerContent'", LinearLayout.class);
    // The buttons are looked up as plain views so the same instance gets both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    cancelView = view;
    // The debouncing listener drops a tap that arrives before an earlier one has been handled, so
    // a double tap on OK cannot run the confirm listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    VideoRingerVipDialog target = this.target;
    // A repeat unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFirstDesc = null;
    target.txtSecondDesc = null;
    target.txtThridDesc = null;
    target.llContainerContent = null;
    target.btnCancel = null;
    target.btnOk = null;
    target.llContainer = null;

    // Detaching the listeners releases the dialog reference that each anonymous listener captured.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
