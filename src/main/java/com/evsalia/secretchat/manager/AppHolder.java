package com.evsalia.secretchat.manager;

import com.comm.lib.helper.PreferenceHelper;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.google.gson.Gson;

/**
 * The session: the logged-in user, kept in the preferences under "USER" as JSON (SApplication
 * restores it at start).
 */
public class AppHolder {
    public UserInfoBean userInfo;
    public Gson gson = new Gson();

    public static class SessionHolder {
        private static final AppHolder INSTANCE = new AppHolder();

        public static AppHolder getInstance() {
            return INSTANCE;
        }
    }

    public boolean isLoggedIn() {
        return userInfo != null && userInfo.getToken() != null;
    }

    /**
     * Saves the current user, e.g. after a login or a change of role.
     */
    public void refresh() {
        PreferenceHelper.Holder.getInstance().putString("USER", gson.toJson(userInfo));
    }

    public void logout() {
        userInfo = null;
        PreferenceHelper.Holder.getInstance().putString("USER", null);
    }
}
