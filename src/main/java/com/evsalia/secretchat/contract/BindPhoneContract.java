/*
 * Phone binding view: the code was sent, the phone was bound with its number, or an error.
 */
package com.evsalia.secretchat.contract;

public interface BindPhoneContract {

    interface View {
        void onCodeSent();

        void onPhoneBound(String mobile);

        void showError(String message);
    }
}
