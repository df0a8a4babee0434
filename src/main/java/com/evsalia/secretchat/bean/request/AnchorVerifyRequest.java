/*
 * Carries two strings, a selfie and a voice value, each with a getter and a setter. Nothing here
 * checks or converts either value.
 */
package com.evsalia.secretchat.bean.request;

public class AnchorVerifyRequest {
    private String selfie;
    private String voice;

    public String getSelfie() {
        return selfie;
    }

    public void setSelfie(String selfie) {
        this.selfie = selfie;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }
}
