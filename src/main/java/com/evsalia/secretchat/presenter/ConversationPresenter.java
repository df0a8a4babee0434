/*
 * Sends and reads the remark for a chat partner through ChatModel's api. setRemark and loadRemark
 * subscribe the same RemarkCallback, so the view cannot tell a save from a load. Either way it
 * shows a waiting state, then receives the remark string through onRemarkUpdated or the failure
 * message through onRemarkFailed.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.model.ChatModel;
import com.meldatra.tmyl.bean.request.RemarkRequest;
import com.meldatra.tmyl.contract.ChatContract;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * The conversation screen's presenter: the remark given to the chat partner, saved and read back; the screen's other
 * server calls go through SConversationFragment's.
 */
public class ConversationPresenter extends BasePresenter<ChatModel, ChatContract.ChatView> {

    public ConversationPresenter() {
        model = new ChatModel();
    }

    public void setRemark(RemarkRequest request) {
        // After a save, the remark shown is the string the server returns, not the value taken
        // from the request.
        model.api.setRemark(request)
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new RemarkCallback(this));
    }

    /** The remark given before, shown as a saved one is. */
    public void loadRemark(String targetId) {
        // Only the partner's id is sent. A success calls the same onRemarkUpdated that a save
        // does.
        model.api.getRemark(targetId)
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new RemarkCallback(this));
    }

    public static class RemarkCallback extends ApiCallback<String> {
        private final ConversationPresenter presenter;

        public RemarkCallback(ConversationPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The waiting state starts at subscribe for both calls. Ending it is left to the
            // view's update and failure methods.
            presenter.getView().showWaiting();
        }

        @Override
        public void onSuccess(String remark) {
            presenter.getView().onRemarkUpdated(remark);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().onRemarkFailed(e.message);
        }
    }
}
