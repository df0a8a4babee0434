package com.evsalia.secretchat.bean.response;

/**
 * Read-only row for one day: its day number, its coin and point amounts, and whether that day has
 * been checked in. The flag is false by default.
 */
public class DailyCheckInLevelVO {
    private int day;
    private int coin;
    private int point;
    private boolean hasCheckIn;

    public int getDay() {
        return day;
    }

    public int getCoin() {
        return coin;
    }

    public int getPoint() {
        return point;
    }

    public boolean isHasCheckIn() {
        return hasCheckIn;
    }
}
