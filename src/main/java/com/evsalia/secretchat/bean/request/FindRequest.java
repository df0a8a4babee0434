/*
 * Collects search filters for a paged user listing on top of PagerRequest: category, interest,
 * duration type, an age range and two flags.
 */
package com.evsalia.secretchat.bean.request;

import com.evsalia.secretchat.bean.emums.HomeUserCategory;
import com.evsalia.secretchat.bean.emums.InterestedInEnum;
import com.evsalia.secretchat.bean.emums.SearchDurationTimeEnum;

public class FindRequest extends PagerRequest {
    private HomeUserCategory cate = HomeUserCategory.NEAR_BY;
    private InterestedInEnum interestedIn = InterestedInEnum.All;
    private SearchDurationTimeEnum durationType = SearchDurationTimeEnum.ALL;
    private int minAge = 18;
    private int maxAge = 80;
    /**
     * Both flags default to false; hideAd is fixed by the constructor and has no setter, while
     * viewVerifyAndPremium can be changed later.
     */
    private boolean viewVerifyAndPremium;
    private boolean hideAd;

    /**
     * Only hideAd comes from the caller; category, interest, duration and the 18 to 80 age range
     * start at their defaults, which the filter screen's setters change.
     */
    public FindRequest(boolean hideAd) {
        this.hideAd = hideAd;
    }

    public void setCate(HomeUserCategory cate) {
        this.cate = cate;
    }

    public void setInterestedIn(InterestedInEnum interestedIn) {
        this.interestedIn = interestedIn;
    }

    public void setDurationType(SearchDurationTimeEnum durationType) {
        this.durationType = durationType;
    }

    /**
     * Replaces both bounds in one call and stores them as given, so setAge(25, 35) turns the
     * default 18 to 80 into 25 to 35.
     */
    public void setAge(int minAge, int maxAge) {
        this.minAge = minAge;
        this.maxAge = maxAge;
    }

    public void setViewVerifyAndPremium(boolean viewVerifyAndPremium) {
        this.viewVerifyAndPremium = viewVerifyAndPremium;
    }
}
