/*
 * Paged withdrawal record query filtered by WithdrawState; the state stays null until the setter
 * is called.
 */
package com.evsalia.secretchat.bean.request;

import com.evsalia.secretchat.bean.emums.WithdrawState;

public class WithdrawRecordRequest extends PagerRequest {
    private WithdrawState state;


    public WithdrawState getState() {
        return state;
    }

    public void setState(WithdrawState state) {
        this.state = state;
    }
}
