/*
 * Read-only id, name and avatar strings. There are no setters, so the values come only from
 * whatever fills the fields.
 */
package com.evsalia.secretchat.bean.response;

public class BlockUserResponse {
    private String id;
    private String name;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
