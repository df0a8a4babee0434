package com.evsalia.secretchat.api;

import android.app.Activity;

import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.util.ToastUtils;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.response.GiftListResponse;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.manager.MsgRuleManager;

import io.reactivex.disposables.Disposable;

/**
 * One gift sent from the call screen: loading while it goes, then the price leaves the local
 * balances (the rule's and the session's) and a toast confirms it, or the server's message shows.
 */
public class SendGiftObserver extends ApiCallback<Object> {
    private final Activity activity;
    private final GiftListResponse gift;

    public SendGiftObserver(ApiManager apiManager, Activity activity, GiftListResponse gift, String targetId) {
        this.activity = activity;
        this.gift = gift;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DialogHelper.showLoading(activity, activity.getString(R.string.waitting));
    }

    @Override
    public void onSuccess(Object result) {
        DialogHelper.dismissDialog();
        MsgRuleManager.getInstance().coin -= gift.getCoins();
        UserInfoBean user = AppHolder.SessionHolder.getInstance().userInfo;
        user.setCoins(user.getCoins() - gift.getCoins());
        ToastUtils.show(activity, R.string.givegift_succ);
    }

    @Override
    public void onFailure(ApiException e) {
        DialogHelper.dismissDialog();
        ToastUtils.show(activity, e.message);
    }
}
