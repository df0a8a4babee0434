/*
 * Delivers the user's gifts to the view through GiftsCallback. The presenter sets no model, since
 * its model type is Object, and starts no request itself; callers subscribe GiftsCallback to a
 * gifts request.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.evsalia.secretchat.bean.response.MyGiftsResponse;
import com.evsalia.secretchat.contract.MyKnapsackContract;

import io.reactivex.disposables.Disposable;

public class MyKnapsackPresenter extends BasePresenter<Object, MyKnapsackContract.View> {

    /**
     * Receives the gifts: loading while the request runs, then the gifts or the error message.
     */
    public static class GiftsCallback extends ApiCallback<MyGiftsResponse> {
        /**
         * Held so that each callback event can reach the presenter's view.
         */
        private final MyKnapsackPresenter presenter;

        public GiftsCallback(MyKnapsackPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showLoading();
        }

        @Override
        public void onSuccess(MyGiftsResponse response) {
            presenter.getView().showGifts(response);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showError(e.message);
        }
    }
}
