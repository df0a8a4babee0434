/*
 * Own moments view: a first load with its error, paged loads with a refresh flag and their own
 * error, and removal by position.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.MomentBean;

import java.util.List;

public interface MyMomentContract {

    interface MomentView {
        void showLoading();

        void onLoadError(String error);

        void onMomentsLoaded(List<MomentBean> data, boolean isRefresh);

        void onLoadMoreError(String error);

        void onMomentRemoved(int position);
    }
}
