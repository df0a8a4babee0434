/*
 * Level page view: loading, an error message, or the MyLevelResponse to display.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.MyLevelResponse;

public interface MyLevelContract {

    interface View {
        void showLoading();

        void showError(String message);

        void showLevel(MyLevelResponse response);
    }
}
