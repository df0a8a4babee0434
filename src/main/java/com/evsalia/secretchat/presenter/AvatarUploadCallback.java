/*
 * Callback for the storage-token request on the profile screen. On subscribe it shows loading. On
 * success it uploads the avatar file, writes the returned media key into the caller's
 * ChangeProfileRequest and hands that request to changeProfile. Token and upload failures both go
 * to showError.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.evsalia.secretchat.bean.request.ChangeProfileRequest;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.File;

import io.reactivex.disposables.Disposable;

/**
 * With the storage token: uploads the cropped avatar, puts its key in the request, then saves
 * the profile.
 */
public class AvatarUploadCallback extends ApiCallback<String> {
    private final UserInfoPresenter presenter;
    private final File avatar;
    private final ChangeProfileRequest request;

    public AvatarUploadCallback(UserInfoPresenter presenter, File avatar, ChangeProfileRequest request) {
        this.presenter = presenter;
        this.avatar = avatar;
        this.request = request;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    public void onSuccess(String token) {
        // The absolute path of the avatar file is uploaded. The stream is bound to the view's
        // lifecycle through RxUtils.
        presenter.model.upload(avatar.getAbsolutePath())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) presenter.getView()))
                .subscribe(key -> {
            // The caller's request is changed in place, so the profile is saved with the new key
            // plus any fields the caller had already set.
            request.setAvatar(key);
            presenter.changeProfile(request);
        }, e -> presenter.getView().showError(e.getMessage()));
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showError(e.message);
    }
}
