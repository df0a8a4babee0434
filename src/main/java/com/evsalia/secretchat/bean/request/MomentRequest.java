/*
 * Holds filters for a paged moment feed on top of PagerRequest: moment category, browsing
 * category, interest and a distance range, each with a default and plain accessors.
 */
package com.evsalia.secretchat.bean.request;

import com.evsalia.secretchat.bean.emums.BrowsingInEnum;
import com.evsalia.secretchat.bean.emums.InterestedInEnum;
import com.evsalia.secretchat.bean.emums.MomentUserCategory;

public class MomentRequest extends PagerRequest {
    /**
     * With these defaults a fresh request asks for HOT moments, ALL browsing and All interests
     * before any setter is called.
     */
    private MomentUserCategory cate = MomentUserCategory.HOT;
    private BrowsingInEnum browsingCate = BrowsingInEnum.ALL;
    private InterestedInEnum interestedIn = InterestedInEnum.All;
    /**
     * The distance range starts at 0 to 100, and each bound has its own setter, so a caller
     * changing both must call both.
     */
    private int minDistance = 0;
    private int maxDistance = 100;

    public MomentUserCategory getCate() {
        return cate;
    }

    public void setCate(MomentUserCategory cate) {
        this.cate = cate;
    }

    public BrowsingInEnum getBrowsingCate() {
        return browsingCate;
    }

    public void setBrowsingCate(BrowsingInEnum browsingCate) {
        this.browsingCate = browsingCate;
    }

    public InterestedInEnum getInterestedIn() {
        return interestedIn;
    }

    public void setInterestedIn(InterestedInEnum interestedIn) {
        this.interestedIn = interestedIn;
    }

    public int getMinDistance() {
        return minDistance;
    }

    public void setMinDistance(int minDistance) {
        this.minDistance = minDistance;
    }

    public int getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(int maxDistance) {
        this.maxDistance = maxDistance;
    }
}
