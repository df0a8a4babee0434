/*
 * Builds and shows an alert whose message and confirm action both follow isCoin. Cancel has no
 * listener, so it only closes the dialog. The shown dialog is returned to the caller.
 */
package com.evsalia.secretchat.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.emums.MsgEnableRule;
import com.evsalia.secretchat.bean.emums.PayEntry;
import com.evsalia.secretchat.hybrid.WebLauncher;
import com.evsalia.secretchat.view.activity.wallet.BuyCoinActivity;

/**
 * The conversation's message limit, shown: short of coins or points it leads to buying coins,
 * not VIP to the VIP page.
 */
public class AddressPickerDialog {

    /**
     * activity is needed both to build the dialog and, on confirm, to start the next screen.
     */
    public static Dialog show(Activity activity, boolean isCoin) {
        return new AlertDialog.Builder(activity).setTitle(R.string.hint)
                .setMessage(isCoin ? MsgEnableRule.COIN_POINT.getValue() : MsgEnableRule.NOT_VIP.getValue())
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (d, w) -> {
                    if (isCoin) {
                        BuyCoinActivity.start(activity, PayEntry.SEND_MSG);
                    } else {
                        WebLauncher.launch(activity, PayEntry.SEND_MSG);
                    }
                }).show();
    }
}
