/*
 * Holds only a list of FollowUser, which is null when unset.
 */
package com.evsalia.secretchat.bean.response;

import java.util.List;

public class MyFollowResponse {
    private List<FollowUser> list;

    public List<FollowUser> getList() {
        return list;
    }
}
