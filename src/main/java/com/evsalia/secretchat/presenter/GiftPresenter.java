/*
 * Fetches the chat peer's pre-chat info and sends it one of two ways: loadChatInfo feeds the
 * balances and prices into the MsgRuleManager singleton, and loadBeforeChatInfo hands the same
 * response to the view's showMsgFee. Both call the same getVoiceChat endpoint, unwrap it with
 * ResponseTransformer and bind it to the view's lifecycle, so the view must be a
 * LifecycleProvider. GiftListObserver fills cachedGifts, and GiftSendObserver calls loadChatInfo
 * again after a gift is sent.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.response.BeforeChatInfoResponse;
import com.evsalia.secretchat.bean.response.GiftListResponse;
import com.evsalia.secretchat.contract.GiftContract;
import com.evsalia.secretchat.manager.MsgRuleManager;
import com.evsalia.secretchat.model.ChatModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The chat screen's server side: the peer's rule and prices, and the gifts.
 */
public class GiftPresenter extends BasePresenter<ChatModel, GiftContract.GiftView> {
    /** The gift list once loaded, reused by later gift taps. */
    public List<GiftListResponse> cachedGifts;

    public GiftPresenter() {
        // The model supplies the api that both loaders call.
        model = new ChatModel();
    }

    /**
     * The balances and prices for targetId go to MsgRuleManager; a refusal goes to onSendFailed.
     */
    public void loadChatInfo(String targetId) {
        model.api.getVoiceChat(targetId).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ChatInfoCallback(this));
    }

    public void loadBeforeChatInfo(String targetId) {
        // This is the same request as loadChatInfo. Only the callback differs, so the response
        // goes to the screen instead of the rule manager.
        model.api.getVoiceChat(targetId).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new MsgFeeCallback(this));
    }

    public static class ChatInfoCallback extends ApiCallback<BeforeChatInfoResponse> {
        private final GiftPresenter presenter;

        public ChatInfoCallback(GiftPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * Nothing is shown while the info loads.
         */
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(BeforeChatInfoResponse data) {
            // Overwrites the manager's coin, point and price values with the server's. This also
            // replaces any local deduction that GiftSendObserver made before it reloaded.
            MsgRuleManager.getInstance().update(data.getCoins(), data.getPoints(), data.getMsgPrice(), data.getVoicePrice(), data.getTargetUid());
        }

        @Override
        public void onFailure(ApiException e) {
            // With no attached view the failure is dropped instead of reported.
            if (presenter.getView() != null) {
                presenter.getView().onSendFailed(e.code, e.message);
            }
        }
    }

    public static class MsgFeeCallback extends ApiCallback<BeforeChatInfoResponse> {
        private final GiftPresenter presenter;

        public MsgFeeCallback(GiftPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(BeforeChatInfoResponse data) {
            // The whole response goes to the view unchanged, and the rule manager is left as it
            // was.
            presenter.getView().showMsgFee(data);
        }

        /**
         * Failures are not reported to the view.
         */
        @Override
        public void onFailure(ApiException e) {
        }
    }
}
