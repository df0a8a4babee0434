/*
 * Read-only ranking row: an index kept as a string, a SimpleUser, coins and differCoins as longs,
 * and a follow flag. The flag is read through getFollow rather than isFollow.
 */
package com.evsalia.secretchat.bean.response;

public class RankingUser {
    private String index;
    private SimpleUser user;
    private long coins;
    private long differCoins;
    private boolean follow;

    public String getIndex() {
        return index;
    }

    public SimpleUser getUser() {
        return user;
    }

    public long getCoins() {
        return coins;
    }

    public long getDifferCoins() {
        return differCoins;
    }

    public boolean getFollow() {
        return follow;
    }
}
