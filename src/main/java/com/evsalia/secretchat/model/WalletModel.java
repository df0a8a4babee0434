package com.evsalia.secretchat.model;

import com.evsalia.secretchat.api.SAPI;
import com.evsalia.secretchat.net.NetworkHelper;

/**
 * The server calls of the wallet screens (products, records, points, withdraw).
 */
public class WalletModel {
    public SAPI api = NetworkHelper.Holder.getInstance().create(SAPI.class);
}
