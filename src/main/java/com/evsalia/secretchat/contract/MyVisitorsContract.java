/*
 * Two visitor views. Both take a VisitorUserResponse, but only VisitorsView has a separate
 * empty-state callback.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.VisitorUserResponse;

public interface MyVisitorsContract {

    interface View {
        void showLoading();

        void showError(String message);

        void showVisitors(VisitorUserResponse response);
    }

    interface VisitorsView {
        void showEmptyState();

        void showError(String errorMessage);

        void showVisitors(VisitorUserResponse visitor);
    }
}
