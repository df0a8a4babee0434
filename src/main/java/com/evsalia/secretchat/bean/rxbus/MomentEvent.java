/*
 * Bus event about a moment: the list position, a PraiseBean and the MomentHandleType that says
 * what was done.
 */
package com.evsalia.secretchat.bean.rxbus;

import com.evsalia.secretchat.bean.emums.MomentHandleType;
import com.evsalia.secretchat.bean.response.PraiseBean;

public class MomentEvent {
    private int position;
    private PraiseBean praiseBean;
    private MomentHandleType type;

    /**
     * All three values are fixed here, since the class has no setters.
     */
    public MomentEvent(int position, PraiseBean praiseBean, MomentHandleType type) {
        this.position = position;
        this.praiseBean = praiseBean;
        this.type = type;
    }

    public MomentHandleType getType() {
        return type;
    }
}
