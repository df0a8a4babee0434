/*
 * Splash view: the registration config loaded or failed, a general error, and the move to the next
 * page.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.RegConfigBean;

public interface SplashContract {

    interface SplashView {
        void onRegConfigError();

        void onRegConfigLoaded(RegConfigBean config);

        void showError(String msg);

        void openNextPage();
    }
}
