package com.evsalia.secretchat.view.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.comm.lib.event.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.LoadingView;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.DialogHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: a title bar (shown once a title or an action is set) above the layout of
 * getLayoutId(), ButterKnife binding, the presenter attached to this view, and the hooks initData
 * then initListeners. On destroy the presenter is detached, EventBus subscriptions of this screen
 * are dropped and the loading dialog is closed.
 */
public abstract class BaseActivity2<P extends BasePresenter> extends RxAppCompatActivity implements LoadingView {
    protected P presenter;
    protected ImageView actionImage;
    private View titleBar;
    private TextView titleText;
    private TextView rightText;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 means no content view (the WeChat entries only relay an intent)
        if (getLayoutId() != 0) {
            setContentView(R.layout.activity_base);
            titleBar = findViewById(R.id.base_title_bar);
            titleText = findViewById(R.id.base_title);
            rightText = findViewById(R.id.base_right_text);
            actionImage = findViewById(R.id.base_action_image);
            findViewById(R.id.base_back).setOnClickListener(v -> goBack());
            ViewGroup content = findViewById(R.id.base_content);
            getLayoutInflater().inflate(getLayoutId(), content, true);
            unbinder = ButterKnife.bind(this);
        }
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initData();
        initListeners();
    }

    public abstract int getLayoutId();

    public P createPresenter() {
        return null;
    }

    public void initData() {
    }

    public void initListeners() {
    }

    /**
     * Back from the title bar and the back key; closes the screen unless overridden.
     */
    public void goBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * A screen that sets a title shows the title bar.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleText != null) {
            titleText.setText(title);
            titleBar.setVisibility(View.VISIBLE);
        }
    }

    public void setRightButton(@StringRes int text, View.OnClickListener listener) {
        setRightButton(getString(text), listener);
    }

    public void setRightButton(CharSequence text, View.OnClickListener listener) {
        titleBar.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(text);
        rightText.setOnClickListener(listener);
    }

    public void setActionImage(@DrawableRes int image, View.OnClickListener listener) {
        titleBar.setVisibility(View.VISIBLE);
        actionImage.setVisibility(View.VISIBLE);
        actionImage.setImageResource(image);
        actionImage.setOnClickListener(listener);
    }

    @Override
    public void showLoading(@StringRes int message) {
        DialogHelper.showLoading(this, getString(message));
    }

    @Override
    public void hideLoading() {
        DialogHelper.dismissDialog();
    }

    public void openActivity(Class<?> target) {
        openActivity(target, null);
    }

    public void openActivity(Class<?> target, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void openActivityForResult(Class<?> target, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        EventBus.unsubscribe(this);
        DialogHelper.dismissDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Shows the screen as a floating window over the one below; call before super.onCreate.
     */
    protected void prepareFloatWindow() {
        setTheme(R.style.ACPLDialog);
    }
}
