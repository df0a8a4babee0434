/*
 * Read-only row: a level number with its point range and return rate, both held as preformatted
 * strings.
 */
package com.evsalia.secretchat.bean.response;

public class PointLevelVO {
    private int level;
    private String pointRange;
    private String returnRate;

    public int getLevel() {
        return level;
    }

    public String getPointRange() {
        return pointRange;
    }

    public String getReturnRate() {
        return returnRate;
    }
}
