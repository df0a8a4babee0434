/*
 * Base fragment tying a page's layout, bound views and presenter to the fragment lifecycle.
 * onCreateView builds the view and presenter; onActivityCreated, or a later
 * setUserVisibleHint(true), calls dispatchVisible, which runs initData once per view and then
 * onVisible. onDestroyView unbinds, detaches the presenter, drops the page's EventBus
 * subscriptions and rearms initData for the next view.
 */
package com.comm.lib.view.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.comm.lib.event.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the pages: inflates getLayoutId() and binds it, creates the presenter and attaches
 * this page as its view. initData runs once the first time the page is seen, onVisible every
 * time it becomes visible (also as a ViewPager page).
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment {

    /**
     * Null when a subclass keeps the default createPresenter.
     */
    protected P presenter;
    private Unbinder unbinder;
    /**
     * The bundle from onActivityCreated, kept so an initData deferred until the page is first seen
     * still receives it.
     */
    private Bundle savedState;
    /**
     * True once initData has run for the current view.
     */
    private boolean initialized;

    public abstract int getLayoutId();

    public P createPresenter() {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Created with each view, so a page whose view is rebuilt gets a fresh presenter.
        presenter = createPresenter();
        if (presenter != null) {
            // Unchecked because P's view type is unknown here; the fragment itself becomes the
            // view.
            presenter.attachView(this);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        savedState = savedInstanceState;
        // The hint is true by default, so a fragment outside a ViewPager dispatches here; a
        // ViewPager page that is not current waits for setUserVisibleHint.
        if (getUserVisibleHint()) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager may set the hint before the view exists; then onActivityCreated dispatches
        // later instead, so set-up never runs without views.
        if (isVisibleToUser && getView() != null) {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        if (!initialized) {
            initialized = true;
            initData(savedState);
        }
        // Runs on every dispatch, after initData on the first.
        onVisible();
    }

    /**
     * One-time set-up of a new view, when the page is first seen.
     */
    public void initData(Bundle savedInstanceState) {
    }

    public void onVisible() {
    }

    public void openActivity(Class<? extends Activity> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<? extends Activity> cls, Bundle extras) {
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void showLoading(@StringRes int message) {
        // Only forwards when the host activity implements LoadingView; otherwise nothing is shown.
        if (getActivity() instanceof LoadingView) {
            ((LoadingView) getActivity()).showLoading(message);
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof LoadingView) {
            ((LoadingView) getActivity()).hideLoading();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so a recreated view gets initData again.
        initialized = false;
        // Requires that onCreateView ran and set the unbinder.
        unbinder.unbind();
        if (presenter != null) {
            presenter.detachView();
        }
        // Drops every subscription that used this fragment as owner.
        EventBus.unsubscribe(this);
    }
}
