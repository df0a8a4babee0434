/*
 * Serializable holder for a chosen place: latitude, longitude and two text fields, so it can be
 * put in an Intent or Bundle.
 */
package com.evsalia.secretchat.bean.other;

import java.io.Serializable;

public class AddressChooseBean implements Serializable {
    /**
     * Coordinates default to 0.0 until set, so an unset bean reads as latitude and longitude zero.
     */
    private double lat;
    private double lng;
    private String address;
    private String location;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
