/*
 * Shows a count and closes when confirm is tapped. The constructor inflates the layout and binds
 * views, so setCount works only after construction.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evsalia.secretchat.R;

public class CallEndGoldDialog extends Dialog {
    @BindView(R.id.callendgold_count)
    TextView callendgoldCount;
    @BindView(R.id.callendgold_confirm)
    TextView callendgoldConfirm;

    public CallEndGoldDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_callendgold, null);
        setContentView(root);
        ButterKnife.bind(this, root);
    }

    @OnClick(R.id.callendgold_confirm)
    public void onViewClicked() {
        dismiss();
    }

    public void setCount(int count) {
        // Appending "" turns the int into its decimal text, for example 30 into "30". setText(int)
        // would treat the number as a string resource id.
        callendgoldCount.setText(count + "");
    }
}
