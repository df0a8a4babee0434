package com.evsalia.secretchat.presenter;

import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.request.UserIdRequest;
import com.evsalia.secretchat.contract.PersonHomeContract;
import com.trello.rxlifecycle2.LifecycleProvider;

public class PersonHomePresenter extends UserDetailPresenter<PersonHomeContract.View> {

    public void follow(String uid) {
        model.api.follow(new UserIdRequest(uid)).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(follow -> getView().onFollowChanged(follow), e -> getView().showMessage(e.getMessage()));
    }

    public void block(String uid) {
        model.api.block(new UserIdRequest(uid)).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(data -> getView().onBlocked(), e -> getView().showMessage(e.getMessage()));
    }
}
