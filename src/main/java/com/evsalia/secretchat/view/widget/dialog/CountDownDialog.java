/*
 * Confirmation dialog whose confirm button starts disabled and shows a seconds countdown. After
 * three seconds the button is enabled, relabeled and recolored. Cancel only closes the dialog,
 * while confirm calls the listener and then closes it. dismiss cancels the timer before closing,
 * so no tick touches a dismissed dialog. The static show builds the dialog, sets the content and
 * listener, then displays it.
 */
package com.evsalia.secretchat.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsalia.secretchat.R;

public class CountDownDialog extends Dialog {

    public interface ConfirmListener{
        void onConfirm();
    }

    /**
     * Set by show(). When it is null, confirm only closes the dialog.
     */
    ConfirmListener confirmListener;
    private CountDownTimer countDownTimer;

    @BindView(R.id.dialog_countdown_content) TextView dialogCountdownContent;
    @BindView(R.id.dialog_countdown_confirm) TextView dialogCountdownConfirm;


    public CountDownDialog(Context context) {
        super(context, R.style.ACPLDialog);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_countdown, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        dialogCountdownConfirm.setEnabled(false);
        // 确认按钮倒计时结束前不可点击
        countDownTimer = new CountDownTimer(3000L, 990L) {
            @Override
            public void onTick(long millisUntilFinished) {
                String text = getContext().getString(R.string.confirm);
                // The extra 15 ms lets a tick that falls slightly short still count as the full
                // second. For example, 1990 ms left becomes (1990 + 15) / 1000 = 2, and the label
                // reads [3s] because one more is added for display.
                long seconds = (15L + millisUntilFinished) / 1000L;
                dialogCountdownConfirm.setText(text + "[" + (1L + seconds) + "s]");
                Log.d("CountDownButtonHelper", "time = " + millisUntilFinished + " text = " + seconds);
            }

            @Override
            public void onFinish() {
                // Enabling happens only here, so if the dialog is dismissed before the timer ends,
                // the button is never enabled.
                dialogCountdownConfirm.setEnabled(true);
                dialogCountdownConfirm.setText(getContext().getString(R.string.confirm));
                dialogCountdownConfirm.setTextColor(getContext().getResources().getColor(R.color.comm_blue));
            }
        };
        countDownTimer.start();
    }

    /**
     * The dialog with content, shown; listener runs on confirm.
     */
    public static Dialog show(Activity activity, String content, ConfirmListener listener) {
        CountDownDialog dialog = new CountDownDialog(activity);
        dialog.setContent(content);
        dialog.confirmListener = listener;
        dialog.show();
        return dialog;
    }

    public final void setContent(String content){
        dialogCountdownContent.setText(content);
    }

    @OnClick({R.id.dialog_countdown_cancel, R.id.dialog_countdown_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel has no action of its own and just falls through to the dismiss below.
            case R.id.dialog_countdown_cancel:
                break;
            case R.id.dialog_countdown_confirm:
                if(confirmListener != null){
                    confirmListener.onConfirm();
                }
                break;
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        // The timer is nulled so that a repeated dismiss skips cancel. Because it is not
        // recreated, the countdown runs only once per dialog instance.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.dismiss();
    }
}
