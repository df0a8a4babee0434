/*
 * Wraps one DatingType in a mutable holder; the constructor sets it and the setter can replace it
 * later.
 */
package com.evsalia.secretchat.bean.other;

import com.evsalia.secretchat.bean.emums.DatingType;

public class DatingTypeBean {
    private DatingType datingType;

    public DatingType getDatingType() {
        return datingType;
    }

    public void setDatingType(DatingType datingType) {
        this.datingType = datingType;
    }

    public DatingTypeBean(DatingType datingType) {

        this.datingType = datingType;
    }
}
