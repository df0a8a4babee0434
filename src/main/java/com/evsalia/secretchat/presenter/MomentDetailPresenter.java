package com.evsalia.secretchat.presenter;

import com.comm.lib.bean.ApiResult;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.request.CommentMomentRequest;
import com.evsalia.secretchat.contract.MomentDetailContract;
import com.evsalia.secretchat.model.MomentDetailModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MomentDetailPresenter extends BasePresenter<MomentDetailModel, MomentDetailContract.View> {

    public MomentDetailPresenter() {
        model = new MomentDetailModel();
    }

    public void loadMoment(String id) {
        call(model.api.getMoment(id), v -> v.showLoading(), v -> getView().showMoment(v), msg -> getView().onLoadFailed(msg));
    }

    /**
     * Likes the moment; the server counts one like per user.
     */
    public void praiseCmt(String momentId) {
        call(model.api.praiseMoment(momentId), v -> v.onLikeStart(), like -> getView().onPraiseSuccess(like), msg -> getView().onLikeFailed(msg));
    }

    public void momentCmt(CommentMomentRequest request) {
        call(model.api.commentMoment(request), v -> v.onSubmitStart(), m -> getView().onCommentSuccess(m), msg -> getView().onSubmitFailed(msg));
    }

    public void block(String uid) {
        call(model.api.blockMomentUser(uid), v -> { }, o -> getView().onBlockSuccess(), msg -> getView().onCommentFailed(msg));
    }

    private <T> void call(Observable<ApiResult<T>> api, Consumer<MomentDetailContract.View> start,
                          Consumer<T> success, Consumer<String> failure) {
        api.compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ViewCallback<>(this, start, success, failure));
    }

    /**
     * Tells the view that a request started, then hands it the answer or the error message.
     */
    public static class ViewCallback<T> extends ApiCallback<T> {
        private final MomentDetailPresenter presenter;
        private final Consumer<MomentDetailContract.View> start;
        private final Consumer<T> success;
        private final Consumer<String> failure;

        public ViewCallback(MomentDetailPresenter presenter, Consumer<MomentDetailContract.View> start, Consumer<T> success, Consumer<String> failure) {
            this.presenter = presenter;
            this.start = start;
            this.success = success;
            this.failure = failure;
        }

        @Override
        public void onSubscribe(Disposable d) {
            run(start, presenter.getView());
        }

        @Override
        public void onSuccess(T data) {
            run(success, data);
        }

        @Override
        public void onFailure(ApiException e) {
            run(failure, e.message);
        }

        private static <X> void run(Consumer<X> consumer, X value) {
            try {
                consumer.accept(value);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
