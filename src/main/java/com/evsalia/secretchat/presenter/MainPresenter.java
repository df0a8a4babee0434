/*
 * Runs four separate one-shot jobs for the main screen: the daily check-in and the version check,
 * whose results open dialogs; the WeChat config, whose app id is saved to preferences; and a
 * single location fix that is uploaded to the server. Each network call is unwrapped by
 * ResponseTransformer and bound to the view's lifecycle, so the view must be a LifecycleProvider.
 * Failures of the first three show a toast with the server message, while the location upload
 * reports nothing.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.app.AppContext;
import com.comm.lib.helper.PreferenceHelper;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.request.BaseRequest;
import com.evsalia.secretchat.bean.response.CheckInResponse;
import com.evsalia.secretchat.bean.response.UpdateBean;
import com.evsalia.secretchat.bean.response.WxConfigResponse;
import com.evsalia.secretchat.contract.MainContract;
import com.evsalia.secretchat.model.HomeModel;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * Daily check-in, the version check, the WeChat app id and the user's location.
 */
public class MainPresenter extends BasePresenter<HomeModel, MainContract.MainView> {

    public MainPresenter() {
        model = new HomeModel();
    }

    public void checkIn() {
        // The check-in result, whatever it holds, is passed whole to showCheckInDialog.
        model.api.checkIn().compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new CheckInCallback(this));
    }

    public void checkVersion() {
        // An empty BaseRequest is sent, and the UpdateBean goes straight to showUpdateDialog. Any
        // decision about whether an update is needed is not made here.
        model.api.checkVersion(new BaseRequest()).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new VersionCallback(this));
    }

    /**
     * Stores the app id under WECHAT_APPID, where the WeChat screens read it.
     */
    public void getWxAppId() {
        model.api.wxConfig(new BaseRequest()).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new WxConfigCallback(this));
    }

    /**
     * One location fix, sent to the server for the distances of the nearby list.
     */
    public void startLocationUpdates() {
        TencentLocationManager manager = TencentLocationManager.getInstance(AppContext.application);
        manager.requestLocationUpdates(TencentLocationRequest.create(), new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation location, int error, String reason) {
                // Updates are removed on the first callback, whatever its error code, so each call
                // handles at most one fix. A failed fix is dropped and not retried.
                manager.removeUpdates(this);
                // The upload is bound to the view's lifecycle, so it starts only while getView()
                // returns a view. A fix that arrives without one is discarded.
                if (error == TencentLocation.ERROR_OK && getView() != null) {
                    // Latitude, longitude and city are all taken from the same fix.
                    model.api.updateLocation(location.getLatitude(), location.getLongitude(), location.getCity())
                            .compose(new ResponseTransformer<>())
                            .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                            .subscribe(new LocationCallback());
                }
            }

            // Provider status changes are not used for a single fix.
            @Override
            public void onStatusUpdate(String name, int status, String desc) {
            }
        });
    }

    public static class CheckInCallback extends ApiCallback<CheckInResponse> {
        private final MainPresenter presenter;

        public CheckInCallback(MainPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * No progress is shown for check-in; only its result or error appears.
         */
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(CheckInResponse response) {
            presenter.getView().showCheckInDialog(response);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showToast(e.message);
        }
    }

    public static class VersionCallback extends ApiCallback<UpdateBean> {
        private final MainPresenter presenter;

        public VersionCallback(MainPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * The version check also runs without any loading state.
         */
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(UpdateBean updateBean) {
            presenter.getView().showUpdateDialog(updateBean);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showToast(e.message);
        }
    }

    public static class WxConfigCallback extends ApiCallback<WxConfigResponse> {
        private final MainPresenter presenter;

        public WxConfigCallback(MainPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(WxConfigResponse response) {
            // Only the app id is kept from the response, and nothing is shown to the view on
            // success.
            PreferenceHelper.Holder.getInstance().putString("WECHAT_APPID", response.getAppId());
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showToast(e.message);
        }
    }

    /**
     * The location only feeds the lists, so its outcome is not shown.
     */
    public static class LocationCallback extends ApiCallback<Object> {

        /**
         * Every step of the upload is silent, so a failed upload leaves no trace on screen.
         */
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(Object data) {
        }

        @Override
        public void onFailure(ApiException e) {
        }
    }
}
