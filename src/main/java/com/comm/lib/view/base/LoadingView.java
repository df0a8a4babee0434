package com.comm.lib.view.base;

import android.support.annotation.StringRes;

/**
 * A screen that can show a blocking loading message.
 */
public interface LoadingView {

    void showLoading(@StringRes int message);

    void hideLoading();
}
