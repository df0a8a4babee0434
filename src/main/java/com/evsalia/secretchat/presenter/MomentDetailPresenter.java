/*
 * Drives a moment's detail screen through four requests: loading the moment, liking it, commenting
 * on it and blocking a user. Each request is unwrapped by ResponseTransformer, bound to the view's
 * lifecycle and answered by its own callback. The callbacks only turn start, success and failure
 * into view calls. The presenter keeps no state, so repeated calls send repeated requests.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.request.CommentMomentRequest;
import com.evsalia.secretchat.bean.response.MomentBean;
import com.evsalia.secretchat.bean.response.PraiseBean;
import com.evsalia.secretchat.contract.MomentDetailContract;
import com.evsalia.secretchat.model.MomentDetailModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class MomentDetailPresenter extends BasePresenter<MomentDetailModel, MomentDetailContract.View> {

    public MomentDetailPresenter() {
        model = new MomentDetailModel();
    }

    public void loadMoment(String id) {
        // A spinner shows when the request is subscribed, and a refusal goes to onLoadFailed with
        // the server message.
        model.api.getMoment(id).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new MomentCallback(this));
    }

    /**
     * Likes the moment; the server counts one like per user.
     */
    public void praiseCmt(String momentId) {
        // The view gets onLikeStart before the request runs, then the server's PraiseBean on
        // success, so it is updated from the server's answer and not from a local count.
        model.api.praiseMoment(momentId).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new PraiseCallback(this));
    }

    public void momentCmt(CommentMomentRequest request) {
        // The request object is sent unchanged, and the answer replaces what the view shows
        // through onCommentSuccess.
        model.api.commentMoment(request).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new CommentCallback(this));
    }

    public void block(String uid) {
        // Blocking shows no progress. Success calls onBlockSuccess with no data, and a refusal is
        // reported through onCommentFailed with the server message.
        model.api.blockMomentUser(uid).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new BlockCallback(this));
    }

    /**
     * The moment with its likes and comments.
     */
    public static class MomentCallback extends ApiCallback<MomentBean> {
        private final MomentDetailPresenter presenter;

        public MomentCallback(MomentDetailPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // This is the only callback here that uses showLoading; the others have their own
            // start hooks or none.
            presenter.getView().showLoading();
        }

        @Override
        public void onSuccess(MomentBean data) {
            presenter.getView().showMoment(data);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().onLoadFailed(e.message);
        }
    }

    public static class PraiseCallback extends ApiCallback<PraiseBean> {
        private final MomentDetailPresenter presenter;

        public PraiseCallback(MomentDetailPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // onLikeStart is called on subscribe, so the view hears of the like before the server
            // answers.
            presenter.getView().onLikeStart();
        }

        @Override
        public void onSuccess(PraiseBean data) {
            presenter.getView().onPraiseSuccess(data);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().onLikeFailed(e.message);
        }
    }

    /**
     * The server answers with the moment as it is after the comment.
     */
    public static class CommentCallback extends ApiCallback<MomentBean> {
        private final MomentDetailPresenter presenter;

        public CommentCallback(MomentDetailPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // onSubmitStart marks the comment as in flight until onCommentSuccess or
            // onSubmitFailed follows.
            presenter.getView().onSubmitStart();
        }

        @Override
        public void onSuccess(MomentBean data) {
            presenter.getView().onCommentSuccess(data);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().onSubmitFailed(e.message);
        }
    }

    public static class BlockCallback extends ApiCallback<Object> {
        private final MomentDetailPresenter presenter;

        public BlockCallback(MomentDetailPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(Object data) {
            presenter.getView().onBlockSuccess();
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().onCommentFailed(e.message);
        }
    }
}
