/*
 * Shows a hint from its own layout, and its confirm button only closes it. The click reaches
 * onViewClicked through the ButterKnife binding created by ButterKnife.bind.
 */
package com.evsalia.secretchat.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsalia.secretchat.R;

public class AibeiPayHintDialog extends Dialog {

  public AibeiPayHintDialog(Context context) {
    super(context, R.style.ACPLDialog);

    View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_aibeipayhintdialog, null);
    setContentView(view);
    ButterKnife.bind(this, view);
  }

  /**
   * This runs through the debounced listener that the binding class installs on the confirm
   * button.
   */
  @OnClick(R.id.dialog_aibeipay_confirm) public void onViewClicked(View view) {
    dismiss();
  }
}
