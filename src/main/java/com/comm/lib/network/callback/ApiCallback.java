package com.comm.lib.network.callback;

import io.reactivex.Observer;

/**
 * Observer of an unwrapped response: data goes to onSuccess, every error to onFailure.
 */
public abstract class ApiCallback<T> implements Observer<T> {

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e instanceof ApiException ? (ApiException) e : new ApiException(-1, e.getMessage()));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(ApiException e);
}
