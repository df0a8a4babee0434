package com.evsalia.secretchat.bean.response;

import java.util.List;

public class UserDetailResponse {
    private String id;
    private String nickname;
    private String avatar;
    private List<String> photos;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getPhotos() {
        return photos;
    }
}
