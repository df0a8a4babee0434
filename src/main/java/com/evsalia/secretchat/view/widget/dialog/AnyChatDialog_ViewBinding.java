/*
 * Assigns each of the dialog's ten bound view fields from the inflated source by id and checks
 * each view's type. It also routes clicks on the close button to onViewClicked. unbind reverses
 * all of this: it nulls every field and detaches the listener, after which the binding cannot be
 * reused.
 */
package com.evsalia.secretchat.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.comm.lib.view.widgets.CircleProgressView;
import com.evsalia.secretchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnyChatDialog_ViewBinding implements Unbinder {
  private AnyChatDialog target;

  private View closeView;

  public AnyChatDialog_ViewBinding(final AnyChatDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view is not of the given class. The same rule applies to the eight lookups that follow.
    target.dialogAnychatPb = Utils.findRequiredViewAsType(source, R.id.dialog_anychat_pb, "field 'dialogAnychatPb'", CircleProgressView.class);
    target.dialogAnychatCount = Utils.findRequiredViewAsType(source, R.id.dialog_anychat_count, "field 'dialogAnychatCount'", TextView.class);
    target.dialogAnychatImg = Utils.findRequiredViewAsType(source, R.id.dialog_anychat_img, "field 'dialogAnychatImg'", ImageView.class);
    target.dialogAnychatHead1 = Utils.findRequiredViewAsType(source, R.id.dialog_anychat_head1, "field 'dialogAnychatHead1'", CircleImageView.class);
    target.dialogAnychatHead1Ll = Utils.findRequiredViewAsType(source, R.id.dialog_anychat_head1_ll, "field 'dialogAnychatHead1Ll'", LinearLayout.class);
    target.dialogAnychatHead2 = Utils.findRequiredViewAsType(source, R.id.dialog_anychat_head2, "field 'dialogAnychatHead2'", CircleImageView.class);
    target.dialogAnychatHead2Ll = Utils.findRequiredViewAsType(source, R.id.dialog_anychat_head2_ll, "field 'dialogAnychatHead2Ll'", LinearLayout.class);
    target.dialogAnychatHead3 = Utils.findRequiredViewAsType(source, R.id.dialog_anychat_head3, "field 'dialogAnychatHead3'", CircleImageView.class);
    target.dialogAnychatHead3Ll = Utils.findRequiredViewAsType(source, R.id.dialog_anychat_head3_ll, "field 'dialogAnychatHead3Ll'", LinearLayout.class);
    // The close view is looked up once and serves twice: castView checks that it is an ImageView
    // for the field, and the same view then carries the click listener.
    view = Utils.findRequiredView(source, R.id.dialog_anychat_close, "field 'dialogAnychatClose' and method 'onViewClicked'");
    target.dialogAnychatClose = Utils.castView(view, R.id.dialog_anychat_close, "field 'dialogAnychatClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public final void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public final void unbind() {
    // A local copy is needed because this.target is nulled before the fields are cleared. The null
    // check makes a second unbind throw.
    AnyChatDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogAnychatPb = null;
    target.dialogAnychatCount = null;
    target.dialogAnychatImg = null;
    target.dialogAnychatHead1 = null;
    target.dialogAnychatHead1Ll = null;
    target.dialogAnychatHead2 = null;
    target.dialogAnychatHead2Ll = null;
    target.dialogAnychatHead3 = null;
    target.dialogAnychatHead3Ll = null;
    target.dialogAnychatClose = null;

    // Removing the listener stops the close button from calling back into a dialog whose fields
    // are now null.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
