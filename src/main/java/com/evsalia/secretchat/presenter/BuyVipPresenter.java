/*
 * Loads VIP data for two screens from WalletModel's api: loadVipPurchase fetches the purchase
 * page's data, and loadVipList fetches the plan list. The view type is Object, so each load casts
 * the current view to LifecycleProvider and to the contract interface its callback needs. The
 * callbacks hold that view directly rather than the presenter, so every result goes to the view
 * that was present when the load started.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.response.ListVipsResponse;
import com.evsalia.secretchat.bean.response.VipPurchaseBean;
import com.evsalia.secretchat.contract.BuyVipContract;
import com.evsalia.secretchat.model.WalletModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * Serves both VIP screens: the purchase page (BuyVipView) and the V2 plan list (VipListView).
 */
public class BuyVipPresenter extends BasePresenter<WalletModel, Object> {

    public BuyVipPresenter() {
        model = new WalletModel();
    }

    public void loadVipPurchase() {
        // If the current view is not a BuyVipView, the cast for the callback throws
        // ClassCastException before the request is subscribed, so nothing is sent.
        model.api.getVipPurchase().compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new PurchaseCallback((BuyVipContract.BuyVipView) getView()));
    }

    public void loadVipList() {
        // The same rule holds here for VipListView. A screen calls the load that matches its own
        // interface.
        model.api.listVips().compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new VipListCallback((BuyVipContract.VipListView) getView()));
    }

    public static class PurchaseCallback extends ApiCallback<VipPurchaseBean> {
        /**
         * Captured once at construction time, so a later change of the presenter's view does not
         * redirect this result.
         */
        private final BuyVipContract.BuyVipView view;

        public PurchaseCallback(BuyVipContract.BuyVipView view) {
            this.view = view;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Loading starts at subscribe. Ending it is left to showVipPurchase or showError.
            view.showLoading();
        }

        @Override
        public void onSuccess(VipPurchaseBean response) {
            view.showVipPurchase(response);
        }

        @Override
        public void onFailure(ApiException e) {
            view.showError(e.message);
        }
    }

    public static class VipListCallback extends ApiCallback<ListVipsResponse> {
        private final BuyVipContract.VipListView view;

        public VipListCallback(BuyVipContract.VipListView view) {
            this.view = view;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Loading starts at subscribe. Ending it is left to showVipList or showError.
            view.showLoading();
        }

        @Override
        public void onSuccess(ListVipsResponse response) {
            view.showVipList(response);
        }

        @Override
        public void onFailure(ApiException e) {
            view.showError(e.message);
        }
    }
}
