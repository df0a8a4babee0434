/*
 * Reads the allowed voice price range and changes the user's voice price through UserService.
 * getPriceScope feeds ScopeCallback and updatePrice feeds UpdateCallback. Each callback uses its
 * own loading, result and error methods on the view, so the view can tell which request a state
 * belongs to.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.request.UpdateVoicePriceRequest;
import com.evsalia.secretchat.bean.response.VoicePriceScopeResponse;
import com.evsalia.secretchat.contract.VoicePriceContract;
import com.evsalia.secretchat.model.UserService;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class UpdatePricePresenter extends BasePresenter<UserService, VoicePriceContract.VoicePriceView> {

    public UpdatePricePresenter() {
        model = new UserService();
    }

    public void getPriceScope() {
        model.api.getVoicePriceScope()
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ScopeCallback(this));
    }

    /**
     * The price goes to the server as given; this method does not check it against the range
     * loaded by getPriceScope. Nothing here orders the two requests relative to each other.
     */
    public void updatePrice(int price) {
        model.api.updateVoicePrice(new UpdateVoicePriceRequest(price))
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new UpdateCallback(this));
    }

    /**
     * Delivers the range loaded by getPriceScope to the view as the whole response object.
     */
    public static class ScopeCallback extends ApiCallback<VoicePriceScopeResponse> {
        private final UpdatePricePresenter presenter;

        public ScopeCallback(UpdatePricePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showScopeLoading();
        }

        @Override
        public void onSuccess(VoicePriceScopeResponse scope) {
            presenter.getView().showPriceScope(scope);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showScopeError(e.message);
        }
    }

    public static class UpdateCallback extends ApiCallback<Object> {
        private final UpdatePricePresenter presenter;

        public UpdateCallback(UpdatePricePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showUpdateLoading();
        }

        @Override
        public void onSuccess(Object o) {
            // The update's reply data is ignored; only the fact of success reaches the view.
            presenter.getView().onUpdateSuccess();
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showUpdateError(e.message);
        }
    }
}
