/*
 * Album editing view: upload and delete each report a start, a failure message, and on success the
 * full MediaChoseBean list.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.request.MediaChoseBean;

import java.util.List;

public interface MyAlbumContract {

    interface View {
        void onUploadStart();

        void onUploadFailed(String msg);

        void onUploadSuccess(List<MediaChoseBean> datas);

        void onDeleteStart();

        void onDeleteFailed(String msg);

        void onDeleteSuccess(List<MediaChoseBean> datas);
    }
}
