/*
 * Extends the RongIM conversation screen with paid-messaging rules: each text send, voice touch,
 * picture or gift action first asks MsgRuleManager for the rule for targetId, then either lets the
 * base behaviour run or opens a pay page or limit dialog. The input bar's visible parts are
 * recomputed in updateInputBar on resume and on bus events, from the user's role and VIP flag or,
 * failing those, from who sent the conversation's latest message. The fragment registers itself as
 * RongIM's send listener while on screen and charges a locally cached coin or point balance in
 * onSent. It feeds its own lifecycle events into a BehaviorSubject so Rx requests bound through it
 * end with the screen.
 */
package com.evsalia.secretchat.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.comm.lib.event.EventBus;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.comm.lib.utils.NetworkUtils;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.base.LoadingView;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.contract.GiftContract;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.helper.CallHelper;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.manager.MsgRuleManager;
import com.evsalia.secretchat.bean.emums.MsgEnableRule;
import com.evsalia.secretchat.bean.emums.PayEntry;
import com.evsalia.secretchat.bean.emums.Role;
import com.evsalia.secretchat.bean.emums.UiVersion;
import com.evsalia.secretchat.bean.request.SendGiftRequest;
import com.evsalia.secretchat.bean.response.BeforeChatInfoResponse;
import com.evsalia.secretchat.bean.response.GiftListResponse;
import com.evsalia.secretchat.bean.rxbus.ConversationBottonViewEvent;
import com.evsalia.secretchat.bean.rxbus.QaReplayedEvent;
import com.evsalia.secretchat.model.ChatModel;
import com.evsalia.secretchat.model.ChatService;
import com.evsalia.secretchat.presenter.GiftListObserver;
import com.evsalia.secretchat.presenter.GiftPresenter;
import com.evsalia.secretchat.presenter.GiftSendObserver;
import com.evsalia.secretchat.hybrid.WebLauncher;
import com.evsalia.secretchat.message.content.QaMessage;
import com.evsalia.secretchat.view.activity.wallet.BuyCoinActivity;
import com.evsalia.secretchat.view.widget.dialog.AddressPickerDialog;
import com.evsalia.secretchat.view.widget.dialog.GiftListDialog;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.setting.Setting;
import com.log.core.Logger;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import io.rong.callkit.RongCallKit;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own RxLifecycle provider and as the GiftPresenter's view, so requests started for
 * this screen can be bound to its events.
 */
public class SConversationFragment extends ConversationFragment implements View.OnClickListener,
        GiftContract.GiftView, LifecycleProvider<FragmentEvent>, RongIM.OnSendMessageListener {
    /**
     * Replays the latest lifecycle event to new subscribers; each lifecycle override below pushes
     * its event here.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    private GiftPresenter chatPresenter;
    private Uri conversationUri;
    private String targetId;
    private String title;
    private Conversation.ConversationType mConversationType;
    private TextView limitText;
    private TextView waitText;
    private RongExtension extension;
    private Dialog sendLimitDialog;
    private Dialog giftDialog;
    private ImageView giftButton;
    private ImageView picButton;
    private ImageView callButton;
    private LinearLayout moreLayout;
    private TextView msgFeeText;

    @Override
    public final Observable<FragmentEvent> lifecycle() {
        // hide() hands out a read-only view, so callers can watch events but cannot push their
        // own.
        return lifecycleSubject.hide();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        // A stream composed with this completes when the given event is emitted, e.g. DESTROY_VIEW
        // ends a request if the view is torn down first.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Picks the ending event from the last one emitted, e.g. a stream bound after RESUME ends
        // on PAUSE, and one bound after CREATE_VIEW ends on DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Emitted before the loads below, so a request bound through bindToLifecycle here ends on
        // DESTROY_VIEW.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);

        // The presenter keeps this fragment as its view until detachView in onDestroyView; the
        // gift handlers below also read its model and cached list directly.
        chatPresenter = new GiftPresenter();
        chatPresenter.attachView(this);

        // The URI carries targetId and title as query parameters and the conversation type as its
        // last path segment, e.g. a path ending in private becomes ConversationType.PRIVATE;
        // Locale.US keeps the upper-casing independent of the device language, and an unknown
        // segment makes valueOf throw.
        conversationUri = getUri();
        targetId = conversationUri.getQueryParameter("targetId");
        title = conversationUri.getQueryParameter("title");
        mConversationType = Conversation.ConversationType.valueOf(
                conversationUri.getLastPathSegment().toUpperCase(Locale.US));

        // updateInputBar toggles extension, limitText, waitText and moreLayout together to show
        // one of its states.
        extension = findViewById(view, R.id.rc_extension);
        msgFeeText = findViewById(view, R.id.rc_msg_fee);
        limitText = findViewById(view, R.id.ext_main_limit);
        waitText = findViewById(view, R.id.ext_main_wait);
        moreLayout = findViewById(view, R.id.ext_main_more);
        giftButton = findViewById(view, R.id.ext_main_more_gift);
        picButton = findViewById(view, R.id.ext_main_more_pic);
        callButton = findViewById(view, R.id.ext_main_more_call);

        // The limit text and the three buttons under moreLayout all go to onClick, which switches
        // on the view id.
        limitText.setOnClickListener(this);
        giftButton.setOnClickListener(this);
        picButton.setOnClickListener(this);
        callButton.setOnClickListener(this);

        // Installed as soon as the view exists; onResume installs it again and onPause clears it.
        RongIM.getInstance().setSendMessageListener(this);

        // loadChatInfo runs again after each sent message in onSent.
        chatPresenter.loadChatInfo(targetId);
        chatPresenter.loadBeforeChatInfo(targetId);

        // Both subscriptions are keyed on this fragment and only recompute the input bar.
        EventBus.subscribe(this, ConversationBottonViewEvent.class, this::onBottomViewEvent);
        EventBus.subscribe(this, QaReplayedEvent.class, this::onQaReplayed);
    }

    /**
     * Only messages whose sender is the user at targetId refresh the bar; messages without sender
     * info, or from other users, are ignored.
     */
    private void onBottomViewEvent(ConversationBottonViewEvent event) throws Exception {
        final MessageContent msg = event.getMessageContent();
        if (msg != null && msg.getUserInfo() != null) {
            if (TextUtils.equals(msg.getUserInfo().getUserId(), targetId)) {
                updateInputBar();
            }
        }
    }

    private void onQaReplayed(QaReplayedEvent event) throws Exception {
        updateInputBar();
    }

    /**
     * Anchors, VIP users and the conversation with id 10000 always get the input bar, with the
     * extra buttons hidden only for 10000. For anyone else the state comes from the latest
     * message, fetched asynchronously: if the user sent it, a wait text replaces the extras; if it
     * is a QaMessage from the other side, the extension is hidden; otherwise the limit text and
     * extras show. If the lookup fails or returns no conversation, the views stay as they were.
     */
    private void updateInputBar() {
        if (AppHolder.SessionHolder.getInstance().userInfo.getRole() == Role.ANCHOR
                || TextUtils.equals(targetId, "10000") || AppHolder.SessionHolder.getInstance().userInfo.isVip()) {
            extension.setVisibility(View.VISIBLE);
            limitText.setVisibility(View.GONE);
            waitText.setVisibility(View.GONE);
            moreLayout.setVisibility(TextUtils.equals(targetId, "10000") ? View.GONE : View.VISIBLE);
        } else {
            // The input bar depends on who sent the latest message in this conversation
            RongIM.getInstance().getConversation(mConversationType, targetId, new RongIMClient.ResultCallback<Conversation>() {
                @Override
                public void onSuccess(Conversation conversation) {
                    if (conversation != null) {
                        MessageContent latest = conversation.getLatestMessage();
                        // A latest message with no user info counts as coming from the other side.
                        if (latest != null && latest.getUserInfo() != null && TextUtils.equals(latest.getUserInfo().getUserId(), AppHolder.SessionHolder.getInstance().userInfo.getId())) {
                            extension.setVisibility(View.VISIBLE);
                            limitText.setVisibility(View.GONE);
                            waitText.setVisibility(View.VISIBLE);
                            moreLayout.setVisibility(View.GONE);
                        } else {
                            // A QaMessage hides the extension; onQaReplayed triggers a new pass
                            // through this method.
                            if (latest != null && latest instanceof QaMessage) {
                                extension.setVisibility(View.GONE);
                            } else {
                                extension.setVisibility(View.VISIBLE);
                                limitText.setVisibility(View.VISIBLE);
                                waitText.setVisibility(View.GONE);
                                moreLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        // The send listener is global: the chat shown takes it back, e.g. after another on top closed.
        RongIM.getInstance().setSendMessageListener(this);
        // Recomputed on every resume since the latest message may have changed while the screen
        // was hidden.
        updateInputBar();
    }

    @Override
    public void onClick(View v) {
        // The picture and gift actions check the rule for targetId first; any rule other than
        // NORMAL opens the pay page for that action instead.
        switch (v.getId()) {
            case R.id.ext_main_limit:
                WebLauncher.launch(getActivity(), PayEntry.SEND_MSG);
                break;
            case R.id.ext_main_more_pic:
                if (MsgRuleManager.getInstance().getRule(targetId) == MsgEnableRule.NORMAL) {
                    // Setting.fileProviderAuthority is a static field, so it is set on every open
                    // before start; the result comes back with request code 1, which
                    // onActivityResult matches.
                    AlbumBuilder albumBuilder = EasyPhotos.createAlbum(this, true);
                    Setting.fileProviderAuthority = "net.cy.tctl.fileprovider";
                    albumBuilder.start(1);
                } else {
                    WebLauncher.launch(getActivity(), PayEntry.SEND_MSG);
                }
                break;
            case R.id.ext_main_more_call:
                // Calls are audio only and are not gated by the message rule.
                CallHelper.getInstance().startCall(getActivity(), targetId,
                        null, null, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
                break;
            case R.id.ext_main_more_gift:
                if (MsgRuleManager.getInstance().getRule(targetId) == MsgEnableRule.NORMAL) {
                    // The gift list is fetched once and reused from presenter.cachedGifts
                    // afterwards; showGiftDialog and showError both take the clicked view and make
                    // it clickable again, pairing with disableView.
                    GiftPresenter presenter = chatPresenter;
                    // Reuse the gift list once it has been loaded
                    if (presenter.cachedGifts != null) {
                        ((GiftContract.GiftView) presenter.getView()).showGiftDialog(v, presenter.cachedGifts);
                    } else {
                        ((ChatModel) presenter.model).api.giftList().compose(new ResponseTransformer<>())
                                .compose(RxUtils.bindLifecycle((LifecycleProvider) presenter.getView()))
                                .subscribe(new GiftListObserver(presenter, v));
                    }
                } else {
                    WebLauncher.launch(getActivity(), PayEntry.SEND_GIFT);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        // The conversation with id 10000 skips the rule check and sends as the base class does.
        if (TextUtils.equals(targetId, "10000")) {
            super.onSendToggleClick(v, text);
            return;
        }

        // Any rule other than NORMAL blocks the send and opens the limit dialog, e.g. NOT_VIP
        // passes false and every other blocking rule passes true.
        final MsgEnableRule rule = MsgRuleManager.getInstance().getRule(targetId);
        if (rule == MsgEnableRule.NORMAL) {
            super.onSendToggleClick(v, text);
        } else {
            ChatService.LoginStateHolder.getInstance().checkLogin();
            showSendLimitDialog(rule != MsgEnableRule.NOT_VIP);
        }
    }

    @Override
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
        if (TextUtils.equals(targetId, "10000")) {
            super.onVoiceInputToggleTouch(v, event);
            return;
        }

        // Same gating as text sends, but the dialog only opens while the network is up; offline, a
        // blocked touch shows nothing.
        final MsgEnableRule rule = MsgRuleManager.getInstance().getRule(targetId);
        if (rule == MsgEnableRule.NORMAL) {
            super.onVoiceInputToggleTouch(v, event);
        } else {
            if (NetworkUtils.isNetworkAvailable()) {
                showSendLimitDialog(rule != MsgEnableRule.NOT_VIP);
            }
        }
    }

    /**
     * Messages pass through unchanged; only onSent does work for this listener.
     */
    @Override
    public Message onSend(Message message) {
        return message;
    }

    /**
     * Runs after each send through RongIM while this fragment is the listener. For non-anchors
     * under the NORMAL rule, a text, voice or image message is charged against the cached balance:
     * with coin 10 and msgPrice 5, coin becomes 5; with coin 5 and msgPrice 5 the strict
     * comparison fails and point drops by 5 instead.
     */
    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode errorCode) {
        if (TextUtils.equals(this.targetId, "10000")) {
            return false;
        }

        MsgRuleManager ruleManager = MsgRuleManager.getInstance();
        if (AppHolder.SessionHolder.getInstance().userInfo.getRole() != Role.ANCHOR && message != null
                && !TextUtils.equals(targetId, "10000")) {
            MessageContent content = message.getContent();
            if (ruleManager.getRule(targetId) == MsgEnableRule.NORMAL && (content instanceof TextMessage
                    || content instanceof VoiceMessage || content instanceof ImageMessage)) {
                ChatService.LoginStateHolder.getInstance().onMessageSent(ruleManager.uid);
                // Charge the message price locally: coins if there are more than the price, else points
                if (ruleManager.coin > ruleManager.msgPrice) {
                    ruleManager.coin -= ruleManager.msgPrice;
                } else {
                    ruleManager.point -= ruleManager.msgPrice;
                }
                Logger.i("\u5f53\u524d\u94bb\u77f3:" + ruleManager.coin + ",\u5f53\u524d\u79ef\u5206\uff1a" + ruleManager.point);
            }
        }
        // Chat info is reloaded after every sent message except in the 10000 conversation, which
        // returned early.
        chatPresenter.loadChatInfo(this.targetId);
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is the album started from the picture button.
        if (Activity.RESULT_OK == resultCode && requestCode == 1) {
            ArrayList<String> resultPhotos =
                    intent.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            // Only the first picked path is sent, as a file URI; the burn flag is true only for a
            // positive burnDuration, e.g. 10 passes true and 10, while 0 passes false and 0.
            final int burnDuration = AppHolder.SessionHolder.getInstance().userInfo.getBurnDuration();
            SendImageManager.getInstance().sendImages(mConversationType, targetId,
                    Collections.singletonList(Uri.parse("file://" + resultPhotos.get(0))), false,
                    burnDuration > 0, burnDuration);
            // The typing status goes out only in private chats, tagged with the image message
            // type.
            if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
                RongIMClient.getInstance().sendTypingStatus(this.mConversationType, this.targetId, "RC:ImgMsg");
            }
        }
    }

    @Override
    public final void disableView(View view) {
        view.setClickable(false);
    }

    @Override
    public final void showError(View view, String message) {
        view.setClickable(true);
        DialogHelper.dismissDialog();
        ToastUtils.show(getActivity(), message);
    }

    @Override
    public final void showGiftDialog(View view, List<GiftListResponse> gifts) {
        view.setClickable(true);
        DialogHelper.dismissDialog();
        // Kept in giftDialog so the choice callback and onDestroyView can dismiss it.
        giftDialog = GiftListDialog.show(getActivity(), gifts, title, new GiftListDialog.GiftSendListener() {
            @Override
            public void onRecharge() {
                BuyCoinActivity.start(getActivity(), PayEntry.SEND_GIFT);
            }

            @Override
            public void onGiftChosen(boolean affordable, GiftListResponse gift) {
                // A null gift means nothing was picked; the gift dialog stays open and only a hint
                // is shown.
                if (gift == null) {
                    DialogHelper.dismissDialog();
                    ToastUtils.show(getActivity(), R.string.hint_please_choose_a_gift);
                    return;
                }

                // affordable comes from the dialog: true sends the gift to targetId, false closes
                // the dialog and opens the coin shop.
                if (affordable) {
                    giftDialog.dismiss();
                    GiftPresenter presenter = chatPresenter;
                    String receiverId = targetId;
                    SendGiftRequest request = new SendGiftRequest(receiverId, gift.getId());
                    ((ChatModel) presenter.model).api.sendGift(request).compose(new ResponseTransformer<>())
                            .compose(RxUtils.bindLifecycle((LifecycleProvider) presenter.getView()))
                            .subscribe(new GiftSendObserver(presenter, gift, receiverId));
                } else {
                    giftDialog.dismiss();
                    BuyCoinActivity.start(getActivity(), PayEntry.SEND_GIFT);
                }
            }
        });
    }

    @Override
    public final void onSendFailed(int errorCode, String errorMessage) {
        // Only error code 3 shows a confirm dialog, whose button closes the whole activity; other
        // codes are ignored here.
        if (errorCode == 3) {
            DialogHelper.getInstance().showConfirm(getActivity(),
                    getString(R.string.hint), errorMessage, getString(R.string.confirm), this::onDialogConfirm);
        }
    }

    private void onDialogConfirm(View v) {
        getActivity().finish();
    }

    @Override
    public final void showMsgFee(BeforeChatInfoResponse beforeChatInfoResponse) {
        // The fee line is shown only to NORMAL-role users on UI version V1; for everyone else it
        // keeps the layout's visibility.
        if (AppHolder.SessionHolder.getInstance().userInfo.getUi() == UiVersion.V1
                && AppHolder.SessionHolder.getInstance().userInfo.getRole() == Role.NORMAL) {
            msgFeeText.setVisibility(View.VISIBLE);
            msgFeeText.setText(getString(R.string.chat_msg_fee_coin, beforeChatInfoResponse.getMsgPrice()));
        }
    }

    /**
     * The host activity must implement LoadingView; onRequestError and onGiftSent hide the loading
     * view again.
     */
    @Override
    public final void showLoading() {
        ((LoadingView) getActivity()).showLoading(R.string.waitting);
    }

    @Override
    public final void onRequestError(String err) {
        ((LoadingView) getActivity()).hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(getActivity(), err);
    }

    @Override
    public final void onGiftSent() {
        ((LoadingView) getActivity()).hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(getActivity(), R.string.givegift_succ);
    }

    /**
     * Opens a new limit dialog only when none is showing, so repeated taps don't stack dialogs.
     */
    private void showSendLimitDialog(boolean isCoin) {
        if (sendLimitDialog == null || (sendLimitDialog != null && !sendLimitDialog.isShowing())) {
            DialogHelper.dismissDialog();
            sendLimitDialog = AddressPickerDialog.show(getActivity(), isCoin);
        }
    }

    /**
     * Creation events are emitted after super and teardown events before super, so bound streams
     * end while the fragment is still usable.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        // Given up while away, so a closed chat is never left as the send listener.
        RongIM.getInstance().setSendMessageListener(null);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // Dismisses any dialog opened from this screen and detaches the presenter attached in
        // onViewCreated.
        if (sendLimitDialog != null) {
            sendLimitDialog.dismiss();
        }
        if (giftDialog != null) {
            giftDialog.dismiss();
        }
        if (null != chatPresenter) {
            chatPresenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
