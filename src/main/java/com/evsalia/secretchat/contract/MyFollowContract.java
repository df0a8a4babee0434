/*
 * Follow list view: paged loading like the fans list, plus an unfollow flow that reports the row
 * position on success.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.MyFollowResponse;

public interface MyFollowContract {

    interface View {
        void showListLoading();

        void showLoadFailed(String msg);

        void onFollowLoaded(MyFollowResponse response, boolean isRefresh);

        void showWaiting();

        void onActionFailed(String msg);

        void onUnfollowSuccess(int position);
    }
}
