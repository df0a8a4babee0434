package com.comm.lib.view.widgets;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.evsalia.secretchat.R;

/**
 * Counts 60 seconds down on a "send code" button, which stays disabled meanwhile; then the
 * button gets its text back and onFinish runs.
 */
public class CountDownHelper {

    public Runnable onFinish;
    private final TextView button;

    public CountDownHelper(TextView button) {
        this.button = button;
    }

    public void start() {
        CharSequence text = button.getText();
        button.setEnabled(false);
        new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(button.getContext().getString(R.string.lib_countdown,
                        (int) Math.ceil(millisUntilFinished / 1000.0)));
            }

            @Override
            public void onFinish() {
                button.setText(text);
                button.setEnabled(true);
                if (onFinish != null) {
                    onFinish.run();
                }
            }
        }.start();
    }
}
