/*
 * Presenter that holds an AppraiseModel, plus two ApiCallbacks that report to its view.
 * RecordCallback delivers a fetched AudioRecordVO or a fetch error. CommentCallback shows submit
 * loading, then success or a submit error. Each callback keeps the presenter and calls getView()
 * only when a result arrives.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.evsalia.secretchat.bean.response.AudioRecordVO;
import com.evsalia.secretchat.contract.AppraiseContract;
import com.evsalia.secretchat.model.AppraiseModel;

import io.reactivex.disposables.Disposable;

public class AppraisePresenter extends BasePresenter<AppraiseModel, AppraiseContract.AppraiseView> {

    public AppraisePresenter() {
        model = new AppraiseModel();
    }

    /**
     * The call record; the screen shows its own loading before the request.
     */
    public static class RecordCallback extends ApiCallback<AudioRecordVO> {
        private final AppraisePresenter presenter;

        public RecordCallback(AppraisePresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * Intentionally empty, so subscribing shows nothing on the view.
         */
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(AudioRecordVO record) {
            presenter.getView().showAudioRecord(record);
        }

        @Override
        public void onFailure(ApiException e) {
            // e.message carries the failure text that the view displays.
            presenter.getView().showFetchError(e.message);
        }
    }

    /**
     * Reports a submit through the view's loading, success and error calls.
     */
    public static class CommentCallback extends ApiCallback<Object> {
        private final AppraisePresenter presenter;

        public CommentCallback(AppraisePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Submit loading is shown as soon as the request is subscribed, before any result.
            presenter.getView().showSubmitLoading();
        }

        @Override
        public void onSuccess(Object data) {
            // The returned data is ignored; the view only learns that the submit succeeded.
            presenter.getView().submitSuccess();
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showSubmitError(e.message);
        }
    }
}
