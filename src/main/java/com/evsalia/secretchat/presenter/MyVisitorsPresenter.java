/*
 * Loads the list of the user's visitors in a single request, with no paging. loadVisitors
 * subscribes VisitorsCallback, which shows loading on subscribe and then passes the view either
 * the whole response or the error message.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.response.VisitorUserResponse;
import com.evsalia.secretchat.contract.MyVisitorsContract;
import com.evsalia.secretchat.model.UserService;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class MyVisitorsPresenter extends BasePresenter<UserService, MyVisitorsContract.View> {

    public MyVisitorsPresenter() {
        model = new UserService();
    }

    public void loadVisitors() {
        // The request takes no page argument, so each call fetches the whole list again. The view
        // is cast to LifecycleProvider, so it must implement that interface.
        model.api.getVisitors()
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new VisitorsCallback(this));
    }

    public static class VisitorsCallback extends ApiCallback<VisitorUserResponse> {
        private final MyVisitorsPresenter presenter;

        public VisitorsCallback(MyVisitorsPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showLoading();
        }

        @Override
        public void onSuccess(VisitorUserResponse response) {
            presenter.getView().showVisitors(response);
        }

        @Override
        public void onFailure(ApiException e) {
            // Only the failure's message reaches the view.
            presenter.getView().showError(e.message);
        }
    }
}
