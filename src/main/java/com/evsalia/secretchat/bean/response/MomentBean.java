/*
 * Read-only moment as listed: its id, plus the author's uid, avatar, name and vip flag. It also
 * holds a baseInfo string, the content, a MomentType with a list of Media, and praise and comment
 * data. Strings such as baseInfo and distanceAndTime arrive already formatted, so nothing here
 * computes a distance or a time.
 */
package com.evsalia.secretchat.bean.response;

import com.evsalia.secretchat.bean.emums.MomentType;

import java.util.List;

public class MomentBean {
    private String id;
    private String uid;
    private String avatar;
    private String name;
    private boolean vip;
    private String baseInfo;
    private String content;
    private MomentType type;
    private List<Media> medias;
    private String distanceAndTime;
    private int praiseCnt;
    private boolean hasPraise;
    /**
     * Nothing here ties cmtCnt to the size of cmtUsers, so the count and the list length can
     * differ.
     */
    private int cmtCnt;
    private List<CommentUser> cmtUsers;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public boolean isVip() {
        return vip;
    }

    public String getBaseInfo() {
        return baseInfo;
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

    public String getDistanceAndTime() {
        return distanceAndTime;
    }

    public int getPraiseCnt() {
        return praiseCnt;
    }

    public boolean isHasPraise() {
        return hasPraise;
    }

    public int getCmtCnt() {
        return cmtCnt;
    }

    public List<CommentUser> getCmtUsers() {
        return cmtUsers;
    }
}
