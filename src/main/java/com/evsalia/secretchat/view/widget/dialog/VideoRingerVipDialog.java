/*
 * Shows a two-button prompt built from its own layout. Cancel only dismisses, while OK dismisses
 * and then runs the confirm listener. The constructor inflates and binds the layout, so the view
 * fields are ready as soon as the object exists, and the static show attaches the listener before
 * showing the dialog.
 */
package com.evsalia.secretchat.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsalia.secretchat.R;

public class VideoRingerVipDialog extends Dialog{
    @BindView(R.id.txtFirstDesc)
    TextView txtFirstDesc;
    @BindView(R.id.txtSecondDesc)
    TextView txtSecondDesc;
    @BindView(R.id.txtThridDesc)
    TextView txtThridDesc;
    @BindView(R.id.ll_container_content)
    LinearLayout llContainerContent;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    /**
     * Null means OK only closes the dialog. The static show assigns it directly.
     */
    OnConfirmListener confirmListener;

    public VideoRingerVipDialog(Context context) {
        super(context,R.style.ACPLDialog);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_videoringer_vip,null);
        setContentView(inflate);
        ButterKnife.bind(this, inflate);
        // Only the second description line gets text here; the other views keep what the layout
        // gives them.
        txtSecondDesc.setText(getContext().getString(R.string.ringer_vip_content));
    }
    /**
     * The dialog, shown; listener runs on OK.
     */
    public static Dialog show(Context context, OnConfirmListener listener) {
        VideoRingerVipDialog dialog = new VideoRingerVipDialog(context);
        dialog.confirmListener = listener;
        dialog.show();
        return dialog;
    }

    @OnClick({R.id.btnCancel, R.id.btnOk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnOk:
                // dismiss comes before the callback, the same order the other dialogs here use.
                dismiss();
                if (confirmListener != null) confirmListener.onClick();
                break;
        }
    }
    public interface OnConfirmListener {
        void onClick();
    }
}
