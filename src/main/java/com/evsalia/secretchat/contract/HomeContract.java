/*
 * Each home tab view gets a list with a refresh flag, or an error message.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.DatingBean;
import com.evsalia.secretchat.bean.response.HomeUserResponse;
import com.evsalia.secretchat.bean.response.RecommendTheme;

import java.util.List;

/**
 * The views of the home tabs: user lists, dating posts and dating themes.
 */
public interface HomeContract {

    interface UserListView {
        void showUsers(List<HomeUserResponse> users, boolean refresh);

        void showError(String message);
    }

    interface DatingView {
        void showDatings(List<DatingBean> datings, boolean refresh);

        /**
         * Signals a finished apply action and carries no data back.
         */
        void onApplied();

        void showError(String message);
    }

    interface ThemeView {
        void showThemes(List<RecommendTheme> themes);

        /**
         * Replaces a single theme at a position, while showThemes gives the whole list.
         */
        void showTheme(int position, RecommendTheme theme);

        void showError(String message);
    }
}
