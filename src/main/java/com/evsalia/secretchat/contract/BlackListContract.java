/*
 * Block list view: list loading, failure and loaded pages, then an unblock flow with waiting,
 * failure and success.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.BlockUserResponse;

import java.util.List;

public interface BlackListContract {

    interface View {
        void showListLoading();

        void showLoadFailed(String msg);

        void onBlockUsersLoaded(List<BlockUserResponse> list, boolean ifRefresh);

        void showWaiting();

        void onUnblockFailed(String msg);

        /**
         * Success reports the row position rather than a user id.
         */
        void onUnblockSuccess(int position);
    }
}
