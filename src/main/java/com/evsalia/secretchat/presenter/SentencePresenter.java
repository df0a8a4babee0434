package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.request.SentenceRequest;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.contract.SentenceContract;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.model.UserInfoModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class SentencePresenter extends BasePresenter<UserInfoModel, SentenceContract.SentenceView> {

    public SentencePresenter() {
        model = new UserInfoModel();
    }

    public void setSentence(String sentence) {
        model.api.setSentence(new SentenceRequest(sentence)).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new SentenceCallback(this));
    }

    /**
     * The saved profile replaces the session user.
     */
    public static class SentenceCallback extends ApiCallback<UserInfoBean> {
        private final SentencePresenter presenter;

        public SentenceCallback(SentencePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showLoading();
        }

        @Override
        public void onSuccess(UserInfoBean user) {
            AppHolder session = AppHolder.SessionHolder.getInstance();
            session.userInfo = user;
            session.refresh();
            presenter.getView().onSaveSuccess();
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showError(e.message);
        }
    }
}
