/*
 * Shows the user's daily check-in data: a title with a rule button, the day count, a list of
 * entries and an invite button. The loaded response reaches onCheckInDetailLoaded, which fills the
 * views. showLoading and showError are the other View2 callbacks, and both result paths hide the
 * loading dialog. Both buttons open web pages through WebLauncher with a relative path.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.api.SAPI;
import com.evsalia.secretchat.contract.SignInContract;
import com.evsalia.secretchat.bean.response.DailyCheckInDetailResponse;
import com.evsalia.secretchat.net.NetworkHelper;
import com.evsalia.secretchat.presenter.SignInPresenter;
import com.evsalia.secretchat.hybrid.WebLauncher;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.adapter.SignInAdapter;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.util.ToastUtils;

/**
 * Daily check-in screen. It requests the check-in data once in initData and shows the day count
 * and the list.
 */
public class SignInActivity extends BaseActivity2 implements SignInContract.View2 {

    @BindView(R.id.signin_status)
    TextView signinStatus;
    @BindView(R.id.signin_day)
    TextView signinDay;
    @BindView(R.id.signin_recyclerview)
    RecyclerView signinRecyclerview;
    @BindView(R.id.signin_invite)
    Button signinInvite;



    /**
     * A new adapter is created for each loaded response instead of updating the old one.
     */
    private SignInAdapter signInAdapter;

    @Override public final int getLayoutId() {
        return R.layout.activity_signin;
    }

    @Override public final BasePresenter createPresenter() {
        return new SignInPresenter();
    }

    @Override public final void initData() {
        setTitle(R.string.signin_awards);

        // The right title button opens the points rule page.
        setRightButton(R.string.detail_rule, this::openRule);

        // The presenter's view is cast to LifecycleProvider below, so it must be this activity for
        // the lifecycle binding to work.
        SignInPresenter presenter = (SignInPresenter) this.presenter;
        // The request is tied to the view lifecycle through RxUtils.bindLifecycle, and
        // SignInDataSubscriber passes the result to the presenter.
        NetworkHelper.Holder.getInstance().create(SAPI.class).getSignInData()
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) presenter.getView()))
                .subscribe(new SignInPresenter.SignInDataSubscriber(presenter));
    }


    private void openRule(View view) {
        WebLauncher.open(this, null,"/web/v1/pointRule");
    }

    @OnClick({ R.id.signin_invite }) public void onViewClicked() {
        // The session token is inserted into the share page path through %s; a null token is
        // formatted as the text null.
        WebLauncher.open(this, null, String.format("/web/v1/share/index/%s", AppHolder.SessionHolder.getInstance().userInfo.getToken()));
    }

    @Override public final void showLoading() {
        showLoading(R.string.waitting);
    }

    /**
     * Hides both the base loading dialog and any DialogHelper dialog before showing the message.
     */
    @Override public final void showError(String msg) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override public final void onCheckInDetailLoaded(DailyCheckInDetailResponse response) {
        hideLoading();
        // Appending an empty string passes text to setText; an int argument would instead be read
        // as a string resource id.
        signinDay.setText(response.getDay()+"");
        signInAdapter = new SignInAdapter(response.getList());
        // The layout manager and adapter are set here, after the data arrives, so the list stays
        // empty until the first response.
        signinRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        signinRecyclerview.setAdapter(signInAdapter);
    }
}
