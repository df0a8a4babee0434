/*
 * Holds three income totals for messages, audio and video, each stored as a long with a getter and
 * setter, and each 0 until set.
 */
package com.meldatra.tmyl.bean.response;

public class ChatPriceLastWeekResponse {
    private long lastWeekMsgIncome;
    private long lastWeekAudioIncome;
    private long lastWeekVideoIncome;

    public long getLastWeekMsgIncome() {
        return lastWeekMsgIncome;
    }

    public void setLastWeekMsgIncome(long lastWeekMsgIncome) {
        this.lastWeekMsgIncome = lastWeekMsgIncome;
    }

    public long getLastWeekAudioIncome() {
        return lastWeekAudioIncome;
    }

    public void setLastWeekAudioIncome(long lastWeekAudioIncome) {
        this.lastWeekAudioIncome = lastWeekAudioIncome;
    }

    public long getLastWeekVideoIncome() {
        return lastWeekVideoIncome;
    }

    public void setLastWeekVideoIncome(long lastWeekVideoIncome) {
        this.lastWeekVideoIncome = lastWeekVideoIncome;
    }
}
