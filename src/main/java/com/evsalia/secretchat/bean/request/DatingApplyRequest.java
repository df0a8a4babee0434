/*
 * Describes an application to an appointment: the appointment id, leave-words text, a gid and a
 * voice Media attachment. The no-argument constructor leaves all four null, the one-argument form
 * sets only the appointment id, and the rest come through setters.
 */
package com.evsalia.secretchat.bean.request;

import com.evsalia.secretchat.bean.response.Media;

public class DatingApplyRequest {
    private String appointmentId;
    private String leaveWords;
    private String gid;
    private Media voice;

    public DatingApplyRequest() {
    }

    public DatingApplyRequest(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getLeaveWords() {
        return leaveWords;
    }

    public void setLeaveWords(String leaveWords) {
        this.leaveWords = leaveWords;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public Media getVoice() {
        return voice;
    }

    public void setVoice(Media voice) {
        this.voice = voice;
    }
}
