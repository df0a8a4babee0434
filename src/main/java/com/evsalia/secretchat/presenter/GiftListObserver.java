package com.evsalia.secretchat.presenter;

import android.view.View;

import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.evsalia.secretchat.bean.response.GiftListResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The gift list for the chat screen: the tapped view is off while it loads; the first gift comes
 * preselected and the list is kept for later taps.
 */
public class GiftListObserver extends ApiCallback<List<GiftListResponse>> {
    private final GiftPresenter presenter;
    private final View view;

    public GiftListObserver(GiftPresenter presenter, View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getView().disableView(view);
    }

    @Override
    public void onSuccess(List<GiftListResponse> gifts) {
        if (!gifts.isEmpty()) {
            gifts.get(0).setSelected(true);
        }
        presenter.cachedGifts = gifts;
        presenter.getView().showGiftDialog(view, gifts);
    }

    @Override
    public void onFailure(ApiException e) {
        presenter.getView().showError(view, e.message);
    }
}
