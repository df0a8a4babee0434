/*
 * Shows a post-call rating screen. initData reads the callId extra, adds one checkable chip per
 * entry of the comment_tags array, and requests the call's audio record through the presenter's
 * model api. showAudioRecord fills in the avatar, duration and jewel count, and stores the anchor
 * id in commentRequest. A tap on submit joins the checked tags and the free text into the request
 * content, adds the star level and posts it. Success closes the screen, and either error callback
 * clears the loading state and shows a toast.
 */
package com.evsalia.secretchat.view.activity.other;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.comm.lib.util.DensityUtils;
import com.comm.lib.util.ToastUtils;
import com.liangfeizc.flowlayout.FlowLayout;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.contract.AppraiseContract;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.request.AnchorCommentRequest;
import com.evsalia.secretchat.bean.response.AudioRecordVO;
import com.evsalia.secretchat.model.AppraiseModel;
import com.evsalia.secretchat.presenter.AppraisePresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.activity.MainActivity;
import com.trello.rxlifecycle2.LifecycleProvider;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class AppraiseActivity extends BaseActivity2 implements AppraiseContract.AppraiseView {

    @BindView(R.id.appraise_timedur)
    TextView appraiseTimedur;
    @BindView(R.id.appraise_coin)
    TextView appraiseCoin;
    @BindView(R.id.appraise_rating)
    RatingBar appraiseRating;
    @BindView(R.id.appraise_tag)
    FlowLayout appraiseTag;
    @BindView(R.id.appraise_other)
    EditText appraiseOther;
    @BindView(R.id.appraise_submit)
    TextView appraiseSubmit;
    @BindView(R.id.appraise_head)
    CircleImageView appraiseHead;
    private String callId;

    /**
     * Shared by two steps: showAudioRecord sets the anchor id, and onViewClicked sets content and
     * star level before sending. The same instance is reused for every submit.
     */
    AnchorCommentRequest commentRequest = new AnchorCommentRequest();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_appraise;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new AppraisePresenter();
    }

    @Override
    public final void initData() {
        setTitle("");
        // getExtras() must be non-null and carry callId. The id is used only to request the
        // record.
        callId = getIntent().getExtras().getString("callId");
        appraiseTag.setHorizontalSpacing(DensityUtils.dp2px(this, 10));
        appraiseTag.setVerticalSpacing(DensityUtils.dp2px(this, 5));
        // Each tag becomes a CheckBox with no tick drawable, so the selector background and the
        // text colour state list are what show it as checked.
        for (String comment : Arrays.asList(getResources().getStringArray(R.array.comment_tags))) {
            CheckBox tagView = new CheckBox(this);
            tagView.setButtonDrawable(null);
            tagView.setBackgroundResource(R.drawable.selector_comment_tag);
            tagView.setTextColor(getResources().getColorStateList(R.drawable.selector_tvc_comment_tag));
            tagView.setPadding(DensityUtils.dp2px(this, 7), DensityUtils.dp2px(this, 4), DensityUtils.dp2px(this, 7), DensityUtils.dp2px(this, 4));
            tagView.setText(comment);
            appraiseTag.addView(tagView);
        }
        // presenter is cast to its concrete type so its model api can be called directly. The
        // loading view raised here is cleared by showAudioRecord or showFetchError.
        AppraisePresenter appraisePresenter = (AppraisePresenter) presenter;
        // The record response is held back two seconds by delay before the response transformer
        // unwraps it. The subscription is bound to this activity's lifecycle.
        appraisePresenter.getView().showLoading();
        ((AppraiseModel) appraisePresenter.model).api.getAudioRecord(callId).delay(2L, TimeUnit.SECONDS)
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) appraisePresenter.getView()))
                .subscribe(new AppraisePresenter.RecordCallback(appraisePresenter));
    }

    @OnClick(R.id.appraise_submit)
    public void onViewClicked() {
        // Each checked tag is appended with a trailing comma, e.g. tags A and B give "A,B,". The
        // next step drops the last comma.
        StringBuffer tagsBuf = new StringBuffer();
        for (int i = 0; i < appraiseTag.getChildCount(); i++) {
            CheckBox tagView = (CheckBox) appraiseTag.getChildAt(i);
            if (tagView.isChecked()) {
                tagsBuf.append(tagView.getText().toString() + ",");
            }
        }
        StringBuffer contentBuf = new StringBuffer();
        // With tags A and B and the text " nice ", content becomes "A,B,nice". With no tags it is
        // just "nice", and with neither it is empty.
        contentBuf.append(tagsBuf.toString().length() > 0 ? tagsBuf.toString().substring(0, tagsBuf.length() - 1) : "");
        if (appraiseOther.getText().toString().trim().length() > 0) {
            contentBuf.append((contentBuf.length() > 0 ? "," : "") + appraiseOther.getText().toString().trim());
        }
        commentRequest.setContent(contentBuf.toString());
        // getRating returns a float and the cast truncates it, so 3.5 stars are sent as 3.
        commentRequest.setStarLevel((int) appraiseRating.getRating());
        // The submit goes through the same lifecycle-bound chain as the record request.
        AppraisePresenter appraisePresenter = (AppraisePresenter) presenter;
        ((AppraiseModel) appraisePresenter.model).api.comment(commentRequest)
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) appraisePresenter.getView()))
                .subscribe(new AppraisePresenter.CommentCallback(appraisePresenter));
    }

    @Override
    public final void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showFetchError(String msg) {
        // Error paths clear both the activity's loading view and any dialog held by DialogHelper
        // before showing the message.
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void showAudioRecord(AudioRecordVO audioRecord) {
        hideLoading();
        ImageLoader.load(audioRecord.getUser().getAvatar(), appraiseHead);
        appraiseTimedur.setText(audioRecord.getChatTime());
        appraiseCoin.setText(audioRecord.getCount() + getString(R.string.jewel));
        // The anchor id comes only from the loaded record, so commentRequest has none until this
        // runs.
        commentRequest.setAnchorId(audioRecord.getUser().getId());
    }

    @Override
    public final void showSubmitLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showSubmitError(String msg) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void submitSuccess() {
        hideLoading();
        finish();
    }

    @Override
    public final void goBack() {
        // After the base class goes back, MainActivity is opened only if the activity stack does
        // not already hold one, so backing out still lands on the main screen.
        super.goBack();
        if (!ActivityStack.getInstance().contains(MainActivity.class)) {
            openActivity(MainActivity.class);
        }
    }
}
