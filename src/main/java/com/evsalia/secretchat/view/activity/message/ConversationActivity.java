/*
 * Sets up a chat screen from the URI it was launched with. The title comes from the URI's title
 * parameter, or else the cached name for targetId, or else targetId itself. A static typing
 * listener changes the title to an "inputing" string while this private-chat partner types, and
 * restores the saved title afterwards. Going back reopens MainActivity when it is no longer on the
 * activity stack.
 */
package com.evsalia.secretchat.view.activity.message;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.HandlerUtils;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.CallHelper;
import com.evsalia.secretchat.model.ChatService;
import com.evsalia.secretchat.presenter.ConversationPresenter;
import com.evsalia.secretchat.view.activity.MainActivity;
import com.evsalia.secretchat.view.activity.user.PersonHomeActivity;
import com.evsalia.secretchat.view.base.BaseActivity2;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Collection;

public class ConversationActivity extends BaseActivity2 {

    private Uri dataUri;
    private String title;
    private String targetId;

    @Override
    public final void initData() {
        dataUri = getIntent().getData();
        // Both values are read from the URI query. When title is absent it stays null, which
        // selects the fallback branch below.
        title = dataUri.getQueryParameter("title");
        targetId = dataUri.getQueryParameter("targetId");
        if (title != null) {
            setTitle(title);
        } else {
            // The name cache may not hold this user yet. In that case the raw targetId is shown
            // instead.
            UserInfo userCache = RongUserInfoManager.getInstance().getUserInfo(targetId);
            if (userCache != null) {
                title = userCache.getName();
            } else {
                title = targetId;
            }
            // The chosen title is kept in the field because onTypingStatusChanged restores it once
            // typing stops.
            setTitle(title);
        }


        // The profile action is not added for targetId "10000". TextUtils.equals also accepts a
        // null targetId without throwing.
        if (!TextUtils.equals(targetId, "10000")) {
            setActionImage(R.drawable.ic_head_white, this::onAvatarClick);
        }

        ChatService.LoginStateHolder.getInstance().refresh();
        RongIMClient.setTypingStatusListener(this::onTypingStatusChanged);
        CallHelper.getInstance().clearCallState();
    }

    /**
     * Only a private conversation whose typing user equals targetId changes the title. A non-empty
     * status collection means typing is in progress, and an empty one means it has ended.
     */
    private void onTypingStatusChanged(Conversation.ConversationType type, String userId, Collection typingStatuses) {
        //匹配对象正在输入
        if (type.equals(Conversation.ConversationType.PRIVATE) && userId.equals(targetId)) {
            int count = typingStatuses.size();
            if (count > 0) {
                postTitle(getString(R.string.inputing));
            } else {
                postTitle(title);
            }
        }
    }

    private void onAvatarClick(View view) {
        Bundle bundle=new Bundle();
        // The profile screen reads the user id under the key "uid".
        bundle.putString("uid",targetId);
        openActivity(PersonHomeActivity.class, bundle);
    }

    private void postTitle(String text) {
        // Posting to the main handler lets the typing callback arrive on any thread while setTitle
        // still runs on the UI thread.
        HandlerUtils.getMainHandler().post(() -> setTitleInternal(text));
    }

    private void setTitleInternal(String title) {
        setTitle(title);
    }

    @Override
    public final BasePresenter createPresenter() {
        return new ConversationPresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_conversation;
    }


    @Override
    public final void goBack() {
        super.goBack();
        ActivityStack manager = ActivityStack.getInstance();
        // Leaving a chat that was opened with no MainActivity underneath brings the main screen
        // back.
        if (!manager.contains(MainActivity.class)) {
            openActivity(MainActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The typing listener is global; it must not keep this screen once it is gone.
        RongIMClient.setTypingStatusListener(null);
    }

}
