/*
 * Holds only a list of SimpleUser results, which is null when unset.
 */
package com.evsalia.secretchat.bean.response;

import java.util.List;

public class SearchResponse {
    private List<SimpleUser> users;

    public List<SimpleUser> getUsers() {
        return users;
    }
}
