/*
 * Paged record listing filtered by one ConsumeType, fixed at construction.
 */
package com.evsalia.secretchat.bean.request;

import com.evsalia.secretchat.bean.emums.ConsumeType;

public class RecordRequest extends PagerRequest {
    private ConsumeType type;

    public RecordRequest(ConsumeType type) {
        this.type = type;
    }

}
