/*
 * Names the PayEntry for which the coin list is requested, set once.
 */
package com.evsalia.secretchat.bean.request;

import com.evsalia.secretchat.bean.emums.PayEntry;

public class ListCoinsRequest {
    private PayEntry payEntry;

    public ListCoinsRequest(PayEntry payEntry) {
        this.payEntry = payEntry;
    }
}
