/*
 * Sends a report about a moment after uploading its chosen pictures. reportMoment drops the add
 * tile and uploads each remaining image through UploadModel. Each returned key is wrapped as an
 * image Media, and the collected list is attached to the request before the report endpoint is
 * called. ReportCallback turns the one outcome into a loading state, a success call or an error
 * message on the view.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.emums.MediaType;
import com.evsalia.secretchat.bean.request.MediaChoseBean;
import com.evsalia.secretchat.bean.request.ReportRequest;
import com.evsalia.secretchat.bean.response.Media;
import com.evsalia.secretchat.contract.ReportContract;
import com.evsalia.secretchat.model.UploadModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class ReportPresenter extends BasePresenter<UploadModel, ReportContract.ReportView> {

    public ReportPresenter() {
        model = new UploadModel();
    }

    /**
     * Uploads the pictures (the add tile skipped) in order, then sends the report with their keys.
     */
    public void reportMoment(List<MediaChoseBean> pics, ReportRequest request) {
        // concatMap waits for each upload to finish before starting the next, so the keys keep the
        // list's order. toList then emits one list, which is empty when only the add tile was
        // chosen. Any upload error ends the chain before the report is sent.
        Observable.fromIterable(pics).filter(pic -> !pic.isAddTag())
                .concatMap(pic -> model.upload(pic.getImagePath()))
                .map(key -> new Media(key, MediaType.IMAGE)).toList().toObservable()
                .flatMap(medias -> {
                    request.setMedias(medias);
                    return model.api.report(request).compose(new ResponseTransformer<>());
                })
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ReportCallback(this));
    }

    public static class ReportCallback extends ApiCallback<Object> {
        private final ReportPresenter presenter;

        public ReportCallback(ReportPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showLoading();
        }

        @Override
        public void onSuccess(Object data) {
            presenter.getView().onReportSuccess();
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().reportError(e.message);
        }
    }
}
