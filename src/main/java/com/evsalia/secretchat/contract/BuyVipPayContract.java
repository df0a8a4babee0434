package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.request.AlipayResult;

public interface BuyVipPayContract {

    interface BuyVipPayView {
        void showLoading();

        void showError(String msg);

        void dismissProgress();

        void showPayResult(AlipayResult.AlipayType alipayType, String alipayInfo);

        void showPaySuccess();

        void openPayUrl(String url);

        void showPluginNotInstalled(String url);

        void showPluginNeedUpdate(String url);

        /** May be called off the main thread. */
        void onDownloadStart();

        /** May be called off the main thread. */
        void onDownloadFinish();

        void showToast(String toast);
    }
}
