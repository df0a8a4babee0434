/*
 * Holds a single read-only flag, which reads false when nothing has set it.
 */
package com.evsalia.secretchat.bean.response;

public class CheckInResponse {
    private boolean showCheckInTip;

    public boolean isShowCheckInTip() {
        return showCheckInTip;
    }
}
