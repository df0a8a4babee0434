package com.evsalia.secretchat.presenter;

/**
 * The anchor's page: the user's info as on the mine page, and the two switches, each answered
 * with the user's info as the server now holds it.
 */
public class MineAnchorPresenter extends MinePresenter {

    public static class VoiceCallSubscriber extends UserInfoSubscriber {
        public VoiceCallSubscriber(MinePresenter presenter) {
            super(presenter);
        }
    }

    public static class MsgChargeSubscriber extends UserInfoSubscriber {
        public MsgChargeSubscriber(MinePresenter presenter) {
            super(presenter);
        }
    }
}
