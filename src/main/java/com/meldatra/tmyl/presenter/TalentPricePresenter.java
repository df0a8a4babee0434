/*
 * Runs the price screen's requests through UserService and reports each stage to the view.
 * loadChatPrice and the two switch setters each unwrap the server envelope and bind the request to
 * the view's lifecycle. Each request gets a static callback that holds the presenter and reaches
 * the view through getView(). A saved switch replaces the session's user with the one returned,
 * then closes the save loading with a null price.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.bean.ApiResult;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.model.UserService;
import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import com.meldatra.tmyl.contract.TalentPriceContract;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The anchor's prices with the week's progress, and the voice and video answer switches (the
 * state is sent; the user the server answers becomes the session's).
 */
public class TalentPricePresenter extends BasePresenter<UserService, TalentPriceContract.TalentPriceView> {

    public TalentPricePresenter() {
        model = new UserService();
    }

    public void loadChatPrice() {
        // The view must also be a LifecycleProvider, because of the cast below.
        // ResponseTransformer turns the envelope into data or an ApiException for the callback.
        model.api.chatPrice()
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new PriceCallback(this));
    }

    public void setVoiceSwitch(boolean on) {
        save(model.api.setVoiceSwitch(on));
    }

    public void setVideoSwitch(boolean on) {
        save(model.api.setVideoSwitch(on));
    }

    /**
     * This is shared by both switches, so they show the same loading, failure text and session
     * update.
     */
    private void save(Observable<ApiResult<UserInfoBean>> call) {
        call.compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new SwitchCallback(this));
    }

    public static class PriceCallback extends ApiCallback<ChatPriceResponse> {
        private final TalentPricePresenter presenter;

        public PriceCallback(TalentPricePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Loading starts at subscription, before the request goes out.
            presenter.getView().showIncomeLoading();
        }

        @Override
        public void onSuccess(ChatPriceResponse response) {
            presenter.getView().onPriceLoaded(response);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().onLoadFailed(e.message);
        }
    }

    public static class SwitchCallback extends ApiCallback<UserInfoBean> {
        private final TalentPricePresenter presenter;

        public SwitchCallback(TalentPricePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showSaveLoading();
        }

        @Override
        public void onSuccess(UserInfoBean userInfo) {
            // The returned user becomes the session's user and refresh() is called before the view
            // hears of it, so anything the view re-reads from the session is already current.
            AppHolder session = AppHolder.SessionHolder.getInstance();
            session.userInfo = userInfo;
            session.refresh();
            presenter.getView().onPriceLoaded(null);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().onSaveFailed(e.message);
        }
    }
}
