/*
 * Handles the reply to sending one gift. A loading state shows while the request runs. On success,
 * the gift's coin price is subtracted locally, the view is told, and the rule info for receiverId
 * is fetched again. On failure, only the server message reaches the view.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.evsalia.secretchat.bean.response.GiftListResponse;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.manager.MsgRuleManager;

import io.reactivex.disposables.Disposable;

/**
 * One gift sent from the chat screen: the gift's price leaves the local balances (the rule's and
 * the session's), and the rule is reloaded from the server.
 */
public class GiftSendObserver extends ApiCallback<Object> {
    private final GiftPresenter presenter;
    private final GiftListResponse gift;
    private final String receiverId;

    public GiftSendObserver(GiftPresenter presenter, GiftListResponse gift, String receiverId) {
        this.presenter = presenter;
        this.gift = gift;
        this.receiverId = receiverId;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    public void onSuccess(Object result) {
        // Example: with 100 coins and a 30-coin gift, 70 is left here and in the session user,
        // until loadChatInfo's answer overwrites the manager's value.
        MsgRuleManager.getInstance().coin -= gift.getCoins();
        UserInfoBean user = AppHolder.SessionHolder.getInstance().userInfo;
        user.setCoins(user.getCoins() - gift.getCoins());
        presenter.getView().onGiftSent();
        // This reload runs last, so the server's figures replace the local deduction once they
        // arrive.
        presenter.loadChatInfo(receiverId);
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().onRequestError(e.message);
    }
}
