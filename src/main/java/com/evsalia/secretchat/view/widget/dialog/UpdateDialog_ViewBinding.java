/*
 * Binds the update dialog's seven views and sends taps on confirm and cancel to its onViewClicked.
 * The two clickable views are kept so unbind can remove their listeners after clearing every
 * field. A second unbind throws.
 */
package com.evsalia.secretchat.view.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View confirmView;
  private View cancelView;

  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once with the quoted field name if the layout lacks the id or
    // the view has a different type, so a layout change shows up at bind time.
    target.dialogUpdateTitle = Utils.findRequiredViewAsType(source, R.id.dialog_update_title, "field 'dialogUpdateTitle'", TextView.class);
    target.dialogUpdateVersion = Utils.findRequiredViewAsType(source, R.id.dialog_update_version, "field 'dialogUpdateVersion'", TextView.class);
    target.dialogUpdateContent = Utils.findRequiredViewAsType(source, R.id.dialog_update_content, "field 'dialogUpdateContent'", TextView.class);
    target.dialogUpdateProgress = Utils.findRequiredViewAsType(source, R.id.dialog_update_progress, "field 'dialogUpdateProgress'", ProgressBar.class);
    target.dialogUpdateDownloadInfo = Utils.findRequiredViewAsType(source, R.id.dialog_update_download_info, "field 'dialogUpdateDownloadInfo'", TextView.class);
    // Confirm is fetched as a plain View first so the same instance can take the click listener
    // and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.dialog_update_confirm, "field 'dialogUpdateConfirm' and method 'onViewClicked'");
    target.dialogUpdateConfirm = Utils.castView(view, R.id.dialog_update_confirm, "field 'dialogUpdateConfirm'", Button.class);
    confirmView = view;
    // The debouncing listener drops a tap that arrives before an earlier one has been handled, so
    // a quick double tap cannot reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel is handled the same way as confirm, with its instance kept in cancelView.
    view = Utils.findRequiredView(source, R.id.dialog_update_cancel, "field 'dialogUpdateCancel' and method 'onViewClicked'");
    target.dialogUpdateCancel = Utils.castView(view, R.id.dialog_update_cancel, "field 'dialogUpdateCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.dialogUpdateTitle = null;
    target.dialogUpdateVersion = null;
    target.dialogUpdateContent = null;
    target.dialogUpdateProgress = null;
    target.dialogUpdateDownloadInfo = null;
    target.dialogUpdateConfirm = null;
    target.dialogUpdateCancel = null;

    // Each anonymous listener captured the dialog, so removing them drops that reference from the
    // confirm and cancel views.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
