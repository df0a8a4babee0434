/*
 * Gathers a moment for publishing: its text, its MomentType, a list of Media and a location given
 * as latitude, longitude and a place string. The class has only setters. lat and lng are
 * primitives, so when they are never set they hold 0.0 rather than null.
 */
package com.evsalia.secretchat.bean.request;

import com.evsalia.secretchat.bean.emums.MomentType;
import com.evsalia.secretchat.bean.response.Media;

import java.util.List;

public class PublishMomentRequest {
    private String content;
    private MomentType type;
    private List<Media> medias;
    private double lat;
    private double lng;
    private String location;

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(MomentType type) {
        this.type = type;
    }

    public void setMedias(List<Media> medias) {
        this.medias = medias;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
