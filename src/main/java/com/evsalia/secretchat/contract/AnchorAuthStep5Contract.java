/*
 * View callbacks for step five of anchor authentication, the same shape as step four's.
 */
package com.evsalia.secretchat.contract;

public interface AnchorAuthStep5Contract {

    interface ContractView {
        void showWaiting();

        void showToast(String msg);

        void onStepDone();
    }
}
