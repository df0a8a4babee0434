package com.evsalia.secretchat.model;

import com.evsalia.secretchat.api.SAPI;
import com.evsalia.secretchat.net.NetworkHelper;

/**
 * The server calls of the home tabs and the main screen.
 */
public class HomeModel {
    public SAPI api = NetworkHelper.Holder.getInstance().create(SAPI.class);
}
