package com.evsalia.secretchat.bean.response;

import java.util.List;

/**
 * Read-only theme: id, background image, title and description, an interest count, a list of
 * SimpleUser and a meInterest flag. interestCount is held separately from interestUsers, so the
 * size of the list need not equal the count.
 */
public class RecommendTheme {
    private String id;
    private String bgImg;
    private String title;
    private String description;
    private int interestCount;
    private List<SimpleUser> interestUsers;
    private boolean meInterest;

    public String getId() {
        return id;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getInterestCount() {
        return interestCount;
    }

    public List<SimpleUser> getInterestUsers() {
        return interestUsers;
    }

    public boolean isMeInterest() {
        return meInterest;
    }
}
