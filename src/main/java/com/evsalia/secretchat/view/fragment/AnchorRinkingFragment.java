/*
 * Supplies the ranking with an anchor list adapter per RankType and routes its child clicks. A
 * click on the head opens PersonHomeActivity with the user's id under "uid". Any other child click
 * sends a follow request for that user, and on success asks the presenter for both the MONTH and
 * the ALL rankings again.
 */
package com.evsalia.secretchat.view.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.emums.RankType;
import com.evsalia.secretchat.bean.response.RankingUser;
import com.evsalia.secretchat.view.activity.user.PersonHomeActivity;
import com.evsalia.secretchat.view.adapter.AnchorRinkingSubAdapter;

/**
 * The anchor ranking: anchors by coins received; the head opens the anchor's home page, follow
 * toggles the follow and reloads both lists.
 */
public class AnchorRinkingFragment extends RichRinkingFragment {

    @Override
    BaseQuickAdapter adapter(RankType type) {
        AnchorRinkingSubAdapter adapter = new AnchorRinkingSubAdapter(type);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            RankingUser user = (RankingUser) a.getData().get(position);
            if (view.getId() == R.id.item_ranking_anchor_head) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", user.getUser().getId());
                openActivity(PersonHomeActivity.class, bundle);
            } else {
                presenter.model.api.follow(user.getUser().getId())
                        .compose(new ResponseTransformer<>())
                        .compose(RxUtils.bindLifecycle(this))
                        .subscribe(following -> {
                            // The response value is not read; the reloads run only on success, and
                            // a failure shows its message instead.
                            presenter.loadRanking(true, RankType.MONTH);
                            presenter.loadRanking(true, RankType.ALL);
                        }, e -> showError(e.getMessage()));
            }
        });
        return adapter;
    }

    @Override
    boolean anchor() {
        return true;
    }
}
