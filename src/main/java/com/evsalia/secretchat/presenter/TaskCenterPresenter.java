/*
 * Holds the task center's two WeChat callbacks on a UserService-backed presenter. One receives the
 * config, the other the user info returned after binding an account. Each uses its own loading and
 * error calls on the view (showLoading/showError versus showBindLoading/showBindError), so the
 * screen can tell which request a state belongs to.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.helper.PreferenceHelper;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.bean.response.WxConfigResponse;
import com.evsalia.secretchat.contract.TaskCenterContract;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.model.UserService;

import io.reactivex.disposables.Disposable;

public class TaskCenterPresenter extends BasePresenter<UserService, TaskCenterContract.View2> {

    public TaskCenterPresenter() {
        model = new UserService();
    }

    /**
     * Stores the WeChat app id, then hands it to the screen.
     */
    public static class TaskCenterWxConfigSubscriber extends ApiCallback<WxConfigResponse> {
        private final TaskCenterPresenter presenter;

        public TaskCenterWxConfigSubscriber(TaskCenterPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showLoading();
        }

        @Override
        public void onSuccess(WxConfigResponse response) {
            // The id is saved under the WECHAT_APPID key before the view is told, so any code
            // reading that preference from onWxAppIdLoaded already sees the new value.
            PreferenceHelper.Holder.getInstance().putString("WECHAT_APPID", response.getAppId());
            presenter.getView().onWxAppIdLoaded(response.getAppId());
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showError(e.message);
        }
    }

    /**
     * The bound account answers with the user's info, which becomes the session user.
     */
    public static class TaskCenterBindWxSubscriber extends ApiCallback<UserInfoBean> {
        private final TaskCenterPresenter presenter;

        public TaskCenterBindWxSubscriber(TaskCenterPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.getView().showBindLoading();
        }

        @Override
        public void onSuccess(UserInfoBean userInfo) {
            AppHolder session = AppHolder.SessionHolder.getInstance();
            session.userInfo = userInfo;
            // Refresh runs after the new user is set, and both happen before onBindWxSuccess, so
            // the screen sees the bound account.
            session.refresh();
            presenter.getView().onBindWxSuccess();
        }

        @Override
        public void onFailure(ApiException e) {
            presenter.getView().showBindError(e.message);
        }
    }
}
