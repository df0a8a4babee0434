/*
 * Lets the user type feedback and send it. A click on submit runs the not-empty check, and when it
 * passes, the trimmed text goes to the presenter. The presenter answers through showWaiting,
 * onSubmitFailed or onSubmitSuccess. Success closes the screen, while failure keeps it open with
 * the text intact so the user can send it again.
 */
package com.evsalia.secretchat.view.activity.mine;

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
import com.evsalia.secretchat.contract.FeedbackContract;
import com.evsalia.secretchat.presenter.FeedbackPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;

public class FeedbackActivity extends BaseActivity2 implements FeedbackContract.View {

    @BindView(R.id.feedback_content)
    EditText feedbackContent;
    @BindView(R.id.feedback_submit)
    Button feedbackSubmit;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public final void initData() {
        setTitle(R.string.feedback);
    }

    private void checkContent() throws Exception {
        // Sets the rule that the field must not be empty, with the input hint string as the
        // message when it is.
        TextRule.of(feedbackContent).notEmpty(R.string.hint_please_input_feedback_content);
    }

    @OnClick(R.id.feedback_submit)
    public void onViewClicked() {
        // Validator receives the check and a callback. submitFeedback is that callback and is
        // handed the validity flag.
        Validator.validate(() -> FeedbackActivity.this.checkContent()
                , isValid -> FeedbackActivity.this.submitFeedback(isValid));
    }

    /**
     * The text is trimmed before sending, so leading and trailing spaces and newlines are not
     * submitted.
     */
    private void submitFeedback(Boolean isValid) throws Exception {
        ((FeedbackPresenter) this.presenter).feedback(feedbackContent.getText().toString().trim());
    }

    @Override
    public final void showWaiting() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onSubmitFailed(String msg) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void onSubmitSuccess() {
        hideLoading();
        finish();
    }
}
