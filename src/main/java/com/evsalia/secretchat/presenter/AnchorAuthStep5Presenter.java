/*
 * Presenter for step 5. It creates its own AnchorAuthStep5Model, whose model and view
 * AnchorAuthStep5Callback uses.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.evsalia.secretchat.contract.AnchorAuthStep5Contract;
import com.evsalia.secretchat.model.AnchorAuthStep5Model;

public class AnchorAuthStep5Presenter extends BasePresenter<AnchorAuthStep5Model, AnchorAuthStep5Contract.ContractView> {

    public AnchorAuthStep5Presenter() {
        model = new AnchorAuthStep5Model();
    }
}
