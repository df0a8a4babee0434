/*
 * Loads the coin packs offered for a pay entry from WalletModel's api and passes the whole
 * response to the view. getSelected is a static helper that picks the pack the user has marked in
 * a list the caller supplies. The view must be a LifecycleProvider so that the request ends with
 * it.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.emums.PayEntry;
import com.evsalia.secretchat.bean.request.ListCoinsRequest;
import com.evsalia.secretchat.bean.response.CoinProductVO;
import com.evsalia.secretchat.bean.response.ListCoinsResponse;
import com.evsalia.secretchat.contract.BuyCoinContract;
import com.evsalia.secretchat.model.WalletModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class BuyCoinPresenter extends BasePresenter<WalletModel, BuyCoinContract.BuyCoinView> {

    public BuyCoinPresenter() {
        model = new WalletModel();
    }

    public void loadCoins(PayEntry payEntry) {
        // The pay entry is sent wrapped in a ListCoinsRequest. The response reaches the view
        // unchanged through showCoins.
        model.api.listCoins(new ListCoinsRequest(payEntry)).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new CoinsCallback(this));
    }

    /**
     * The first selected pack, or null when none is selected.
     */
    public static CoinProductVO getSelected(List<CoinProductVO> list) {
        // Scans in list order and returns at the first match, so when several packs are flagged
        // the earliest one wins. An empty list also gives null, and a null list throws
        // NullPointerException in the loop.
        for (CoinProductVO vo : list) {
            if (vo.isSelect()) {
                return vo;
            }
        }
        return null;
    }

    public static class CoinsCallback extends ApiCallback<ListCoinsResponse> {
        private final BuyCoinPresenter presenter;

        public CoinsCallback(BuyCoinPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Loading starts at subscribe. Ending it is left to showCoins or onLoadError.
            presenter.getView().showLoading();
        }

        @Override
        public void onSuccess(ListCoinsResponse response) {
            presenter.getView().showCoins(response);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().onLoadError(e.message);
        }
    }
}
