/*
 * Reports call prices and whether voice and video calls are allowed. It has getters only, so
 * nothing here sets the fields, and unset values read as 0 and false.
 */
package com.meldatra.tmyl.bean.response;

public class GetCallInfoResponse {
    /**
     * 音频价格
     */
    private int voicePrice;

    /**
     * 视频价格
     */
    private int videoPrice;

    /**
     * 是否可以打语音
     */
    private boolean enableVoiceCall;

    /**
     * 是否可以打视频
     */
    private boolean enableVideoCall;


    public int getVoicePrice() {
        return voicePrice;
    }

    public int getVideoPrice() {
        return videoPrice;
    }

    public boolean isEnableVoiceCall() {
        return enableVoiceCall;
    }

    public boolean isEnableVideoCall() {
        return enableVideoCall;
    }
}
