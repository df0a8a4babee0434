/*
 * Holds the user-info model and the shared callback that turns a fresh UserInfoBean into the
 * session user. MineAnchorPresenter's switch subscribers reuse that callback unchanged. No request
 * method is declared here.
 */
package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.contract.UserContract;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.model.UserService;

import io.reactivex.disposables.Disposable;

public class MinePresenter extends BasePresenter<UserService, UserContract.UserInfoView> {

    public MinePresenter() {
        model = new UserService();
    }

    /**
     * Receives the user's info: it becomes the session user, then the page shows it.
     */
    public static class UserInfoSubscriber extends ApiCallback<UserInfoBean> {
        private final MinePresenter presenter;

        public UserInfoSubscriber(MinePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(UserInfoBean userInfo) {
            AppHolder session = AppHolder.SessionHolder.getInstance();
            session.userInfo = userInfo;
            // The session is replaced and refreshed before the view is told, so anything the view
            // reads from the session already sees the new info.
            session.refresh();
            presenter.getView().showUserInfo(userInfo);
        }

        @Override
        public void onFailure(ApiException e) {
            // A failure leaves the session user as it was and only shows the message.
            presenter.getView().showMessage(e.message);
        }
    }
}
