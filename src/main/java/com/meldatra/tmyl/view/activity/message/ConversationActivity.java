/*
 * Runs a one-to-one chat screen: initData reads the conversation title and target id from the
 * intent's data URI and fills the title bar. It then asks the presenter for the stored remark, and
 * onRemarkUpdated or onRemarkFailed handle the result. The targetId field drives the rest of the
 * screen: which right-hand icon shows and what it opens, whom the call button dials, which typing
 * events and award messages are acted on, and whose remark is saved. Typing events arrive through
 * a global RongIMClient listener and swap the title between a typing hint and the saved title on
 * the main thread. onDestroy removes that listener and stops audio playback.
 */
package com.meldatra.tmyl.view.activity.message;

import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.comm.lib.app.ActivityStack;
import com.comm.lib.event.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.DensityUtils;
import com.comm.lib.util.HandlerUtils;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.comm.lib.util.ToastUtils;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.CallHelper;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.model.ChatService;
import com.evsalia.secretchat.presenter.ConversationPresenter;
import com.evsalia.secretchat.view.activity.MainActivity;
import com.evsalia.secretchat.view.activity.mine.SettingActivity;
import com.evsalia.secretchat.view.activity.user.PersonHomeActivity;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.meldatra.tmyl.bean.request.RemarkRequest;
import com.meldatra.tmyl.contract.ChatContract;
import com.meldatra.tmyl.message.content.AccostExtraAwardMessage;
import com.meldatra.tmyl.view.widget.chat.RedpkgAwardView;

import io.rong.callkit.RongCallKit;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Collection;

public class ConversationActivity extends BaseActivity2 implements ChatContract.ChatView {

    @BindView(R.id.conversation_rl)
    RoundKornerRelativeLayout conversation_Rl;
    @BindView(R.id.conversation_back)
    ImageView conversationBack;
    @BindView(R.id.conversation_user_self_id)
    TextView conversationUserSelfId;
    @BindView(R.id.conversation_title)
    TextView conversationTitle;
    @BindView(R.id.conversation_info)
    TextView conversationInfo;
    @BindView(R.id.conversation_rightimg)
    ImageView conversationRightimg;
    @BindView(R.id.conversation_call)
    ImageView conversationCall;
    @BindView(R.id.conversation_actionbar)
    RelativeLayout conversationActionbar;
    @BindView(R.id.conversation_redpkgaward)
    RedpkgAwardView conversationRedpkgaward;

    /**
     * initData calls methods on this URI without a null check, so the starting intent must carry a
     * data URI.
     */
    private Uri intentUri;
    /**
     * After initTitleBar this holds the text actually shown, so typing events can restore it when
     * typing stops.
     */
    private String title;
    /**
     * Read from the URI's targetId parameter; the switch statements below compare it with fixed
     * ids.
     */
    private String targetId;
    /**
     * Set by the latest showMorePopup call; both menu handlers dismiss it, so they rely on the
     * popup having been shown first.
     */
    private PopupWindow morePopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public BasePresenter createPresenter() {
        // The casts to ConversationPresenter elsewhere in this class rely on newPresenter
        // returning that type.
        return newPresenter();
    }

    public ConversationPresenter newPresenter() {
        return new ConversationPresenter();
    }

    @OnClick({R.id.conversation_back, R.id.conversation_rightimg, R.id.conversation_call})
    public void onViewClicked(View view) {
        // The generated binding sends all three clicks here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.conversation_back:
                goBack();
                break;
            case R.id.conversation_rightimg:
                onRightImgClick(view);
                break;
            case R.id.conversation_call:
                // Calls the user this chat is with, as a voice call.
                CallHelper.getInstance().startCall(this, targetId, null, null, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
                break;
        }
    }

    /**
     * Ids "40000" and "20000" open the settings screen. Every other id opens the drop-down menu.
     */
    private void onRightImgClick(View view) {
        switch (targetId) {
            case "40000":
                openActivity(SettingActivity.class);
                break;
            case "20000":
                openActivity(SettingActivity.class);
                break;
            default:
                showMorePopup(view);
                break;
        }
    }

    private void showMorePopup(View view) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_personhome_more, null);
        // Width is fixed at 95 dp converted to pixels and height wraps the content; the last
        // argument makes the popup focusable.
        morePopup = new PopupWindow(popupView, DensityUtils.dp2px(this, 95.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Both menu entries act on the current targetId and close the popup afterwards.
        popupView.findViewById(R.id.check_their_profile).setOnClickListener(this::onCheckProfileClick);
        popupView.findViewById(R.id.the_note_to_ta).setOnClickListener(this::onNoteToTaClick);
        // The popup opens below the clicked right-hand icon.
        morePopup.showAsDropDown(view);
    }

    private void onCheckProfileClick(View view) {
        Bundle bundle = new Bundle();
        // Passes the chat partner's id under the key "uid".
        bundle.putString("uid", targetId);
        openActivity(PersonHomeActivity.class, bundle);
        morePopup.dismiss();
    }

    private void onNoteToTaClick(View view) {
        // Asks for a remark of 1 to 8 characters; the false argument rejects empty input, and
        // submitting hands the text to saveRemark.
        new MaterialDialog.Builder(this)
                .title(R.string.remark)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputRange(1, 8)
                .positiveText(R.string.submit)
                .input(getString(R.string.hint_input_remark), "", false, this::saveRemark)
                .show();
        // The popup closes at once while the dialog stays open.
        morePopup.dismiss();
    }

    /**
     * The dialog's length limits apply before this runs, so the text sent has 1 to 8 characters.
     */
    private void saveRemark(MaterialDialog dialog, CharSequence sequence) {
        ((ConversationPresenter) presenter).setRemark(new RemarkRequest(targetId, sequence.toString()));
    }

    @Override
    public void initData() {
        // A missing title parameter gives null, which initTitleBar replaces with a fallback.
        intentUri = getIntent().getData();
        // 得到会话名称
        title = intentUri.getQueryParameter("title");
        targetId = intentUri.getQueryParameter("targetId");

        // initTitleBar needs both title and targetId, so it must run after they are read.
        initTitleBar();
        ChatService.LoginStateHolder.getInstance().refresh();
        // setTypingStatusListener is a static setter, so this replaces any earlier listener;
        // onTypingStatusChanged does the filtering.
        RongIMClient.setTypingStatusListener((conversationType, id, collection) -> onTypingStatusChanged(conversationType, id, collection));
        CallHelper.getInstance().clearCallState();
        ((ConversationPresenter) presenter).loadRemark(targetId);

    }

    private void onTypingStatusChanged(Conversation.ConversationType conversationType, String id, Collection collection) {
        // Only private chats with this targetId change the title; a non-empty collection shows the
        // typing hint, and an empty one restores the title saved by initTitleBar.
        if (conversationType.equals(Conversation.ConversationType.PRIVATE) && id.equals(targetId)) {
            if (collection.size() > 0) {
                // postTitle moves the text change onto the main thread's handler.
                postTitle(getString(R.string.inputing));
            } else {
                postTitle(title);
            }
        }
    }

    @Override
    public void initListeners() {
        // Award messages for every chat arrive here; onAccostAwardReceived keeps only those whose
        // target id matches.
        EventBus.subscribe(this, AccostExtraAwardMessage.class, message -> onAccostAwardReceived(message));
    }

    private void onAccostAwardReceived(AccostExtraAwardMessage message) throws Exception {
        // TextUtils.equals accepts nulls, so a missing id on either side just means no match.
        if (TextUtils.equals(targetId, message.getTargetId())) {
            conversationRedpkgaward.showAward(message);
        }
    }

    private void initTitleBar() {
        // An empty title or the literal text "null" falls back to the cached user name, and then
        // to the raw targetId.
        if (!TextUtils.isEmpty(title) && !TextUtils.equals(title, "null")) {
            // 设置标题
            conversationTitle.setText(title);
        } else {
            RongUserInfoManager infoManager = RongUserInfoManager.getInstance();
            UserInfo info = infoManager.getUserInfo(targetId);
            if (info != null) {
                conversationTitle.setText(info.getName());
            } else {
                conversationTitle.setText(targetId);
            }
        }
        // Kept as shown, so the end of typing restores the fallback too.
        title = conversationTitle.getText().toString();
        // Ids 10000, 30000 and 20001 hide the right icon, so onRightImgClick never runs for them.
        // Ids 40000 and 20000 show the settings icon that matches onRightImgClick. Every other id
        // shows a head icon that opens the popup.
        switch (targetId) {
            case "10000":
            case "30000":
            case "20001":
                conversationRightimg.setVisibility(View.GONE);
                break;
            case "40000":
            case "20000":
                conversationRightimg.setImageResource(R.drawable.setting_btn_blue);
                conversationRightimg.setVisibility(View.VISIBLE);
                break;
            default:
                conversationRightimg.setImageResource(R.drawable.ic_head_white);
                conversationRightimg.setVisibility(View.VISIBLE);
                break;
        }

        // Expects a logged-in user here; the user id is the short id shown. An empty one leaves the
        // label as it is.
        String shortId = AppHolder.SessionHolder.getInstance().userInfo.getId();
        if (!TextUtils.isEmpty(shortId)) {
            conversationUserSelfId.setText(shortId);
        }
    }

    private void postTitle(String title) {
        // Posting lets callers on any thread change the title, but the text is applied on a later
        // pass of the main loop, not at once.
        HandlerUtils.getMainHandler().post(() -> setTitleText(title));
    }

    private void setTitleText(String text) {
        conversationTitle.setText(text);
    }

    public void setRemarkInfo(String info) {
        // The view field is null before binding and after unbind, so a presenter result that
        // arrives then is dropped.
        if (conversationInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(info)) {
            conversationInfo.setVisibility(View.VISIBLE);
            // The remark is shown after a fixed label prefix; an empty or null remark hides the
            // line.
            conversationInfo.setText("\u5907\u6ce8\uff1a" + info);
        } else {
            conversationInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void goBack() {
        super.goBack();
        // If MainActivity is not on the activity stack, it is opened after leaving, so going back
        // from this chat still lands on the main screen.
        if (!ActivityStack.getInstance().contains(MainActivity.class)) {
            openActivity(MainActivity.class);
        }
    }

    @Override
    public void showWaiting() {
        // onRemarkFailed and onRemarkUpdated both hide this loading indicator.
        showLoading(R.string.waitting);
    }

    @Override
    public void onRemarkFailed(String msg) {
        hideLoading();
        ToastUtils.show(this, msg);
    }

    @Override
    public void onRemarkUpdated(String remark) {
        hideLoading();
        setRemarkInfo(remark);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any audio message still playing from this chat.
        AudioPlayManager.getInstance().stopPlay();
        // The typing listener is global; it must not keep this screen once it is gone.
        RongIMClient.setTypingStatusListener(null);
    }
}
