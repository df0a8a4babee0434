/*
 * Bus event carrying a step number from anchor authentication.
 */
package com.evsalia.secretchat.bean.rxbus;

public class AnchorAuthEvent {
    private int step;

    public AnchorAuthEvent(int step) {
        this.step = step;
    }
}
