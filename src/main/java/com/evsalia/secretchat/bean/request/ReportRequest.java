/*
 * Holds a uid, a momentId, a set of ReportReason values, a free-text description and a list of
 * supporting Media. Because reasons is a Set, each reason can appear at most once. The class has
 * setters only.
 */
package com.evsalia.secretchat.bean.request;

import com.evsalia.secretchat.bean.response.Media;

import java.util.List;
import java.util.Set;

public class ReportRequest {
    private String uid;
    private String momentId;
    private Set<ReportReason> reasons;
    private String desc;
    private List<Media> medias;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public void setReasons(Set<ReportReason> reasons) {
        this.reasons = reasons;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMedias(List<Media> medias) {
        this.medias = medias;
    }
}
