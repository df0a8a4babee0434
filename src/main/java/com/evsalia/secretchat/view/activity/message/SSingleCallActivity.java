/*
 * Extends the library's single-call screen so that, for normal users, voice calls are gated on
 * price and membership before the base call setup runs. setupIntent calls prepareCall, which works
 * out from the call action and a BeforeChatInfoResponse whether the user can afford the call. The
 * response comes from intent extras, the object cache or a network fetch, and the base setup runs
 * only when that result is true. When a prompt is needed, a dialog offers coins or VIP, and the
 * choice goes through terminateCall. That leads either to a bare hang-up or to the full hang-up
 * path, which opens a rating screen or a chat. The price info is shared between methods through
 * ObjectCache under cacheKey plus the target id, and it feeds the caller header, price label, gift
 * button and photo album.
 */
package com.evsalia.secretchat.view.activity.message;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.bean.ApiResult;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.comm.lib.util.ObjectCache;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.app.ActivityStack;
import com.log.core.Logger;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.manager.MsgRuleManager;
import com.evsalia.secretchat.helper.CallHelper;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.emums.PayEntry;
import com.evsalia.secretchat.bean.emums.Role;
import com.evsalia.secretchat.bean.request.SendGiftRequest;
import com.evsalia.secretchat.bean.response.BeforeChatInfoResponse;
import com.evsalia.secretchat.bean.response.GiftListResponse;
import com.evsalia.secretchat.bean.response.UserDetailResponse;
import com.evsalia.secretchat.api.ApiManager;
import com.evsalia.secretchat.api.SendGiftObserver;
import com.evsalia.secretchat.hybrid.WebLauncher;
import com.evsalia.secretchat.view.activity.other.AppraiseActivity;
import com.evsalia.secretchat.view.activity.wallet.BuyCoinActivity;
import com.evsalia.secretchat.view.adapter.VoipAlbumAdapter;
import com.evsalia.secretchat.view.widget.dialog.GiftListDialog;
import com.evsalia.secretchat.view.widget.ninegrid.ImageItem;
import com.evsalia.secretchat.view.widget.ninegrid.preview.ImagePreviewActivity;

import io.reactivex.disposables.Disposable;
import io.rong.callkit.CallFloatBoxView;
import io.rong.callkit.RongCallAction;
import io.rong.callkit.SingleCallActivity;
import io.rong.callkit.util.GlideUtils;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SSingleCallActivity extends SingleCallActivity {
    private Dialog promptDialog;
    /**
     * Holds prepareCall's result, stored by setupIntent, and is overwritten later by the
     * incoming-call fetch callback. onReceiveBtnClick reads it to decide whether answering must
     * first show the price prompt.
     */
    private boolean canAffordCall;

    /**
     * Prefix of the ObjectCache key; the target id is appended, so each peer gets its own cached
     * entry, e.g. "BeforeChatInfoResponse" + "123".
     */
    private final String cacheKey = "BeforeChatInfoResponse";
    /**
     * Null until the first gift-button click loads it; later clicks reuse this list without
     * another request.
     */
    private List<GiftListResponse> giftList;

    private Dialog giftDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns whether the base call setup may run. Anchors and resumed calls always pass. An
     * incoming call starts an async price fetch and returns false at once. An outgoing call uses
     * extras or cached info and returns false when neither exists.
     */
    private boolean prepareCall() {
        // Enum.valueOf throws if the "callAction" extra is missing or not a constant name, so
        // every caller here needs that extra set.
        RongCallAction callAction = RongCallAction.valueOf(getIntent().getStringExtra("callAction"));
        final Role role = AppHolder.SessionHolder.getInstance().userInfo.getRole();
        if (role == Role.ANCHOR) {
            return true;
        }
        if (callAction.equals(RongCallAction.ACTION_RESUME_CALL)) {
            return true;
        }

        final String targetId = getTargetId();

        if (callAction.equals(RongCallAction.ACTION_INCOMING_CALL)) {
            ApiManager apiManager = ApiManager.Holder.getInstance();
            ApiCallback<BeforeChatInfoResponse> callback = new ApiCallback<BeforeChatInfoResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(BeforeChatInfoResponse data) {
                    // Pushes the fetched prices into MsgRuleManager; showCallerInfo later reads
                    // its voicePrice for the per-minute label.
                    MsgRuleManager.getInstance().update(data.getCoins(), data.getPoints(), data.getMsgPrice(), data.getVoicePrice(), data.getTargetUid());
                    // Affordable when coins cover at least one unit of voice price, e.g. coins 50
                    // and voicePrice 60 give false, which blocks answering for normal users.
                    canAffordCall = data.getCoins() >= data.getVoicePrice();

                    // Cached so that onReceiveBtnClick and showAlbum can find this peer's info
                    // after the callback has finished.
                    ObjectCache.of(SSingleCallActivity.this).put(cacheKey + targetId, data);
                    UserInfo userInfo = new UserInfo(data.getTargetUid(), data.getNickname(), Uri.parse(data.getAvatar()));
                    ImageView backgroundImage = mUserInfoContainer.findViewById(R.id.iv_icoming_backgroud);
                    if (backgroundImage != null) {
                        backgroundImage.setVisibility(View.VISIBLE);
                        GlideUtils.showBlurTransformation(SSingleCallActivity.this, backgroundImage, Uri.parse(data.getAvatar()));
                    }
                    showCallerInfo(userInfo, data.getTargetUid());
                }

                @Override
                public void onFailure(ApiException e) {
                    canAffordCall = false;
                    DialogHelper.dismissDialog();
                    ToastUtils.show(SSingleCallActivity.this, e.message);
                }
            };
            // The result arrives later on the callback, so the false below is returned before
            // canAffordCall is known.
            apiManager.apiService.getVoiceChat(targetId).compose(new ResponseTransformer()).subscribe(callback);
            return false;
        }

        //自己呼出
        BeforeChatInfoResponse voiceChatResponse = (BeforeChatInfoResponse) getIntent().getSerializableExtra("extras");
        // Fresh extras take priority and overwrite the cache; without extras, a copy cached
        // earlier for the same target is used.
        if (voiceChatResponse == null) {
            voiceChatResponse = (BeforeChatInfoResponse) ObjectCache.of(this).get(cacheKey + targetId);
        } else {
            ObjectCache.of(this).put(cacheKey + targetId, voiceChatResponse);
        }
        // With no price info at all, the base setup is skipped.
        if (voiceChatResponse == null) {
            return false;
        }
        MsgRuleManager.getInstance().update(voiceChatResponse.getCoins(), voiceChatResponse.getPoints(), voiceChatResponse.getMsgPrice(), voiceChatResponse.getVoicePrice(), voiceChatResponse.getTargetUid());
        // Local value that shadows the field; the field gets it only through setupIntent's use of
        // the return value.
        boolean canAffordCall = voiceChatResponse.getCoins() >= voiceChatResponse.getVoicePrice();
        // The prompt shows when the user is not VIP or cannot afford the call, e.g. a VIP with 100
        // coins and price 60 gets no prompt and proceeds.
        boolean showPromptDialog = !AppHolder.SessionHolder.getInstance().userInfo.isVip() || !canAffordCall;

        if (showPromptDialog) {
            DialogHelper.dismissDialog();
            // Effectively final copy, captured by the lambda so handleRingChoice sees the
            // affordability worked out here.
            final boolean finalCanAffordCall = canAffordCall;
            promptDialog = showCallPrompt(AppHolder.SessionHolder.getInstance().userInfo.isVip(), voiceChatResponse, choice -> handleRingChoice(finalCanAffordCall, callAction, choice));

            AsyncImageView userPortraitView = mUserInfoContainer.findViewById(R.id.rc_voip_user_portrait);
            ImageLoader.load(voiceChatResponse.getAvatar(), userPortraitView);
            TextView userNameView = mUserInfoContainer.findViewById(R.id.rc_voip_user_name);
            userNameView.setText(voiceChatResponse.getNickname());
            ImageView backgroundImage = mUserInfoContainer.findViewById(R.id.iv_icoming_backgroud);
            if (backgroundImage != null) {
                backgroundImage.setVisibility(View.VISIBLE);
                GlideUtils.showBlurTransformation(this, backgroundImage, Uri.parse(voiceChatResponse.getAvatar()));
            }

            // Marks the screen as outgoing before the outgoing ring is played locally below.
            isIncoming = false;
            try {
                initMp();
                AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.voip_outgoing_ring);
                mMediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                // The descriptor can be closed right after setDataSource returns; the player no
                // longer needs it.
                file.close();
                // On API 21 and up the voice-communication usage is set through AudioAttributes;
                // older versions use the legacy voice-call stream type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    AudioAttributes audioAttributes =
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                                    .build();
                    mMediaPlayer.setAudioAttributes(audioAttributes);
                } else {
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                }
                // Prepares without blocking the UI thread; any failure in this block is only
                // logged and the prompt stays up.
                mMediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                Log.i("MEDIAPLAYERTAG", "---onOutgoingCallRinging Error---" + e.getMessage());
            }
        }

        // A non-VIP who can afford the call still returns true here, so the base setup runs while
        // the prompt is showing.
        return canAffordCall;
    }

    /**
     * Adds a cancelled-call record only when the call was affordable and outgoing, e.g. an
     * outgoing, affordable non-VIP user who taps cancel gets the record and the full hang-up path.
     */
    private void handleRingChoice(boolean voiceCheckPass, RongCallAction action, boolean goAppraise) {
        terminateCall(goAppraise, voiceCheckPass && action.equals(RongCallAction.ACTION_OUTGOING_CALL));
    }

    /**
     * Stops the ring and the headset receiver first, then hangs up the current session. With no
     * session, or when already finishing, it only finishes the screen.
     */
    private void hangUpAndFinish() {
        Logger.e("onHangupSuperModify start");
        stopRing();
        unRegisterHeadsetplugReceiver();
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        if (session == null || isFinishing) {
            finish();
            Logger.e("VoIPSingleActivity_挂断单人视频出错 callSession=" + (callSession == null) + ",isFinishing=" + isFinishing);
            return;
        }
        RongCallClient.getInstance().hangUpCall(session.getCallId());
        // Clears the float flag and hides the box, so no floating call window remains after this
        // screen finishes.
        setShouldShowFloat(false);
        CallFloatBoxView.hideFloatBox();
        finish();
        Logger.e("onHangupSuperModify end");
    }

    @Override
    public void onHangupBtnClick(View view) {
        Logger.e("onHangupBtnClick start");
        // Runs before the branch below, so the session check there sees the state that follows the
        // hang-up request.
        hangUpAndFinish();
        // Only normal users whose call lasted more than 3 by getTime(), and whose session is still
        // reachable after hanging up, are sent to rate the call. Everyone else goes through
        // CallHelper.startChat.
        if (getTime() > 3L && AppHolder.SessionHolder.getInstance().userInfo.getRole() == Role.NORMAL
                && RongCallClient.getInstance().getCallSession() != null) {
            // The top activity is used as the context because this activity has just been told to
            // finish.
            Context context = ActivityStack.getInstance().getTopActivity();
            Intent intent = new Intent(context, AppraiseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("callId", RongCallClient.getInstance().getCallSession().getCallId());
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {

            final String targetId = getTargetId();
            io.rong.imlib.model.UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(targetId);

            // When the peer is not in the user cache, a loading placeholder name is passed on to
            // the chat.
            final String name = userInfo != null ? userInfo.getName() : getString(R.string.userinfo_loading);
            CallHelper.getInstance().startChat(this, targetId, name, null);
        }
        Logger.e("onHangupBtnClick end");
    }

    /**
     * insertCancelRecord adds a cancelled-audio-call record to the private conversation, marked as already
     * sent, without any network send. goAppraise ends only this screen; otherwise the full hang-up
     * path runs, including the follow-up screen.
     */
    private void terminateCall(final boolean goAppraise, final boolean insertCancelRecord) {
        if (insertCancelRecord) {
            String targetId = getTargetId();
            CallSTerminateMessage message = new CallSTerminateMessage();
            message.setReason(RongCallCommon.CallDisconnectedReason.CANCEL);
            message.setMediaType(RongCallCommon.CallMediaType.AUDIO);
            message.setExtra("");
            message.setDirection("MO");
            RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENT, message, null);
        }

        if (goAppraise) {
            hangUpAndFinish();
        } else {
            // onHangupBtnClick ignores its view argument, so passing null is fine here.
            onHangupBtnClick(null);
        }
    }

    @Override
    public void onReceiveBtnClick(View view) {
        // Answers normally unless the user is normal and either not VIP or unable to afford it;
        // anchors and affordable VIP users always go to the base answer.
        if (!((AppHolder.SessionHolder.getInstance().userInfo.getRole() == Role.NORMAL) && (!AppHolder.SessionHolder.getInstance().userInfo.isVip() || !canAffordCall))) {
            super.onReceiveBtnClick(view);
            return;
        }
        // Reads the base targetId field directly; getTargetId has already filled it through
        // loadCallerInfo during setupIntent.
        BeforeChatInfoResponse infoResponse = (BeforeChatInfoResponse) ObjectCache.of(this).get(cacheKey + targetId);
        // Without cached info the tap does nothing and the call keeps ringing.
        if (infoResponse == null) {
            return;
        }

        DialogHelper.dismissDialog();
        // This prompt path never inserts a cancel record, unlike the outgoing path through
        // handleRingChoice.
        promptDialog = showCallPrompt(AppHolder.SessionHolder.getInstance().userInfo.isVip(), infoResponse, this::handlePromptChoice);

    }

    /**
     * The price prompt: VIP users short of coins are offered coins, other users VIP; either offer
     * passes true (the screen only hangs up), cancel passes false (the full hang-up path).
     */
    private Dialog showCallPrompt(boolean isVip, BeforeChatInfoResponse info, PromptListener listener) {
        // Not cancelable, so the user must pick a button; the coin message formats in the voice
        // price.
        return new AlertDialog.Builder(this).setTitle(R.string.hint).setCancelable(false)
                .setMessage(isVip ? getString(R.string.call_prompt_coin, info.getVoicePrice()) : getString(R.string.call_prompt_vip))
                .setNegativeButton(R.string.cancel, (d, w) -> listener.onChoice(false))
                .setPositiveButton(R.string.confirm, (d, w) -> {
                    if (isVip) {
                        // VIP users are sent to buy coins; the else branch opens the web VIP page.
                        // Both carry the VIDEO_CALL entry.
                        BuyCoinActivity.start(this, PayEntry.VIDEO_CALL);
                    } else {
                        WebLauncher.launch(this, PayEntry.VIDEO_CALL);
                    }
                    listener.onChoice(true);
                }).show();
    }

    private interface PromptListener {
        void onChoice(boolean goAppraise);
    }

    private void handlePromptChoice(boolean goAppraise) {
        terminateCall(goAppraise, false);
    }

    @Override
    public void setupIntent() {
        canAffordCall = prepareCall();
        if (canAffordCall) {
            super.setupIntent();
        }
        loadCallerInfo();
    }

    @Override
    public void onRestoreFloatBox(Bundle bundle) {
        // After returning from the float box the caller header and album are rebuilt, since the
        // views are new.
        super.onRestoreFloatBox(bundle);
        loadCallerInfo();
    }

    /**
     * A cache hit shows the caller at once; a miss fetches the profile and shows it when it
     * arrives.
     */
    private void loadCallerInfo() {
        final String targetId = getTargetId();
        io.rong.imlib.model.UserInfo userInfoCache = RongContext.getInstance().getUserInfoFromCache(targetId);
        if (userInfoCache == null) {
            ApiManager.Holder.getInstance().fetchUserInfo(targetId, result -> onUserInfoLoaded(targetId, result));
        } else {
            showCallerInfo(userInfoCache, targetId);
        }
    }

    private void onUserInfoLoaded(final String targetId, ApiResult result) throws Exception {
        UserDetailResponse data = (UserDetailResponse) result.getData();
        Uri uri = Uri.parse(data.getAvatar());
        io.rong.imlib.model.UserInfo userInfo = new io.rong.imlib.model.UserInfo(data.getId(), data.getNickname(), uri);
        // Refreshing the shared cache lets later lookups, such as the chat name after hang-up, hit
        // without a fetch.
        CallHelper.getInstance().refreshUserInfoCache(userInfo);
        // The UI update is skipped if the screen started finishing while the request was in
        // flight.
        if (!isFinishing()) {
            showCallerInfo(userInfo, targetId);
        }
    }

    /**
     * Fills the base targetId field once and then reuses it. Incoming calls use the inviter and
     * outgoing calls the intent extra; any other action uses the session target, so callSession
     * must be set for those cases.
     */
    private String getTargetId() {
        RongCallAction callAction = RongCallAction.valueOf(getIntent().getStringExtra("callAction"));
        if (targetId == null) {
            if (callAction.equals(RongCallAction.ACTION_INCOMING_CALL)) {
                targetId = callSession.getInviterUserId();
            } else if (callAction.equals(RongCallAction.ACTION_OUTGOING_CALL)) {
                targetId = getIntent().getStringExtra("targetId");
            } else {
                targetId = callSession.getTargetId();
            }
        }
        return targetId;
    }

    private void showCallerInfo(io.rong.imlib.model.UserInfo userInfo, final String targetId) {
        AsyncImageView userPortraitView = mUserInfoContainer.findViewById(R.id.rc_voip_user_portrait);
        // Header views are optional in the layout, so each one is null-checked before use.
        if (userPortraitView != null && userInfo.getPortraitUri() != null) {
            userPortraitView.setResource(userInfo.getPortraitUri().toString(), R.drawable.rc_default_portrait);
        }
        TextView userNameView = mUserInfoContainer.findViewById(R.id.rc_voip_user_name);
        if (userNameView != null) {
            userNameView.setText(userInfo.getName());
        }

        if (AppHolder.SessionHolder.getInstance().userInfo.getRole() == Role.NORMAL) {
            TextView voicePriceView = mUserInfoContainer.findViewById(R.id.rc_voip_voiceprice);
            if (voicePriceView != null && AppHolder.SessionHolder.getInstance().userInfo.isVip()) {
                voicePriceView.setVisibility(View.VISIBLE);
                // Built from MsgRuleManager's voice price, e.g. 60 gives "60钻石/分钟"; shown only to
                // normal VIP users.
                voicePriceView.setText(MsgRuleManager.getInstance().voicePrice + "钻石/分钟");
            }
        }

        ImageView giftButton = findViewById(R.id.rc_voip_gift);
        // Only normal users get the gift button; each rebuild replaces its click listener.
        if (giftButton != null && (AppHolder.SessionHolder.getInstance().userInfo.getRole() == Role.NORMAL)) {
            giftButton.setVisibility(View.VISIBLE);
            giftButton.setOnClickListener(v -> onGiftButtonClick(targetId, userInfo, v));
        }
        showAlbum(targetId);
    }

    private void onGiftButtonClick(String targetId, io.rong.imlib.model.UserInfo userInfo, View v) {
        // The list loaded on the first click is reused; otherwise it is fetched first.
        if (giftList != null) {
            showGiftDialog(targetId, userInfo.getName());
        } else {
            ApiManager apiManager = ApiManager.Holder.getInstance();
            ApiCallback<List<GiftListResponse>> callback = new ApiCallback<List<GiftListResponse>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Disabled while the request runs, so repeated taps cannot start parallel
                    // fetches.
                    v.setClickable(false);
                }

                @Override
                public void onSuccess(List<GiftListResponse> data) {
                    v.setClickable(true);
                    // Preselects the first gift so the dialog opens with a default choice.
                    if (data != null && data.size() > 0) {
                        data.get(0).setSelected(true);
                    }
                    giftList = data;
                    showGiftDialog(targetId, userInfo.getName());
                }

                @Override
                public void onFailure(ApiException e) {
                    v.setClickable(true);
                    DialogHelper.dismissDialog();
                    ToastUtils.show(SSingleCallActivity.this, e.message);
                }
            };
            apiManager.apiService.giftList().compose(new ResponseTransformer()).subscribe(callback);
        }
    }

    private void showGiftDialog(String targetId, String name) {
        DialogHelper.dismissDialog();
        giftDialog = GiftListDialog.show(this, giftList, name, new GiftListDialog.GiftSendListener() {
            @Override
            public void onRecharge() {
                BuyCoinActivity.start(SSingleCallActivity.this, PayEntry.SEND_GIFT);
            }

            @Override
            public void onGiftChosen(boolean isCharge, GiftListResponse response) {
                // A null choice means nothing was selected; the dialog is not dismissed here, only
                // the global one.
                if (response == null) {
                    DialogHelper.dismissDialog();
                    ToastUtils.show(SSingleCallActivity.this, R.string.hint_please_choose_a_gift);
                    return;
                }
                // isCharge true sends the gift through SendGiftObserver; false sends the user to
                // buy coins with the SEND_GIFT entry.
                if (isCharge) {
                    giftDialog.dismiss();
                    ApiManager apiManager = ApiManager.Holder.getInstance();
                    SendGiftRequest request = new SendGiftRequest(targetId, response.getId());
                    apiManager.apiService.sendGift(request).compose(new ResponseTransformer()).subscribe(new SendGiftObserver(apiManager, SSingleCallActivity.this, response, targetId));
                } else {
                    giftDialog.dismiss();
                    BuyCoinActivity.start(SSingleCallActivity.this, PayEntry.SEND_GIFT);
                }
            }
        });
    }

    private void showAlbum(String targetId) {
        // Anchors get no album; for others, extras come first and the per-target cache is the
        // fallback.
        if (AppHolder.SessionHolder.getInstance().userInfo.getRole() == Role.ANCHOR) {
            return;
        }
        BeforeChatInfoResponse infoResponse = (BeforeChatInfoResponse) getIntent().getSerializableExtra("extras");
        if (infoResponse == null) {
            infoResponse = (BeforeChatInfoResponse) ObjectCache.of(this).get(cacheKey + targetId);
        }
        if (infoResponse != null && infoResponse.getPhotos().size() > 0) {
            List<ImageItem> images = new ArrayList<>();
            for (String photo : infoResponse.getPhotos()) {
                ImageItem imageItem = new ImageItem();
                // The same URL serves as both thumbnail and full image for the preview.
                imageItem.url = photo;
                imageItem.thumbnailUrl = photo;
                images.add(imageItem);
            }
            FrameLayout layout = findViewById(R.id.rc_voip_album);
            // Cleared first, so repeated calls from setup and float restore do not stack album
            // lists.
            layout.removeAllViews();

            RecyclerView recyclerView = new RecyclerView(SSingleCallActivity.this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A wrap-content horizontal list, centered in the frame, showing one item per photo.
            params.gravity = Gravity.CENTER_HORIZONTAL;
            recyclerView.setLayoutParams(params);
            recyclerView.setLayoutManager(new LinearLayoutManager(SSingleCallActivity.this, LinearLayoutManager.HORIZONTAL, false));
            VoipAlbumAdapter adapter = new VoipAlbumAdapter(infoResponse.getPhotos());
            adapter.setOnItemClickListener((adapter1, view, position) -> onPhotoClick(images, adapter1, view, position));
            recyclerView.setAdapter(adapter);
            layout.addView(recyclerView);
        }
    }

    private void onPhotoClick(List<ImageItem> images, BaseQuickAdapter adapter1, View view, int position) {
        // Opens the preview at the tapped position over the full list built in showAlbum.
        ImagePreviewActivity.start(SSingleCallActivity.this, position, (Serializable) images);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so no dialog window outlives the destroyed activity.
        if (promptDialog != null && promptDialog.isShowing()) {
            promptDialog.dismiss();
            promptDialog = null;
        }
        // The gift dialog is dismissed here too, for the same reason as the prompt dialog.
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.dismiss();
        }
    }
}
