/*
 * Carries the new avatar as a Media object supplied at construction.
 */
package com.evsalia.secretchat.bean.request;

import com.evsalia.secretchat.bean.response.Media;

public class UpdateAvatarRequest {

    private Media avatar;

    public UpdateAvatarRequest(Media avatar) {
        this.avatar = avatar;
    }
}
