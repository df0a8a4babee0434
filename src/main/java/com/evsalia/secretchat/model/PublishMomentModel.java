/*
 * Uploads a single moment picture and emits its media key. The file is sent as multipart field
 * "file" under its own name, and the result is unwrapped before the key is taken.
 */
package com.evsalia.secretchat.model;

import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.api.SAPI;
import com.evsalia.secretchat.net.NetworkHelper;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishMomentModel {
    public SAPI api = NetworkHelper.Holder.getInstance().create(SAPI.class);

    /**
     * Uploads one picture file; emits the media key the server gives it.
     */
    public Observable<String> upload(String path) {
        File file = new File(path);
        // The type is always image/jpeg, whatever the file really holds. The file is read when the
        // request is sent, not here.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        // ResponseTransformer unwraps the API result, then only the "key" entry of the returned
        // map is emitted.
        return api.uploadMomentPic(part).compose(new ResponseTransformer<>()).map(data -> data.get("key"));
    }
}
