/*
 * Adds one LockscreenAction to the device fields that BaseRequest's constructor fills before this
 * constructor's body runs.
 */
package com.evsalia.secretchat.bean.request;

import com.evsalia.secretchat.bean.emums.LockscreenAction;

public class LockscreenRequest extends BaseRequest {
    public LockscreenRequest(LockscreenAction action){
        this.action=action;
    }
    private LockscreenAction action;
}
