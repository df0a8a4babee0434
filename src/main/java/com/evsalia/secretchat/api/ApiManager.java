package com.evsalia.secretchat.api;

import com.comm.lib.bean.ApiResult;
import com.comm.lib.net.rx.RxUtils;
import com.evsalia.secretchat.bean.emums.LockscreenAction;
import com.evsalia.secretchat.bean.request.CallHangUpRequest;
import com.evsalia.secretchat.bean.request.LockscreenRequest;
import com.evsalia.secretchat.bean.response.UserDetailResponse;
import com.evsalia.secretchat.net.NetworkHelper;

import io.reactivex.functions.Consumer;

/**
 * The server calls of the screens without a presenter (call screen, match dialog, lock-screen
 * receiver).
 */
public class ApiManager {
    public SAPI apiService = NetworkHelper.Holder.getInstance().create(SAPI.class);
    private final LockScreenHelper lockScreenHelper = new LockScreenHelper();

    public static class Holder {
        private static final ApiManager INSTANCE = new ApiManager();

        public static ApiManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The user's public info; onResult gets the envelope on the main thread, failures are dropped.
     */
    public void fetchUserInfo(String uid, Consumer<ApiResult<UserDetailResponse>> onResult) {
        apiService.getChatUser(uid).compose(RxUtils.rxSchedulerHelper())
                .filter(ApiResult::isSuccess)
                .subscribe(onResult::accept, e -> { });
    }

    public LockScreenHelper getLockScreenHelper() {
        return lockScreenHelper;
    }

    /**
     * Reports of lock-screen events; nothing waits for the answers.
     */
    public class LockScreenHelper {

        public void reportCallEnded(String callId) {
            apiService.reportCallEnd(new CallHangUpRequest(callId)).compose(RxUtils.rxSchedulerHelper())
                    .subscribe(r -> { }, e -> { });
        }

        public void logAction(LockscreenAction action) {
            apiService.lockscreen(new LockscreenRequest(action)).compose(RxUtils.rxSchedulerHelper())
                    .subscribe(r -> { }, e -> { });
        }
    }
}
