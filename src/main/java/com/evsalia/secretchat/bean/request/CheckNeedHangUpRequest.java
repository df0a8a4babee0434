/*
 * Carries one call id, cid, for asking whether a call needs hanging up.
 */
package com.evsalia.secretchat.bean.request;

public class CheckNeedHangUpRequest {
    private String cid;

    public CheckNeedHangUpRequest(String cid) {
        this.cid = cid;
    }
}
