package com.evsalia.secretchat.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.view.base.BaseActivity2;

/**
 * Shows the caller's signature (extra "text") and returns the entered one under the same extra.
 * Nothing is saved here.
 */
public class SignatureActivity  extends BaseActivity2 {
    @BindView(R.id.signature_cotent)
    EditText signatureCotent;

    @Override
    public final void initData() {
        setTitle(R.string.signature);
        setRightButton(R.string.done, this::onSaveClicked);
        signatureCotent.setText(getIntent().getStringExtra("text"));
    }

    private void onSaveClicked(View view) {

        Intent i = new Intent();
        i.putExtra("text", signatureCotent.getText().toString().trim());

        // The text is trimmed and may be empty. The result is always RESULT_OK.
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_signature;
    }
}
