// Plain stand-in for the RongCloud SDK: the user info cache, filled from the app's UserInfoProvider on a miss.
package io.rong.imkit.userInfoCache;

import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new ConcurrentHashMap<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private RongIM.UserInfoProvider provider;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(RongIM.UserInfoProvider provider) {
        this.provider = provider;
    }

    /** The cached user; on a miss null, while the provider is asked on a worker thread. */
    public UserInfo getUserInfo(String userId) {
        UserInfo user = userId == null ? null : cache.get(userId);
        if (user == null && userId != null && provider != null) {
            RongIM.UserInfoProvider p = provider;
            worker.execute(() -> {
                UserInfo found = p.getUserInfo(userId);
                if (found != null) new Handler(Looper.getMainLooper()).post(() -> setUserInfo(found));
            });
        }
        return user;
    }

    public void setUserInfo(UserInfo user) {
        cache.put(user.getUserId(), user);
        RongIMClient.changed();
    }
}
