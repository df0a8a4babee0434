/*
 * Identifies one user by uid, set once at construction.
 */
package com.evsalia.secretchat.bean.request;

public class UserIdRequest {
    private String uid;

    public UserIdRequest(String uid) {
        this.uid = uid;
    }
}
