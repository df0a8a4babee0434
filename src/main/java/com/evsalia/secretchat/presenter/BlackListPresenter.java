/*
 * Pages through the blocked users and unblocks single users, using UserService's api.
 * loadBlockUsers chooses which page to request from the page field. BlockUsersCallback advances
 * that field only after a successful load, so the presenter and its callback share the paging
 * state. unBlockUser keeps the row position in its callback, so the view learns which row to
 * update once the server answers.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.response.BlockUserResponse;
import com.evsalia.secretchat.contract.BlackListContract;
import com.evsalia.secretchat.model.UserService;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class BlackListPresenter extends BasePresenter<UserService, BlackListContract.View> {
    /** The last page loaded; a refresh starts again at 1. */
    private int page;

    public BlackListPresenter() {
        model = new UserService();
    }

    public void loadBlockUsers(boolean refresh) {
        // A refresh always asks for page 1. Otherwise it asks for the page after the last one
        // loaded; with page 2 loaded, for example, the request is for 3. page starts at 0, so a
        // first load that is not a refresh also asks for page 1.
        model.api.getBlockUsers(refresh ? 1 : page + 1)
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new BlockUsersCallback(this, refresh));
    }

    /**
     * The position is not sent to the server. It travels in the callback so that onUnblockSuccess
     * or the failure path can refer to the right row.
     */
    public void unBlockUser(String id, int position) {
        model.api.unblockUser(id)
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new UnblockCallback(this, position));
    }

    public static class BlockUsersCallback extends ApiCallback<List<BlockUserResponse>> {
        private final BlackListPresenter presenter;
        private final boolean refresh;

        public BlockUsersCallback(BlackListPresenter presenter, boolean refresh) {
            this.presenter = presenter;
            this.refresh = refresh;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showListLoading();
        }

        @Override
        public void onSuccess(List<BlockUserResponse> list) {
            // This mirrors the request's page choice. Because it runs only on success, a failed
            // load-more leaves page unchanged and a retry asks for the same page again.
            presenter.page = refresh ? 1 : presenter.page + 1;
            presenter.getView().onBlockUsersLoaded(list, refresh);
        }

        @Override
        public void onFailure(ApiException e) {
            // A failed list load shows the message but keeps the list the view already has, since
            // page is unchanged.
            presenter.getView().showLoadFailed(e.message);
        }
    }

    public static class UnblockCallback extends ApiCallback<Object> {
        private final BlackListPresenter presenter;
        private final int position;

        public UnblockCallback(BlackListPresenter presenter, int position) {
            this.presenter = presenter;
            this.position = position;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The waiting state starts at subscribe and is left to the view to end in
            // onUnblockSuccess or onUnblockFailed.
            presenter.getView().showWaiting();
        }

        @Override
        public void onSuccess(Object o) {
            presenter.getView().onUnblockSuccess(position);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().onUnblockFailed(e.message);
        }
    }
}
