/*
 * Presenter for step 4. It creates its own AnchorAuthStep4Model, whose model and view
 * AnchorAuthStep4Callback uses.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.evsalia.secretchat.contract.AnchorAuthStep4Contract;
import com.evsalia.secretchat.model.AnchorAuthStep4Model;

public class AnchorAuthStep4Presenter extends BasePresenter<AnchorAuthStep4Model, AnchorAuthStep4Contract.ContractView> {

    public AnchorAuthStep4Presenter() {
        model = new AnchorAuthStep4Model();
    }
}
