/*
 * A feedback screen. Submitting checks that the text box is not empty, then passes the trimmed
 * text to FeedbackPresenter. On success it shows a toast and closes; on failure it shows the error
 * and stays open. A second flow starts from the title bar: every eighth tap opens a password
 * dialog. The password is paired with OrderType.WEIXIN_APP and sent to the presenter to fetch a
 * payment list, and the loaded request and response are handed on to AppPayListTestActivity. Every
 * result callback in both flows hides the loading indicator before acting.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextRule;
import com.evsalia.secretchat.R;
import com.meldatra.tmyl.bean.emums.OrderType;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.evsalia.secretchat.contract.FeedbackContract;
import com.evsalia.secretchat.presenter.FeedbackPresenter;
import com.meldatra.tmyl.view.activity.wallet.AppPayListTestActivity;
import com.evsalia.secretchat.view.base.BaseActivity2;

public class FeedbackActivity extends BaseActivity2 implements FeedbackContract.FeedbackView {


    @BindView(R.id.feedback_content)
    EditText feedbackContent;
    @BindView(R.id.feedback_submit)
    Button feedbackSubmit;

    /**
     * The binding class attaches this to a debounced click listener on the submit button, so a
     * quick double tap submits once.
     */
    @OnClick({R.id.feedback_submit})
    public void onViewClicked() {
        // Validate the input first, then send the feedback
        Validator.validate(this::validateFeedbackContent, this::sendFeedback);
    }

    /**
     * 创建P对象
     */
    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public void initData() {
        setTitle(R.string.v2feedback);

        // base_title is looked up by id here rather than bound, so the layout in use must contain
        // that id, or this call dereferences null.
        findViewById(R.id.base_title).setOnClickListener(this::onTitleClick);
    }

    /**
     * Counts title taps and returns to zero at eight. Taps have no time limit, so taps spread
     * across the screen's whole life still add up.
     */
    private int clickCount = 0;

    // Tapping the title eight times opens the password dialog
    private void onTitleClick(View view) {
        clickCount++;
        if (clickCount == 8) {
            // The order type is fixed here; the dialog only collects the password.
            showPasswordDialog(OrderType.WEIXIN_APP);
            clickCount = 0;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    private void validateFeedbackContent() throws Exception {
        // notEmpty takes the hint string as its message when the field has no text.
        TextRule.of(feedbackContent)
                .notEmpty(R.string.hint_please_input_feedback_content);
    }

    private void sendFeedback(Boolean validate) throws Exception {
        // Trimming drops leading and trailing spaces and newlines before the text reaches the
        // presenter.
        String msg = feedbackContent.getText().toString().trim();
        ((FeedbackPresenter) presenter).feedback(msg);
    }

    @Override
    public void showWaiting() {
        showLoading(R.string.waitting);
    }

    @Override
    public void onSubmitFailed(String msg) {
        hideLoading();
        ToastUtils.show(this, msg);
    }

    @Override
    public void onSubmitSuccess() {
        hideLoading();
        ToastUtils.show(this, R.string.submit_success);
        // The screen closes only on success; after a failure the typed text stays so it can be
        // sent again.
        finish();
    }

    @Override
    public void showPayLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public void onPayFailed(String msg) {
        hideLoading();
        ToastUtils.show(this, msg);
    }

    @Override
    public void onPayListLoaded(AppPayListRequest request, AppPayListResponse response) {
        hideLoading();
        Bundle bundle = new Bundle();
        // The next screen gets the response under "data" and the request under "payRequest", both
        // stored as Serializable.
        bundle.putSerializable("data", response);
        bundle.putSerializable("payRequest", request);
        openActivity(AppPayListTestActivity.class, bundle);
    }

    /**
     * 显示密码输入框
     */
    private void showPasswordDialog(final OrderType orderType) {
        // The password must be 1 to 16 characters and may not be empty (the false argument). Only
        // then does the submit button call payWithPassword.
        new MaterialDialog.Builder(this)
                .title("密码")
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputRange(1, 16)
                .positiveText("提交")
                .input("请输入密码", "", false, (dialog, input) -> payWithPassword(orderType, dialog, input))
                .show();
    }

    /**
     * 密码支付
     */
    private void payWithPassword(final OrderType orderType, MaterialDialog dialog, CharSequence input) {
        // The dialog is dismissed first. The raw input, not trimmed, is then wrapped with the
        // order type in an AppPayListRequest; its result returns through onPayFailed or
        // onPayListLoaded.
        dialog.dismiss();
        ((FeedbackPresenter) presenter).loadAppPayList(new AppPayListRequest(input.toString(), orderType));
    }

}
