/*
 * Holds a day number together with a list of DailyCheckInLevelVO entries, each of which carries
 * its own day.
 */
package com.evsalia.secretchat.bean.response;

import java.util.List;

public class DailyCheckInDetailResponse {
    private int day;
    private List<DailyCheckInLevelVO> list;

    public int getDay() {
        return day;
    }

    public List<DailyCheckInLevelVO> getList() {
        return list;
    }
}
