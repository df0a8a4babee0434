package com.evsalia.secretchat.contract;

public interface MineContract {

    /** The mine page shows the user's info as the anchor's page does. */
    interface MineView extends UserContract.UserInfoView {
    }
}
