/*
 * Serializable body holding one media key string, set at construction.
 */
package com.evsalia.secretchat.bean.request;

import java.io.Serializable;

public class MediaKeyRequest implements Serializable {

    private String key;

    public MediaKeyRequest(String key) {
        this.key = key;
    }
}
