/*
 * Loads the visitor list through HomeModel and lets VisitorsCallback choose between the empty
 * state and the list. No loading state is shown on subscription.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.response.VisitorUserResponse;
import com.evsalia.secretchat.contract.MyVisitorsContract;
import com.evsalia.secretchat.model.HomeModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class VisitorsPresenter extends BasePresenter<HomeModel, MyVisitorsContract.VisitorsView> {

    public VisitorsPresenter() {
        model = new HomeModel();
    }

    public void loadData() {
        // The view must implement LifecycleProvider, or this cast throws ClassCastException.
        model.api.getVisitors().compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new VisitorsCallback(this));
    }

    /**
     * No visitors shows the empty state, otherwise the list.
     */
    public static class VisitorsCallback extends ApiCallback<VisitorUserResponse> {
        private final VisitorsPresenter presenter;

        public VisitorsCallback(VisitorsPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(VisitorUserResponse response) {
            // The empty check looks only at the visitors list. When it has entries, the whole
            // response goes to the view, so any other fields it carries travel with it.
            if (response.getVisitors().isEmpty()) {
                presenter.getView().showEmptyState();
            } else {
                presenter.getView().showVisitors(response);
            }
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showError(e.message);
        }
    }
}
