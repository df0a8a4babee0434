/*
 * Read-only compact moment: the author's avatar and name, a preformatted time string, the content,
 * a MomentType and a list of Media. UserDetailResponse holds a list of these as its moments.
 */
package com.evsalia.secretchat.bean.response;

import com.evsalia.secretchat.bean.emums.MomentType;

import java.util.List;

public class MomentUserFilterResponse {
    private String avatar;
    private String name;
    private String time;
    private String content;
    private MomentType type;
    private List<Media> medias;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public MomentType getType() {
        return type;
    }

    public List<Media> getMedias() {
        return medias;
    }
}
