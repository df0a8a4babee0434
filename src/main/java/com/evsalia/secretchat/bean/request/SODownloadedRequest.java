/*
 * Sends a long time-used value together with the inherited device fields.
 */
package com.evsalia.secretchat.bean.request;

public class SODownloadedRequest extends BaseRequest {
    public SODownloadedRequest(long useTime){
        this.timeUsed = useTime;
    }
    private long timeUsed;
}
