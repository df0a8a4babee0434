package com.evsalia.secretchat.model;

import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.api.SAPI;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.net.NetworkHelper;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The upload path of the models that send files: the server stores each file under a media key.
 */
public class UploadModel {
    public SAPI api = NetworkHelper.Holder.getInstance().create(SAPI.class);

    /**
     * The server takes uploads under the session token, so that is the storage token.
     */
    public Observable<String> getOssToken() {
        return Observable.just(AppHolder.SessionHolder.getInstance().userInfo.getToken());
    }

    /**
     * Sends one file; emits the media key it is stored under.
     */
    public Observable<String> upload(String path) {
        File file = new File(path);
        return api.upload(MultipartBody.Part.createFormData("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file)))
                .compose(new ResponseTransformer<>())
                .map(com.evsalia.secretchat.bean.response.Media::getKey);
    }
}
