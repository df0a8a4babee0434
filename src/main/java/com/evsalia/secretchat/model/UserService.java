package com.evsalia.secretchat.model;

import com.evsalia.secretchat.api.SAPI;
import com.evsalia.secretchat.net.NetworkHelper;

/**
 * The user's own data on the server: the mine pages' presenters call it.
 */
public class UserService {
    public SAPI api = NetworkHelper.Holder.getInstance().create(SAPI.class);
}
