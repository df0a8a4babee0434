/*
 * User detail view: loading, an error without a message, or the UserDetailResponse;
 * PersonHomeContract.View extends it.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.UserDetailResponse;

public interface UserDetailContract {

    interface UserDetailView {
        void showLoading();

        void showError();

        void showUserDetail(UserDetailResponse response);
    }
}
