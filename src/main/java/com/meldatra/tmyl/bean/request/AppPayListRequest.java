package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.OrderType;

import java.io.Serializable;

/**
 * The password that opens the pay list, with the order type to list.
 */
public class AppPayListRequest implements Serializable {
    private String password;
    private OrderType orderType;

    public AppPayListRequest(String password, OrderType orderType) {
        this.password = password;
        this.orderType = orderType;
    }

    public OrderType getOrderType() {
        return orderType;
    }
}
