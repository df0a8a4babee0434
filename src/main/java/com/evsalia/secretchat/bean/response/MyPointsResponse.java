/*
 * Read-only points summary: the point total, a beat number, the current and next levels as
 * strings, a levelUpProgress double, a description and a list of PointLevelVO rows. This class
 * does not fix the scale of levelUpProgress, so it could be 0 to 1 or 0 to 100.
 */
package com.evsalia.secretchat.bean.response;

import java.util.List;

public class MyPointsResponse {
    private int points;
    private int beat;
    private String nowLv;
    private String nextLv;
    private double levelUpProgress;
    private String desc;
    private List<PointLevelVO> list;

    public int getPoints() {
        return points;
    }

    public int getBeat() {
        return beat;
    }

    public String getNowLv() {
        return nowLv;
    }

    public String getNextLv() {
        return nextLv;
    }

    public double getLevelUpProgress() {
        return levelUpProgress;
    }

    public String getDesc() {
        return desc;
    }

    public List<PointLevelVO> getList() {
        return list;
    }
}
