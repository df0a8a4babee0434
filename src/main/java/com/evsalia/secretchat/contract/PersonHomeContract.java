/*
 * Personal page view: the user detail callbacks plus follow state, blocking and messages.
 */
package com.evsalia.secretchat.contract;

public interface PersonHomeContract {

    interface View extends UserDetailContract.UserDetailView {
        void onFollowChanged(boolean follow);

        void onBlocked();

        void showMessage(String msg);
    }
}
