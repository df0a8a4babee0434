/*
 * Edits the user's profile. It fills province and city pick lists from a local string array and
 * sends profile changes through UserInfoModel. ProfileCallback, also used by SentencePresenter,
 * puts the saved user into the session and refreshes it before telling the view.
 */
package com.evsalia.secretchat.presenter;

import android.content.Context;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.other.ProvinceBean;
import com.evsalia.secretchat.bean.request.ChangeProfileRequest;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.contract.SentenceContract;
import com.evsalia.secretchat.contract.UserInfoContract;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.model.UserInfoModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class UserInfoPresenter extends BasePresenter<UserInfoModel, UserInfoContract.UserInfoView> {
    /**
     * provinces and cities run in parallel: cities.get(i) holds the cities of provinces.get(i).
     */
    public List<ProvinceBean> provinces = new ArrayList<>();
    public List<List<String>> cities = new ArrayList<>();

    public UserInfoPresenter() {
        model = new UserInfoModel();
    }

    /**
     * Reads the local place list, one "province:city,city" item per province.
     */
    public void loadProvinces() {
        try {
            // The view must be a Context here to read resources. Neither list is cleared first, so
            // a second call appends another full copy.
            for (String item : ((Context) getView()).getResources().getStringArray(R.array.province_cities)) {
                String[] parts = item.split(":");
                provinces.add(new ProvinceBean(parts[0]));
                // For an item "P:C1,C2", provinces gets P and cities gets [C1, C2]. An item "P:"
                // splits into one part, so provinces has already gained P when parts[1] throws.
                // The catch then reports failure, and the two lists end one entry apart.
                cities.add(Arrays.asList(parts[1].split(",")));
            }
        } catch (RuntimeException e) {
            getView().onProvinceInitFailed();
        }
    }

    public void changeProfile(ChangeProfileRequest request) {
        model.api.changeProfile(request).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new ProfileCallback(this));
    }

    /**
     * The saved profile replaces the session user.
     */
    public static class ProfileCallback extends ApiCallback<UserInfoBean> {
        /**
         * Typed to any presenter whose view extends SentenceView, so this presenter's UserInfoView
         * also fits.
         */
        private final BasePresenter<?, ? extends SentenceContract.SentenceView> presenter;

        public ProfileCallback(BasePresenter<?, ? extends SentenceContract.SentenceView> presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showLoading();
        }

        @Override
        public void onSuccess(UserInfoBean user) {
            AppHolder session = AppHolder.SessionHolder.getInstance();
            session.userInfo = user;
            session.refresh();
            presenter.getView().onSaveSuccess();
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showError(e.message);
        }
    }
}
