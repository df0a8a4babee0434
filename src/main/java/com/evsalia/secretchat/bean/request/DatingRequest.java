/*
 * Adds a DatingType filter to the paging fields inherited from PagerRequest; the type stays null
 * until set.
 */
package com.evsalia.secretchat.bean.request;

import com.evsalia.secretchat.bean.emums.DatingType;

public class DatingRequest extends PagerRequest {
    private DatingType type;

    public DatingType getType() {
        return type;
    }

    public void setType(DatingType type) {
        this.type = type;
    }
}
