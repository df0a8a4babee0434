package com.evsalia.secretchat.model;

import com.evsalia.secretchat.api.SAPI;
import com.evsalia.secretchat.net.NetworkHelper;

/**
 * The order calls: each creates an order on the server and returns the pay parameters.
 */
public class PayModel {
    public SAPI api = NetworkHelper.Holder.getInstance().create(SAPI.class);
}
