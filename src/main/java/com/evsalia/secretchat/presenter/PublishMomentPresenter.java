/*
 * Publishes a picture moment: the chosen pictures are uploaded in order, then the moment is sent
 * with their keys. publish builds a single Rx chain and PublishCallback reports on it, so a failed
 * upload ends the chain before anything is published.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.emums.MediaType;
import com.evsalia.secretchat.bean.emums.MomentType;
import com.evsalia.secretchat.bean.request.MediaChoseBean;
import com.evsalia.secretchat.bean.request.PublishMomentRequest;
import com.evsalia.secretchat.bean.response.Media;
import com.evsalia.secretchat.contract.PublishMomentContract;
import com.evsalia.secretchat.model.PublishMomentModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class PublishMomentPresenter extends BasePresenter<PublishMomentModel, PublishMomentContract.PublishView> {

    public PublishMomentPresenter() {
        model = new PublishMomentModel();
    }

    /**
     * Uploads the pictures one by one (the add placeholder is skipped), then publishes the moment
     * with their media keys.
     */
    public void publish(List<MediaChoseBean> data, PublishMomentRequest request) {
        // Example: [a, b, add tile] gives paths [a, b].
        List<String> paths = new ArrayList<>();
        for (MediaChoseBean bean : data) {
            if (!bean.isAddTag()) {
                paths.add(bean.getImagePath());
            }
        }
        // concatMap uploads one picture at a time and keeps their order, so the keys follow the
        // grid order; toList waits for every upload to finish. With no pictures, toList emits an
        // empty list and the moment is still published, with no media.
        Observable.fromIterable(paths).concatMap(model::upload).toList().toObservable()
                .flatMap(keys -> {
                    List<Media> medias = new ArrayList<>();
                    for (String key : keys) {
                        medias.add(new Media(key, MediaType.IMAGE));
                    }
                    // The caller's request is changed in place, and its medias and type are
                    // overwritten. Example: keys [k1, k2] become two IMAGE medias in that order.
                    request.setMedias(medias);
                    request.setType(MomentType.PIC);
                    return model.api.publishMoment(request).compose(new ResponseTransformer<>());
                })
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new PublishCallback(this));
    }

    /**
     * Loading while the pictures go up, then done or the error message.
     */
    public static class PublishCallback extends ApiCallback<Object> {
        private final PublishMomentPresenter presenter;

        public PublishCallback(PublishMomentPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Called once when the whole chain is subscribed, before the first upload, and covers
            // the uploads and the publish call together.
            presenter.getView().showLoading();
        }

        @Override
        public void onSuccess(Object data) {
            presenter.getView().onUploadSuccess();
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().onUploadError(e.message);
        }
    }
}
