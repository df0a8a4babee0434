/*
 * Carries one search request's outcome to the SearchPresenter's view: showResult gets the whole
 * response, and showError gets the failure's message.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.evsalia.secretchat.bean.response.SearchResponse;

import io.reactivex.disposables.Disposable;

/**
 * Receives a search: loading while it runs, then the result or the error message.
 */
public class SearchObserver extends ApiCallback<SearchResponse> {
    private final SearchPresenter presenter;

    public SearchObserver(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    public void onSuccess(SearchResponse response) {
        presenter.getView().showResult(response);
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showError(e.message);
    }
}
