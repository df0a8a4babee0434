/*
 * Main screen view: a toast, the check-in dialog with its CheckInResponse, and the update dialog
 * with an UpdateBean.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.CheckInResponse;
import com.evsalia.secretchat.bean.response.UpdateBean;

public interface MainContract {

    interface MainView {
        void showToast(String message);

        void showCheckInDialog(CheckInResponse checkInResp);

        void showUpdateDialog(UpdateBean updateBean);
    }
}
