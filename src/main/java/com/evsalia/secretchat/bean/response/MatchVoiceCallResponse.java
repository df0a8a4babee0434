/*
 * Holds a number, a list of SPUser and a separate target SPUser. Nothing here ties the target to
 * the list.
 */
package com.evsalia.secretchat.bean.response;

import java.util.List;

public class MatchVoiceCallResponse {
    private int number;
    private List<SPUser> users;
    private SPUser target;

    public int getNumber() {
        return number;
    }

    public List<SPUser> getUsers() {
        return users;
    }

    public SPUser getTarget() {
        return target;
    }
}
