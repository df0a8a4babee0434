/*
 * Wraps a single url and prints itself as JSON.
 */
package com.meldatra.tmyl.bean.response;

import com.google.gson.Gson;

public class DynamicLoadResponse {
    private String url;

    public String getUrl() {
        return url;
    }
    /**
     * Builds a new Gson on each call, so a null url prints as "{}" under Gson's default of
     * dropping nulls.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
