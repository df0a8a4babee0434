/*
 * Holds a list of VipItem and a separate list of VipPrivilege entries; both are read-only.
 */
package com.evsalia.secretchat.bean.response;

import java.util.List;

public class ListVipsResponse {
    private List<VipItem> list;
    private List<VipPrivilege> vipPrivileges;

    public List<VipItem> getList() {
        return list;
    }

    public List<VipPrivilege> getVipPrivileges() {
        return vipPrivileges;
    }
}
