/*
 * Asks the user to bind a phone. Confirm opens BindPhoneActivity and cancel does nothing else, but
 * both close the dialog. Clicks from both buttons reach the same onViewClicked through the
 * generated binding.
 */
package com.evsalia.secretchat.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.view.activity.mine.BindPhoneActivity;

public class BindPhoneDialog extends Dialog {

    public BindPhoneDialog(Context context) {
        super(context, R.style.ACPLDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bindphone, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.dialog_bindphone_confirm, R.id.dialog_bindphone_cancel})
    public void onViewClicked(View view) {
        // Any id other than confirm, which here means cancel, skips the activity and only
        // dismisses.
        if (view.getId() == R.id.dialog_bindphone_confirm) {
            Intent intent = new Intent(getContext(), BindPhoneActivity.class);
            getContext().startActivity(intent);
        }
        dismiss();
    }
}
