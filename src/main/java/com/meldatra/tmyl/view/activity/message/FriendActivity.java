package com.meldatra.tmyl.view.activity.message;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.view.activity.mine.MyFollowActivity;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;

/**
 * The friends list: this version's list of the users one follows, inside a rounded content view.
 */
public class FriendActivity extends MyFollowActivity {

    @BindView(R.id.friend_contentview)
    RoundKornerRelativeLayout friendContentview;

    /**
     * Opens the list, as a floating window when isFloat.
     */
    public static void start(Context context, boolean isFloat) {
        context.startActivity(new Intent(context, isFloat ? FloatFriendActivity.class : FriendActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend;
    }
}
