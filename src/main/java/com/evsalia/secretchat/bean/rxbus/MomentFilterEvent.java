/*
 * The values are set once in the constructor and read back only through getters, so nothing in the
 * class changes them after the event is built.
 */
package com.evsalia.secretchat.bean.rxbus;

import com.evsalia.secretchat.bean.emums.BrowsingInEnum;
import com.evsalia.secretchat.bean.emums.InterestedInEnum;

/**
 * The filter chosen on the moment filter screen: distance range and whom to see.
 */
public class MomentFilterEvent {
    /**
     * The two distance bounds are plain ints, and the constructor does not check that min is at
     * most max; the receiver gets them exactly as passed.
     */
    private int minDistance;
    private int maxDistance;
    /**
     * Both enum values are stored without a null check, so a null passed in reaches the receiver
     * unchanged.
     */
    private BrowsingInEnum browsingCate;
    private InterestedInEnum interestedIn;

    /**
     * The order is min, max, browsing category, then interest; swapping the two ints still
     * compiles, so callers must keep the order.
     */
    public MomentFilterEvent(int minDistance, int maxDistance, BrowsingInEnum browsingCate, InterestedInEnum interestedIn) {
        this.minDistance = minDistance;
        this.maxDistance = maxDistance;
        this.browsingCate = browsingCate;
        this.interestedIn = interestedIn;
    }

    public int getMinDistance() {
        return minDistance;
    }

    public int getMaxDistance() {
        return maxDistance;
    }

    public BrowsingInEnum getBrowsingCate() {
        return browsingCate;
    }

    public InterestedInEnum getInterestedIn() {
        return interestedIn;
    }
}
