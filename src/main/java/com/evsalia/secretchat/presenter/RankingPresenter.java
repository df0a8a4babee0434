/*
 * Loads one ranking list per call and hands it to the view tagged with its RankType. The anchor
 * flag and the RankType go to the server unchanged. RankingCallback keeps the type so that the
 * view can tell which list an answer belongs to when several are loaded.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.emums.RankType;
import com.evsalia.secretchat.bean.response.RankingUser;
import com.evsalia.secretchat.contract.RankingContract;
import com.evsalia.secretchat.model.UserService;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The ranking pages: anchors by coins received or the rich by coins spent, this month or in total.
 */
public class RankingPresenter extends BasePresenter<UserService, RankingContract.ListView> {

    public RankingPresenter() {
        model = new UserService();
    }

    public void loadRanking(boolean anchor, RankType type) {
        // The view is cast to LifecycleProvider for the lifecycle binding, so it must implement
        // that interface.
        model.api.getRanking(anchor, type)
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new RankingCallback(this, type));
    }

    public static class RankingCallback extends ApiCallback<List<RankingUser>> {
        private final RankingPresenter presenter;
        /**
         * Carried over from loadRanking, so that each answer is shown under its own type.
         */
        private final RankType type;

        public RankingCallback(RankingPresenter presenter, RankType type) {
            this.presenter = presenter;
            this.type = type;
        }

        /**
         * No loading state is shown for a ranking load.
         */
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(List<RankingUser> list) {
            presenter.getView().showRanking(type, list);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showError(e.message);
        }
    }
}
