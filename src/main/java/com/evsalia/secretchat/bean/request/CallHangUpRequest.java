/*
 * Carries a single call id, cid, as a hang-up request body.
 */
package com.evsalia.secretchat.bean.request;

public class CallHangUpRequest {
    private String cid;

    public CallHangUpRequest(String cid) {
        this.cid = cid;
    }
}
