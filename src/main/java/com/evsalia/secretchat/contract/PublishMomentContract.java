/*
 * Publish view: loading, an upload error message, or upload success.
 */
package com.evsalia.secretchat.contract;

public interface PublishMomentContract {

    interface PublishView {
        void showLoading();

        void onUploadError(String error);

        void onUploadSuccess();
    }
}
