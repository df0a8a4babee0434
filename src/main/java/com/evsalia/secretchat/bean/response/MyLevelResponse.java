/*
 * Read-only level summary: the current level, glamour and wealth as ints, a description string and
 * a list of UserLevelVO rows. nowLv is an int here, while MyPointsResponse keeps its levels as
 * strings.
 */
package com.evsalia.secretchat.bean.response;

import java.util.List;

public class MyLevelResponse {
    private int nowLv;
    private int glamour;
    private int wealth;
    private String desc;
    private List<UserLevelVO> list;

    public int getNowLv() {
        return nowLv;
    }

    public int getGlamour() {
        return glamour;
    }

    public int getWealth() {
        return wealth;
    }

    public String getDesc() {
        return desc;
    }

    public List<UserLevelVO> getList() {
        return list;
    }
}
