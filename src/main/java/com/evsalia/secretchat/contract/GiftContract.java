/*
 * Gift and chat-fee view. Its first three callbacks take the android.view.View that triggered
 * them: disable, error and gift dialog. The rest cover send failures with an error code, the
 * message fee, loading, request errors and a sent gift.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.BeforeChatInfoResponse;
import com.evsalia.secretchat.bean.response.GiftListResponse;

import java.util.List;

public interface GiftContract {

    interface GiftView {
        void disableView(android.view.View view);

        void showError(android.view.View view, String message);

        void showGiftDialog(android.view.View view, List<GiftListResponse> gifts);

        void onSendFailed(int errorCode, String errorMessage);

        void showMsgFee(BeforeChatInfoResponse beforeChatInfoResponse);

        void showLoading();

        void onRequestError(String err);

        void onGiftSent();
    }
}
