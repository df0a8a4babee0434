/*
 * Runs each step of completing a new profile, and every step ends in a view callback. The view
 * serves both as the Context and as the LifecycleProvider, so it must be both. Registration goes
 * through saveRegister, which either registers at once or first uploads the avatar. In the second
 * case HeadCallback puts the uploaded key into the request and then calls register. The location
 * listener reports the province and city of one fix and then stops listening.
 */
package com.evsalia.secretchat.presenter;

import android.content.Context;
import android.content.res.Resources;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.emums.MediaType;
import com.evsalia.secretchat.bean.other.ProvinceBean;
import com.evsalia.secretchat.bean.request.SaveRegRequest;
import com.evsalia.secretchat.bean.response.Media;
import com.evsalia.secretchat.bean.response.RandomNickNameBean;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.contract.PerfectInfoContract;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.model.LoginModel;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Profile completion of a new account: places, a random nickname and birthday, the located
 * place, the avatar upload and the registration.
 */
public class PerfectInfoPresenter extends BasePresenter<LoginModel, PerfectInfoContract.PerfectInfoView>
        implements TencentLocationListener {
    /**
     * Filled by initProvinces through ProvinceBean.load, together with cityList.
     */
    public List<ProvinceBean> provinceList = new ArrayList<>();
    public List<List<String>> cityList = new ArrayList<>();
    public TencentLocationRequest locationRequest;

    public PerfectInfoPresenter() {
        model = new LoginModel();
    }

    /**
     * A missing resource is reported through onProvinceLoadError. Any other exception from the
     * load is not caught here.
     */
    public void initProvinces() {
        try {
            ProvinceBean.load((Context) getView(), provinceList, cityList);
        } catch (Resources.NotFoundException e) {
            getView().onProvinceLoadError();
        }
    }

    public void loadRandomInfo(Gender gender) {
        model.api.getRandomNickname(gender).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new RandomInfoCallback(this));
    }

    /**
     * A picked avatar (a local file, once compressed) is uploaded first and sent as its media key.
     */
    public void saveRegister(SaveRegRequest request, String loginType, File avatar) {
        // The upload runs only when a file is given and the request's avatar is still local. A
        // null file, a null avatar or an avatar that is not local registers at once, with the
        // request as it stands.
        if (avatar == null || request.getAvatar() == null || !request.getAvatar().isLocal()) {
            register(request);
            return;
        }
        // Sent as a multipart form field named file, typed image/jpeg, with the file's own name as
        // its filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", avatar.getName(),
                RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), avatar));
        // HeadCallback calls register only after this upload succeeds, so on this path the request
        // never goes out still holding the local avatar.
        model.api.upload(part).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new HeadCallback(this, request));
    }

    /**
     * Package-private so that HeadCallback can call it once the avatar upload is done.
     */
    void register(SaveRegRequest request) {
        model.api.saveRegister(request).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(new RegisterCallback(this));
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Updates are removed first, so the listener acts on one fix only, even when that fix
        // failed.
        TencentLocationManager.getInstance((Context) getView()).removeUpdates(this);
        // On any other error code nothing is shown, and no further fix arrives because updates
        // were already removed.
        if (error == TencentLocation.ERROR_OK) {
            getView().onPlaceReady(location.getProvince(), location.getCity());
        }
    }

    /**
     * Required by TencentLocationListener; status changes are ignored.
     */
    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }

    public static class RandomInfoCallback extends ApiCallback<RandomNickNameBean> {
        private final PerfectInfoPresenter presenter;

        RandomInfoCallback(PerfectInfoPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * No loading state is shown for the random info.
         */
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(RandomNickNameBean data) {
            presenter.getView().onRandomInfoLoaded(data);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showError(e.message);
        }
    }

    public static class HeadCallback extends ApiCallback<Media> {
        private final PerfectInfoPresenter presenter;
        private final SaveRegRequest request;

        HeadCallback(PerfectInfoPresenter presenter, SaveRegRequest request) {
            this.presenter = presenter;
            this.request = request;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showUploadingHead();
        }

        @Override
        public void onSuccess(Media uploaded) {
            // The local avatar is replaced by a media holding the server's key, typed as an image,
            // before the same request object is registered.
            request.setAvatar(new Media(uploaded.getKey(), MediaType.IMAGE));
            presenter.register(request);
        }

        @Override
        public void onFailure(ApiException e) {
            // Registration is not attempted when the avatar upload fails.
            presenter.getView().onHeadUploadError(e.message);
        }
    }

    /**
     * Receives the new account and saves it as the session.
     */
    public static class RegisterCallback extends ApiCallback<UserInfoBean> {
        private final PerfectInfoPresenter presenter;

        RegisterCallback(PerfectInfoPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(UserInfoBean user) {
            // The session is stored and refreshed before the view hears of success, so anything
            // the view opens next finds the new account in AppHolder.
            AppHolder session = AppHolder.SessionHolder.getInstance();
            session.userInfo = user;
            session.refresh();
            presenter.getView().onRegisterSuccess(user);
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showError(e.message);
        }
    }
}
