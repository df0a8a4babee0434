package com.evsalia.secretchat.model;

import com.evsalia.secretchat.api.SAPI;
import com.evsalia.secretchat.net.NetworkHelper;

/**
 * The account calls: WeChat and phone login, codes, random nicknames, registration.
 */
public class LoginModel {
    public SAPI api = NetworkHelper.Holder.getInstance().create(SAPI.class);
}
