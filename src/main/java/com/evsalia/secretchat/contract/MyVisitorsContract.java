package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.VisitorUserResponse;

public interface MyVisitorsContract {

    interface VisitorsView {
        void showEmptyState();

        void showError(String errorMessage);

        void showVisitors(VisitorUserResponse visitor);
    }
}
