/*
 * Paged listing request with one flag, myPublish, which is false unless set.
 */
package com.evsalia.secretchat.bean.request;

public class MyDatingRequest extends PagerRequest {
    private boolean myPublish;

    public boolean isMyPublish() {
        return myPublish;
    }

    public void setMyPublish(boolean myPublish) {
        this.myPublish = myPublish;
    }
}
