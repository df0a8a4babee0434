/*
 * praiseCnt is an Integer and may be null, and unboxing a null Integer throws. hasPraise defaults
 * to false.
 */
package com.evsalia.secretchat.bean.response;

public class PraiseBean {
    private Integer praiseCnt;
    private boolean hasPraise;

    public Integer getPraiseCnt() {
        return praiseCnt;
    }

    public boolean getHasPraise() {
        return hasPraise;
    }
}
