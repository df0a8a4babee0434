/*
 * Voice price view with two flows, loading the allowed range as a VoicePriceScopeResponse and
 * updating the price, each with loading, error and success.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.VoicePriceScopeResponse;

public interface VoicePriceContract {

    interface VoicePriceView {
        void showUpdateLoading();

        void showUpdateError(String msg);

        void onUpdateSuccess();

        void showScopeLoading();

        void showScopeError(String msg);

        void showPriceScope(VoicePriceScopeResponse scope);
    }
}
