/*
 * Pops up an incoming QaMessage as a floating card with the sender's avatar, name and text, using
 * the same slide pair on open and on finish. The card closes itself after 15 seconds unless a tap
 * closes it first. A tap on the card body opens a chat with the sender, while the close button
 * just dismisses it. The timed close is posted in initData and removed in onDestroy.
 */
package com.evsalia.secretchat.view.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.HandlerUtils;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.CallHelper;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.message.content.QaMessage;

public class QaMsgFloatViewActivity extends BaseActivity2 {

    @BindView(R.id.floating_msg_head)
    ImageView floatingMsgHead;
    @BindView(R.id.floating_msg_name)
    TextView floatingMsgName;
    @BindView(R.id.floating_msg_content)
    TextView floatingMsgContent;
    @BindView(R.id.floating_msg_close)
    TextView floatingMsgClose;
    @BindView(R.id.floating_msg_reply)
    TextView floatingMsgReply;
    private QaMessage qaMessage;
    /**
     * Stored in a field so the exact Runnable posted to the main handler can be removed later.
     */
    private final Runnable autoFinishTask = this::autoFinish;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_qamsg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void initData() {
        // qaMessage, its user info and the portrait uri are read directly here, so the intent must
        // carry all of them.
        qaMessage = getIntent().getParcelableExtra("qaMessage");
        ImageLoader.load(qaMessage.getUserInfo().getPortraitUri().toString(), floatingMsgHead);
        floatingMsgName.setText(qaMessage.getUserInfo().getName());
        floatingMsgContent.setText(qaMessage.getContent());
        // 15000 ms is 15 seconds on the shared main handler.
        HandlerUtils.getMainHandler().postDelayed(autoFinishTask, 15000);
    }

    private void autoFinish() {
        finish();
    }

    @OnClick({ R.id.floating_msg_close, R.id.floating_msg_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tap on the card body starts a chat with the sender's id, name and portrait. If
            // there is no user info, no chat starts.
            case R.id.floating_msg_ll:
                if (qaMessage.getUserInfo() != null) {
                    CallHelper.getInstance().startChat(this, qaMessage.getUserInfo().getUserId(), qaMessage.getUserInfo().getName(), qaMessage.getUserInfo().getPortraitUri().toString());
                }
                break;
            default:
                break;
        }
        // Every tap on either bound view ends with the pop-up closing.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pop-up closed by a tap drops its timed close.
        HandlerUtils.getMainHandler().removeCallbacks(autoFinishTask);
    }
}
