package com.evsalia.secretchat.manager;

import android.text.TextUtils;

import com.evsalia.secretchat.bean.emums.MsgEnableRule;

/**
 * The chat rule of the current peer: the balances and prices the server last reported, with the
 * local deductions of each message sent since.
 */
public class MsgRuleManager {
    public int coin;
    public int point;
    public int msgPrice;
    public int voicePrice;
    public String uid;

    private static final MsgRuleManager INSTANCE = new MsgRuleManager();

    public static MsgRuleManager getInstance() {
        return INSTANCE;
    }

    public void update(int coins, int points, int msgPrice, int voicePrice, String targetUid) {
        this.coin = coins;
        this.point = points;
        this.msgPrice = msgPrice;
        this.voicePrice = voicePrice;
        this.uid = targetUid;
    }

    /**
     * A free peer chats normally; a paid one needs VIP and coins or points covering the price.
     * OTHERS until the peer's rule has loaded.
     */
    public MsgEnableRule getRule(String targetId) {
        if (!TextUtils.equals(targetId, uid)) {
            return MsgEnableRule.OTHERS;
        }
        if (msgPrice <= 0) {
            return MsgEnableRule.NORMAL;
        }
        if (!AppHolder.SessionHolder.getInstance().userInfo.isVip()) {
            return MsgEnableRule.NOT_VIP;
        }
        return coin >= msgPrice || point >= msgPrice ? MsgEnableRule.NORMAL : MsgEnableRule.COIN_POINT;
    }
}
