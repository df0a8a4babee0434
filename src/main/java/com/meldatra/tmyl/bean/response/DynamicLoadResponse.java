package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.comm.JsonHelper;

public class DynamicLoadResponse {
    private String url;

    public String getUrl() {
        return url;
    }
    @Override
    public String toString() {
        return JsonHelper.getInstance().getGson().toJson(this);
    }
}
