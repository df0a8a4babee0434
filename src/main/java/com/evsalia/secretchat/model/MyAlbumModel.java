/*
 * Adds photo deletion to the inherited upload path. photosDelete passes its request to the API and
 * returns the server's wrapped user info without unwrapping it.
 */
package com.evsalia.secretchat.model;

import com.comm.lib.bean.ApiResult;
import com.evsalia.secretchat.bean.request.MediaKeyRequest;
import com.evsalia.secretchat.bean.response.UserInfoBean;

import io.reactivex.Observable;

public class MyAlbumModel extends UploadModel {

    public Observable<ApiResult<UserInfoBean>> photosDelete(MediaKeyRequest request) {
        return api.photosDelete(request);
    }
}
