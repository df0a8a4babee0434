/*
 * Holds only a list of SPUser, which is null when unset.
 */
package com.evsalia.secretchat.bean.response;

import java.util.List;

public class MyFansResponse {
    private List<SPUser> list;

    public List<SPUser> getList() {
        return list;
    }
}
