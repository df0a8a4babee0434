/*
 * Exposes one SAPI Retrofit client, built by the shared NetworkHelper, for direct calls.
 */
package com.evsalia.secretchat.model;

import com.evsalia.secretchat.api.SAPI;
import com.evsalia.secretchat.net.NetworkHelper;

public class MomentDetailModel {
    public SAPI api = NetworkHelper.Holder.getInstance().create(SAPI.class);
}
