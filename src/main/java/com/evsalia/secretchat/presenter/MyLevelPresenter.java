/*
 * Delivers the user's level to the view through LevelCallback. The presenter sets no model, since
 * its model type is Object, and starts no request itself; callers subscribe LevelCallback to a
 * level request.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.evsalia.secretchat.bean.response.MyLevelResponse;
import com.evsalia.secretchat.contract.MyLevelContract;

import io.reactivex.disposables.Disposable;

public class MyLevelPresenter extends BasePresenter<Object, MyLevelContract.View> {

    /**
     * Receives the level: loading while the request runs, then the level or the error message.
     */
    public static class LevelCallback extends ApiCallback<MyLevelResponse> {
        /**
         * Held so that each callback event can reach the presenter's view.
         */
        private final MyLevelPresenter presenter;

        public LevelCallback(MyLevelPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showLoading();
        }

        @Override
        public void onSuccess(MyLevelResponse response) {
            presenter.getView().showLevel(response);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showError(e.message);
        }
    }
}
