/*
 * Callback for the step-5 storage-token request. On subscribe it shows waiting. On success it
 * chains the voice upload into an anchorVerify call that carries only the returned media key,
 * bound to the view's lifecycle. When the chain finishes, the view moves on; errors from any stage
 * show as a toast.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.request.AnchorVerifyRequest;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * With the storage token: uploads the voice sample, then sends its media key for the verification.
 */
public class AnchorAuthStep5Callback extends ApiCallback<String> {
    private final AnchorAuthStep5Presenter presenter;
    private final AnchorVerifyRequest request;

    public AnchorAuthStep5Callback(AnchorAuthStep5Presenter presenter, AnchorVerifyRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getView().showWaiting();
    }

    @Override
    public void onSuccess(String token) {
        // flatMap sends the verification only after the upload emits its key. A new request holds
        // just that key, not the local path taken from the incoming request.
        presenter.model.upload(request.getVoice()).flatMap(key -> {
            AnchorVerifyRequest verify = new AnchorVerifyRequest();
            verify.setVoice(key);
            return presenter.model.api.anchorVerify(verify).compose(new ResponseTransformer<>());
        }).compose(RxUtils.bindLifecycle((LifecycleProvider) presenter.getView()))
                .subscribe(data -> presenter.getView().onStepDone(), e -> presenter.getView().showToast(e.getMessage()));
    }

    @Override
    public void onFailure(ApiException e) {
        // Failure of the token request itself ends the flow here, and nothing is uploaded.
        presenter.getView().showToast(e.message);
    }
}
