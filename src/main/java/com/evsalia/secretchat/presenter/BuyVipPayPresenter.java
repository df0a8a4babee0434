/*
 * Runs a purchase's payment for a view that must be both an Activity and a LifecycleProvider.
 * alipay and wxpay post a PayRequest through PayModel's api. Their callbacks read the server's
 * answer and choose a path: an H5 page, the Alipay SDK, an installed pay plugin, or the WeChat
 * SDK. pluginState checks the installed plugin against the version the server asks for. When the
 * plugin is missing or outdated the view is told, and downloadPlugin fetches the APK on a plain
 * thread and opens the installer.
 */
package com.evsalia.secretchat.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alipay.sdk.app.PayTask;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.comm.lib.util.AppUtils;
import com.comm.lib.util.FileUtils;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.emums.PluginState;
import com.evsalia.secretchat.bean.request.AlipayResult;
import com.evsalia.secretchat.bean.request.PayRequest;
import com.evsalia.secretchat.bean.request.WeixinPayResult;
import com.evsalia.secretchat.contract.BuyVipPayContract;
import com.evsalia.secretchat.model.PayModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Creates the order on the server, then hands its pay parameters to the pay SDK. Only a success
 * status from the SDK counts as paid; coins and VIP are granted by the server.
 */
public class BuyVipPayPresenter extends BasePresenter<PayModel, BuyVipPayContract.BuyVipPayView> {

    public BuyVipPayPresenter() {
        model = new PayModel();
    }

    public void alipay(PayRequest request) {
        model.api.alipay(request).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new AlipayCallback(this));
    }

    public void wxpay(PayRequest request) {
        model.api.wxpay(request).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new WxpayCallback(this));
    }

    /**
     * Downloads the pay plugin and opens the system installer.
     */
    public void downloadPlugin(String url) {
        // The view is cast to an Activity for the APK file location, the installer and
        // runOnUiThread, so this works only when the view is an Activity.
        Activity activity = (Activity) getView();
        getView().onDownloadStart();
        // OkHttp's execute blocks until the response arrives, so the download runs on its own
        // thread rather than on the main thread.
        new Thread(() -> {
            File apk = FileUtils.getApkFile(activity);
            // try-with-resources closes the file stream, the body stream and the response in
            // reverse order, even when the copy or the install throws.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                 InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                // The installer is started only once the whole body is written. Any exception
                // before this point skips the install and shows the exception's message as a toast
                // on the UI thread.
                AppUtils.installApk(activity, "net.cy.tctl.fileprovider", apk);
            } catch (Exception e) {
                activity.runOnUiThread(() -> getView().showToast(e.getMessage()));
            }
            // Reached after both success and failure, so the view can always leave its download
            // state.
            getView().onDownloadFinish();
        }).start();
    }

    /**
     * Compares the installed plugin's versionCode with the version the result requires. For
     * example, installed 3 with required 5 gives NEED_UPDATE, and installed 5 or higher gives
     * NORMAL. A package the system does not know gives NOT_INSTALL.
     */
    private static PluginState pluginState(Activity activity, WeixinPayResult result) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(result.getPluginPkgName(), 0);
            return info.versionCode < result.getPluginVersionCode() ? PluginState.NEED_UPDATE : PluginState.NORMAL;
        } catch (PackageManager.NameNotFoundException e) {
            return PluginState.NOT_INSTALL;
        }
    }

    public static class AlipayCallback extends ApiCallback<AlipayResult> {
        private final BuyVipPayPresenter presenter;

        public AlipayCallback(BuyVipPayPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showLoading();
        }

        @Override
        public void onSuccess(AlipayResult result) {
            BuyVipPayContract.BuyVipPayView view = presenter.getView();
            // For H5 orders the progress is dismissed first, because the pay detail is opened as a
            // page and nothing else follows here.
            if (result.getAlipayType() == AlipayResult.AlipayType.ALIPAY_H5) {
                view.dismissProgress();
                view.openPayUrl(result.getPayDetail());
            } else if (result.getAlipayType() == AlipayResult.AlipayType.ALIPAY_APP) {
                // the SDK blocks until the payment ends, so it runs off the main thread
                Observable.fromCallable(() -> new PayTask((Activity) view).payV2(result.getPayDetail(), true))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(status -> onAlipayStatus(view, status));
            } else {
                // no Aibei SDK on this build: the order stays unpaid
                view.showPayResult(AlipayResult.AlipayType.ALIPAY_AIBEI, ((Activity) view).getString(R.string.pay_fail));
            }
        }

        /**
         * Runs on the main thread after PayTask returns. Only resultStatus 9000 is treated as
         * paid. Any other status, including a missing one, shows the SDK's memo text under the
         * ALIPAY_APP type.
         */
        private static void onAlipayStatus(BuyVipPayContract.BuyVipPayView view, Map<String, String> status) {
            view.dismissProgress();
            if ("9000".equals(status.get("resultStatus"))) {
                view.showPaySuccess();
            } else {
                view.showPayResult(AlipayResult.AlipayType.ALIPAY_APP, status.get("memo"));
            }
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showError(e.message);
        }
    }

    public static class WxpayCallback extends ApiCallback<WeixinPayResult> {
        private final BuyVipPayPresenter presenter;

        public WxpayCallback(BuyVipPayPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showLoading();
        }

        @Override
        public void onSuccess(WeixinPayResult result) {
            BuyVipPayContract.BuyVipPayView view = presenter.getView();
            Activity activity = (Activity) view;
            // Progress is dismissed up front, because every branch below ends by handing off to a
            // page, an app or a prompt.
            view.dismissProgress();
            // A plugin order is passed to the plugin's activity only when the plugin is installed
            // at the required version. The order's info and referer go along as extras.
            if (result.isNeedPlugin()) {
                PluginState state = pluginState(activity, result);
                if (state == PluginState.NOT_INSTALL) {
                    // Both the not-installed and the needs-update prompts carry the plugin URL,
                    // which is the URL downloadPlugin expects.
                    view.showPluginNotInstalled(result.getPluginUrl());
                } else if (state == PluginState.NEED_UPDATE) {
                    view.showPluginNeedUpdate(result.getPluginUrl());
                } else {
                    // the plugin answers through PluginPayEntryActivity
                    activity.startActivity(new Intent().setClassName(result.getPluginPkgName(), result.getPluginClsName())
                            .putExtra("info", result.getInfo()).putExtra("referer", result.getReferer()));
                }
            } else if (result.getAlipayType() == WeixinPayResult.WxPayType.WX_H5) {
                // For WeChat H5 the info field holds the page to open, not JSON.
                view.openPayUrl(result.getInfo());
            } else {
                // WeChat answers through WXPayEntryActivity
                JsonObject info = new Gson().fromJson(result.getInfo(), JsonObject.class);
                // appid, partnerid, prepayid, package, noncestr, timestamp and sign are copied
                // from the parsed info JSON. If a key is missing, get returns null and getAsString
                // throws.
                PayReq req = new PayReq();
                req.appId = info.get("appid").getAsString();
                req.partnerId = info.get("partnerid").getAsString();
                req.prepayId = info.get("prepayid").getAsString();
                req.packageValue = info.get("package").getAsString();
                req.nonceStr = info.get("noncestr").getAsString();
                req.timeStamp = info.get("timestamp").getAsString();
                req.sign = info.get("sign").getAsString();
                // A false return means the request was never handed to WeChat, so a failure toast
                // is shown. A true return only means it was handed over; the payment outcome does
                // not come back to this method.
                if (!WXAPIFactory.createWXAPI(activity, req.appId).sendReq(req)) {
                    view.showToast(activity.getString(R.string.pay_fail));
                }
            }
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showError(e.message);
        }
    }
}
