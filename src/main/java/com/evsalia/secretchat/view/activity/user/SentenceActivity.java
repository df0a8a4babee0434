/*
 * Edits the session user's sentence. The field is prefilled from the session's user info, the save
 * button checks it is not empty, and the trimmed text goes to the presenter, which answers through
 * showError or onSaveSuccess.
 */
package com.evsalia.secretchat.view.activity.user;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextRule;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.contract.SentenceContract;
import com.evsalia.secretchat.presenter.SentencePresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;

public class SentenceActivity extends BaseActivity2 implements SentenceContract.SentenceView {
    @BindView(R.id.sentence_content)
    EditText sentenceContent;
    @BindView(R.id.sentence_save)
    Button sentenceSave;

    @Override
    public final void initData() {
        setTitle(R.string.sentence_content);
        // The session holder's userInfo is read directly, so it must already be loaded before this
        // screen opens.
        sentenceContent.setText(AppHolder.SessionHolder.getInstance().userInfo.getSentence());
    }

    @OnClick(R.id.sentence_save)
    public void onViewClicked() {
        // runs the input check first and saves only when it passes
        Validator.validate(this::checkSentenceInput, this::saveSentence);
    }

    private void checkSentenceInput() throws Exception {
        // The rule requires non-empty text and uses the hint string as its failure message.
        TextRule.of(sentenceContent).notEmpty(R.string.hint_please_input_sentence);
    }

    /**
     * Sends the trimmed text; nothing is stored locally here.
     */
    private void saveSentence(Boolean isValid) throws Exception {
        ((SentencePresenter) presenter).setSentence(sentenceContent.getText().toString().trim());
    }

    @Override
    public final void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showError(String msg) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void onSaveSuccess() {
        // Success only closes the screen; this method does not touch the session value.
        hideLoading();
        finish();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_sentence;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new SentencePresenter();
    }
}
