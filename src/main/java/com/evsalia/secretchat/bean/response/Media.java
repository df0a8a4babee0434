package com.evsalia.secretchat.bean.response;

import com.evsalia.secretchat.bean.emums.MediaType;

import java.io.Serializable;

/**
 * A picture, video or voice: the server's media key, or a local file path while local is set.
 */
public class Media implements Serializable {
    private String key;
    private MediaType mediaType;
    private boolean local;

    public Media() {
    }

    public Media(String key, MediaType mediaType) {
        this.key = key;
        this.mediaType = mediaType;
    }

    public String getKey() {
        return key;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }
}
