/*
 * Sends the given sentence to the server through UserInfoModel and reuses UserInfoPresenter's
 * profile callback. The returned user therefore replaces the session user, and the view gets the
 * same loading, success and error calls as a profile edit.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.request.SentenceRequest;
import com.evsalia.secretchat.contract.SentenceContract;
import com.evsalia.secretchat.model.UserInfoModel;
import com.trello.rxlifecycle2.LifecycleProvider;

public class SentencePresenter extends BasePresenter<UserInfoModel, SentenceContract.SentenceView> {

    public SentencePresenter() {
        model = new UserInfoModel();
    }

    public void setSentence(String sentence) {
        model.api.setSentence(new SentenceRequest(sentence)).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new UserInfoPresenter.ProfileCallback(this));
    }
}
