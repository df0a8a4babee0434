/*
 * Appraise screen view. It first handles loading, fetch errors and the AudioRecordVO to rate, then
 * a separate loading, error and success trio for the submit.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.AudioRecordVO;

public interface AppraiseContract {

    interface AppraiseView {
        void showLoading();

        void showFetchError(String msg);

        void showAudioRecord(AudioRecordVO audioRecord);

        void showSubmitLoading();

        void showSubmitError(String msg);

        void submitSuccess();
    }
}
