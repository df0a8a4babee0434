/*
 * Dialog with a go button and a close icon. Both dismiss it, and go also notifies goClickListener
 * when one is set.
 */
package com.evsalia.secretchat.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsalia.secretchat.R;

public class OpenNotificationDialog extends Dialog {

    @BindView(R.id.dialog_notification_go)
    Button dialogNotificationGo;
    @BindView(R.id.dialog_notification_close)
    ImageView dialogNotificationClose;
    @BindView(R.id.dialog_notification_title)
    TextView dialogNotificationTitle;

    @OnClick({R.id.dialog_notification_go, R.id.dialog_notification_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_notification_go:
                dismiss();
                // dismiss is called before the callback runs.
                if (goClickListener != null) goClickListener.onClick(view);
                break;
            case R.id.dialog_notification_close:
                dismiss();
                break;
        }
    }

    /**
     * Null means go only closes the dialog.
     */
    private View.OnClickListener goClickListener;

    protected OpenNotificationDialog(Context context) {
        super(context);
    }

}
