/*
 * Requests default background pictures for one DatingType, given at construction.
 */
package com.evsalia.secretchat.bean.request;

import com.evsalia.secretchat.bean.emums.DatingType;

public class GetDefaultBgPicRequest {
    private DatingType type;

    public GetDefaultBgPicRequest(DatingType type) {
        this.type = type;
    }
}
