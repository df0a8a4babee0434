package com.meldatra.tmyl.bean.emums;

/**
 * The way an order is paid.
 */
public enum OrderType {
    WEIXIN_APP
}
