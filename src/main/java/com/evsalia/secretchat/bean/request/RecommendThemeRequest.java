/*
 * Requests recommended themes for one DatingType, stored as appointmentType at construction.
 */
package com.evsalia.secretchat.bean.request;

import com.evsalia.secretchat.bean.emums.DatingType;

public class RecommendThemeRequest {
    private DatingType appointmentType;

    public RecommendThemeRequest(DatingType appointmentType) {
        this.appointmentType = appointmentType;
    }
}
