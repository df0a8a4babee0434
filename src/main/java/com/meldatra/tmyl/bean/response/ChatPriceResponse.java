/*
 * Holds chat pricing data in three parallel groups for messages, audio and video. Each group has a
 * price kept as a string, a weekly income as a long, a gradient array of longs and a list of
 * TableDataVO rows. Three description strings, one for male users and two for female users,
 * complete the data. Every member is a plain getter/setter pair with no checks, so any field can
 * be null or 0.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.TableDataVO;

import java.util.List;

public class ChatPriceResponse {
    private String msgPrice;
    private String audioPrice;
    private String videoPrice;
    private long weekMsgIncome;
    private long weekAudioIncome;
    private long weekVideoIncome;
    /**
     * The gradient setters store the array reference and the getters return that same array, so a
     * caller who edits a returned array also changes this object.
     */
    private long[] weekMsgGradient;
    private long[] weekAudioGradient;
    private long[] weekVideoGradient;
    private String descMale;
    private String descFemale1;
    private String descFemale2;
    private List<TableDataVO> msgTableData;
    /**
     * The list for the audio group is named voiceTableData, while its price and income fields use
     * "audio".
     */
    private List<TableDataVO> voiceTableData;
    private List<TableDataVO> videoTableData;

    public String getMsgPrice() {
        return msgPrice;
    }

    public void setMsgPrice(String msgPrice) {
        this.msgPrice = msgPrice;
    }

    public String getAudioPrice() {
        return audioPrice;
    }

    public void setAudioPrice(String audioPrice) {
        this.audioPrice = audioPrice;
    }

    public String getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(String videoPrice) {
        this.videoPrice = videoPrice;
    }

    public long getWeekMsgIncome() {
        return weekMsgIncome;
    }

    public void setWeekMsgIncome(long weekMsgIncome) {
        this.weekMsgIncome = weekMsgIncome;
    }

    public long getWeekAudioIncome() {
        return weekAudioIncome;
    }

    public void setWeekAudioIncome(long weekAudioIncome) {
        this.weekAudioIncome = weekAudioIncome;
    }

    public long getWeekVideoIncome() {
        return weekVideoIncome;
    }

    public void setWeekVideoIncome(long weekVideoIncome) {
        this.weekVideoIncome = weekVideoIncome;
    }

    public long[] getWeekMsgGradient() {
        return weekMsgGradient;
    }

    public void setWeekMsgGradient(long[] weekMsgGradient) {
        this.weekMsgGradient = weekMsgGradient;
    }

    public long[] getWeekAudioGradient() {
        return weekAudioGradient;
    }

    public void setWeekAudioGradient(long[] weekAudioGradient) {
        this.weekAudioGradient = weekAudioGradient;
    }

    public long[] getWeekVideoGradient() {
        return weekVideoGradient;
    }

    public void setWeekVideoGradient(long[] weekVideoGradient) {
        this.weekVideoGradient = weekVideoGradient;
    }

    public String getDescMale() {
        return descMale;
    }

    public void setDescMale(String descMale) {
        this.descMale = descMale;
    }

    public String getDescFemale1() {
        return descFemale1;
    }

    public void setDescFemale1(String descFemale1) {
        this.descFemale1 = descFemale1;
    }

    public String getDescFemale2() {
        return descFemale2;
    }

    public void setDescFemale2(String descFemale2) {
        this.descFemale2 = descFemale2;
    }

    public List<TableDataVO> getMsgTableData() {
        return msgTableData;
    }

    public void setMsgTableData(List<TableDataVO> msgTableData) {
        this.msgTableData = msgTableData;
    }

    public List<TableDataVO> getVoiceTableData() {
        return voiceTableData;
    }

    public void setVoiceTableData(List<TableDataVO> voiceTableData) {
        this.voiceTableData = voiceTableData;
    }

    public List<TableDataVO> getVideoTableData() {
        return videoTableData;
    }

    public void setVideoTableData(List<TableDataVO> videoTableData) {
        this.videoTableData = videoTableData;
    }
}
