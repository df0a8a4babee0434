/*
 * Builds a request that extends the imported BaseRequest and adds a fixed list of four permission
 * names, an initially empty list of granted permissions, and the signed-in user's id.
 */
package com.meldatra.tmyl.bean.request;

import android.Manifest;

import com.evsalia.secretchat.bean.request.BaseRequest;
import com.evsalia.secretchat.manager.AppHolder;

import java.util.ArrayList;
import java.util.List;

public class ActiveRequest extends BaseRequest {
    //请求的权限
    private String[] requestPermission = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO
    };
    //已获取的权限
    private List<String> grantedPermission = new ArrayList<>();
    private String uid;

    /**
     * Sets uid only when the session reports a logged-in user, so a request built while logged out
     * carries a null uid.
     */
    public ActiveRequest() {
        if (AppHolder.SessionHolder.getInstance().isLoggedIn()) {
            uid = AppHolder.SessionHolder.getInstance().userInfo.getId();
        }
    }
}
