/*
 * Holds a list of place results. Each result is a DataBean with a title, an address and a
 * LocationBean of latitude and longitude doubles. Both nested classes are static, so each can
 * stand alone without an outer instance.
 */
package com.evsalia.secretchat.bean.response;

import java.util.List;

public class SearchPlaceBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String address;
        private LocationBean location;

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public LocationBean getLocation() {
            return location;
        }
    }

    /**
     * lat and lng are primitives and read 0.0 when missing.
     */
    public static class LocationBean {
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
