/*
 * Loads dating posts, applies to one, lists the recommended themes of a dating type and toggles
 * interest in a theme, all through HomeModel's api with ResponseTransformer and the view's
 * lifecycle. The view is typed Object. DatingsCallback and ApplyCallback cast it to DatingView;
 * ThemesCallback and InterestCallback cast it to ThemeView. The cast happens when each result
 * arrives, not when the call is made. None of the callbacks shows a loading state, so the view
 * handles that itself.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.emums.DatingType;
import com.evsalia.secretchat.bean.request.DatingApplyRequest;
import com.evsalia.secretchat.bean.request.DatingRequest;
import com.evsalia.secretchat.bean.request.RecommendThemeRequest;
import com.evsalia.secretchat.bean.response.DatingBean;
import com.evsalia.secretchat.bean.response.RecommendTheme;
import com.evsalia.secretchat.contract.HomeContract;
import com.evsalia.secretchat.model.HomeModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Dating posts (list and apply) and the recommended themes of a dating type. The view is a
 * HomeContract.DatingView or a HomeContract.ThemeView.
 */
public class DatingPresenter extends BasePresenter<HomeModel, Object> {

    public DatingPresenter() {
        model = new HomeModel();
    }

    /**
     * Loads the request's page; the first page replaces the list.
     */
    public void loadDatings(DatingRequest request) {
        // refresh is taken from the request's page: page 1 passes true, so the view replaces its
        // list, and any other page passes false.
        model.api.getDatings(request).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new DatingsCallback(this, request.getPage() == 1));
    }

    public void apply(String appointmentId) {
        // Only the appointment id is sent, and onApplied receives no data, so the view must keep
        // track of which post it applied to.
        model.api.applyDating(new DatingApplyRequest(appointmentId)).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ApplyCallback(this));
    }

    public void loadThemes(DatingType type) {
        // The dating type is wrapped in a RecommendThemeRequest. The whole theme list comes back
        // in one answer, with no paging.
        model.api.getRecommendThemes(new RecommendThemeRequest(type)).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ThemesCallback(this));
    }

    /**
     * Likes the theme at the position, or takes the like back.
     */
    public void interest(int position, String themeId) {
        // The position is not sent to the server. The callback keeps it so that the server's
        // updated theme replaces the one shown at that index.
        model.api.interestTheme(themeId).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new InterestCallback(this, position));
    }

    public static class DatingsCallback extends ApiCallback<List<DatingBean>> {
        private final DatingPresenter presenter;
        /**
         * True only when the request was for page 1.
         */
        private final boolean refresh;

        public DatingsCallback(DatingPresenter presenter, boolean refresh) {
            this.presenter = presenter;
            this.refresh = refresh;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(List<DatingBean> datings) {
            ((HomeContract.DatingView) presenter.getView()).showDatings(datings, refresh);
        }

        @Override
        public void onFailure(ApiException e) {
            ((HomeContract.DatingView) presenter.getView()).showError(e.message);
        }
    }

    public static class ApplyCallback extends ApiCallback<Object> {
        private final DatingPresenter presenter;

        public ApplyCallback(DatingPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(Object data) {
            ((HomeContract.DatingView) presenter.getView()).onApplied();
        }

        /**
         * Apply failures and list failures both go to showError, so the view shows them the same
         * way.
         */
        @Override
        public void onFailure(ApiException e) {
            ((HomeContract.DatingView) presenter.getView()).showError(e.message);
        }
    }

    public static class ThemesCallback extends ApiCallback<List<RecommendTheme>> {
        private final DatingPresenter presenter;

        public ThemesCallback(DatingPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(List<RecommendTheme> themes) {
            ((HomeContract.ThemeView) presenter.getView()).showThemes(themes);
        }

        @Override
        public void onFailure(ApiException e) {
            ((HomeContract.ThemeView) presenter.getView()).showError(e.message);
        }
    }

    public static class InterestCallback extends ApiCallback<RecommendTheme> {
        private final DatingPresenter presenter;
        /**
         * The index captured at call time and handed back unchanged with the answer.
         */
        private final int position;

        public InterestCallback(DatingPresenter presenter, int position) {
            this.presenter = presenter;
            this.position = position;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(RecommendTheme theme) {
            ((HomeContract.ThemeView) presenter.getView()).showTheme(position, theme);
        }

        @Override
        public void onFailure(ApiException e) {
            ((HomeContract.ThemeView) presenter.getView()).showError(e.message);
        }
    }
}
