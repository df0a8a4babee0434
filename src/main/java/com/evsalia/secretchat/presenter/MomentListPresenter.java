/*
 * Pages through either a filtered moment feed or the user's own moments, and deletes moments by
 * id. The public request decides the source on each load. The private page remembers the last page
 * that loaded, and MomentsCallback updates it only on success. A refresh asks for page 1 and shows
 * loading; a load-more asks for the next page and reports its errors separately.
 */
package com.evsalia.secretchat.presenter;

import android.view.View;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.request.MomentRequest;
import com.evsalia.secretchat.bean.request.PagerRequest;
import com.evsalia.secretchat.bean.response.MomentBean;
import com.evsalia.secretchat.contract.MyMomentContract;
import com.evsalia.secretchat.model.MomentListModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class MomentListPresenter extends BasePresenter<MomentListModel, MyMomentContract.MomentView> {
    /**
     * The feed's filter; while null the list is the user's own moments.
     */
    public MomentRequest request;
    /**
     * This is the last page that loaded successfully. It starts at 1, so the first load-more asks
     * for page 2.
     */
    private int page = 1;

    public MomentListPresenter() {
        model = new MomentListModel();
    }

    /**
     * Ten a page; a refresh starts again from the first page.
     */
    public void loadMoments(boolean refresh) {
        // With a filter set, the filter object itself is paged and sent, so its page and size
        // change on every call. Otherwise a new PagerRequest is built each time.
        PagerRequest pager = request != null ? request : new PagerRequest();
        // Example: with page at 3, a load-more asks for 4, and a refresh asks for 1 whatever page
        // holds.
        pager.setPage(refresh ? 1 : page + 1);
        pager.setSize(10);
        (request != null ? model.api.getMoments(request) : model.api.getMyMoments(pager))
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new MomentsCallback(this, refresh, pager.getPage()));
    }

    public void deleteMoment(String id, View view, int position) {
        model.api.deleteMoment(id).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new DeleteCallback(this, position));
    }

    /**
     * A page of moments: the first page replaces the list, later pages are added to it.
     */
    public static class MomentsCallback extends ApiCallback<List<MomentBean>> {
        private final MomentListPresenter presenter;
        private final boolean refresh;
        private final int page;

        public MomentsCallback(MomentListPresenter presenter, boolean refresh, int page) {
            this.presenter = presenter;
            this.refresh = refresh;
            this.page = page;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only a refresh shows loading, so paging further does not cover the list with a
            // spinner.
            if (refresh) {
                presenter.getView().showLoading();
            }
        }

        @Override
        public void onSuccess(List<MomentBean> data) {
            // page is stored only on success, so after a failed load-more the next one asks for
            // the same page again.
            presenter.page = page;
            presenter.getView().onMomentsLoaded(data, refresh);
        }

        @Override
        public void onFailure(ApiException e) {
            if (refresh) {
                presenter.getView().onLoadError(e.message);
            } else {
                presenter.getView().onLoadMoreError(e.message);
            }
        }
    }

    /**
     * A deleted moment leaves the list at its position.
     */
    public static class DeleteCallback extends ApiCallback<Object> {
        private final MomentListPresenter presenter;
        private final int position;

        public DeleteCallback(MomentListPresenter presenter, int position) {
            this.presenter = presenter;
            this.position = position;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(Object data) {
            // The position captured when deleteMoment was called is passed back unchanged.
            presenter.getView().onMomentRemoved(position);
        }

        @Override
        public void onFailure(ApiException e) {
            // A refused delete is reported through onLoadMoreError with the server message.
            presenter.getView().onLoadMoreError(e.message);
        }
    }
}
