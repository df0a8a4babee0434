/*
 * Backs the location picker with two sources. A keyword place search goes through
 * ChooseLocationModel's api and is reported by SearchCallback. A single Tencent location fix
 * arrives because the presenter itself is the TencentLocationListener. The view must be a Context
 * for the location manager and a LifecycleProvider for the search. Search results and the position
 * fix reach the view by separate methods, so either can arrive first.
 */
package com.evsalia.secretchat.presenter;

import android.content.Context;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.response.SearchPlaceBean;
import com.evsalia.secretchat.contract.ChooseLocationContract;
import com.evsalia.secretchat.model.ChooseLocationModel;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.LatLng;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class ChooseLocationPresenter extends BasePresenter<ChooseLocationModel, ChooseLocationContract.ChooseLocationView>
        implements TencentLocationListener {
    public String keyword;
    public TencentLocationRequest locationRequest;

    public ChooseLocationPresenter() {
        model = new ChooseLocationModel();
    }

    public void searchPlace(String keyword) {
        // The keyword is passed to the api as given, with no trimming or empty check here.
        model.api.searchPlace(keyword).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new SearchCallback(this));
    }

    /**
     * One fix is enough: it puts the marker on the user's place and stops the updates.
     */
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Updates are removed before the error check, so a failed fix also ends listening and
        // reports nothing. A new fix needs a new request for updates.
        TencentLocationManager.getInstance((Context) getView()).removeUpdates(this);
        if (error == TencentLocation.ERROR_OK) {
            // Only latitude and longitude are passed on; the rest of the fix is dropped.
            getView().onLatLngSelected(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    /**
     * Provider status changes are ignored; only onLocationChanged affects the view.
     */
    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }

    /**
     * The places found, or the error message.
     */
    public static class SearchCallback extends ApiCallback<SearchPlaceBean> {
        private final ChooseLocationPresenter presenter;

        public SearchCallback(ChooseLocationPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * The search shows no loading state; the view hears from it only when it ends.
         */
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(SearchPlaceBean data) {
            presenter.getView().showSearchResult(data);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showSearchError(e.message);
        }
    }
}
