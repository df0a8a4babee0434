/*
 * Handles two requests through UserService's api: submitting feedback text and loading a pay list
 * for an AppPayListRequest. feedback reports to the FeedbackContract.View with a waiting state,
 * then a submit success or failure. loadAppPayList also needs the view to be a
 * FeedbackContract.FeedbackView, because PayListCallback casts it on each event. The request
 * object is kept in the callback and handed back with the response, so the view receives the
 * request that each list answers.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.request.FeedbackRequest;
import com.evsalia.secretchat.contract.FeedbackContract;
import com.evsalia.secretchat.model.UserService;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class FeedbackPresenter extends BasePresenter<UserService, FeedbackContract.View> {

    public FeedbackPresenter() {
        model = new UserService();
    }

    public void feedback(String content) {
        // The text is wrapped in a FeedbackRequest as given, with no length or empty check here.
        model.api.feedback(new FeedbackRequest(content))
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new FeedbackCallback(this));
    }

    public static class FeedbackCallback extends ApiCallback<Object> {
        private final FeedbackPresenter presenter;

        public FeedbackCallback(FeedbackPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The waiting state starts at subscribe. Ending it is left to onSubmitSuccess or
            // onSubmitFailed.
            presenter.getView().showWaiting();
        }

        @Override
        public void onSuccess(Object o) {
            presenter.getView().onSubmitSuccess();
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().onSubmitFailed(e.message);
        }
    }

    /**
     * Sends the password with the order type; the server answers the pay list only to a password it accepts.
     */
    public void loadAppPayList(AppPayListRequest request) {
        // The request is sent unchanged and is also stored in the callback for the reply.
        model.api.appPayList(request)
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new PayListCallback(this, request));
    }

    public static class PayListCallback extends ApiCallback<AppPayListResponse> {
        private final FeedbackPresenter presenter;
        /**
         * The request that was sent, returned to the view together with its response.
         */
        private final AppPayListRequest request;

        public PayListCallback(FeedbackPresenter presenter, AppPayListRequest request) {
            this.presenter = presenter;
            this.request = request;
        }

        /**
         * The cast happens here, at subscribe, so a view that is not a FeedbackView fails at this
         * point rather than when loadAppPayList is called.
         */
        @Override
        public void onSubscribe(Disposable d) {
            ((FeedbackContract.FeedbackView) presenter.getView()).showPayLoading();
        }

        @Override
        public void onSuccess(AppPayListResponse response) {
            ((FeedbackContract.FeedbackView) presenter.getView()).onPayListLoaded(request, response);
        }

        @Override
        public void onFailure(ApiException e) {
            ((FeedbackContract.FeedbackView) presenter.getView()).onPayFailed(e.message);
        }
    }
}
