/*
 * Task center screen: it shows whether a phone is bound, opens phone binding and check-in screens,
 * and binds a WeChat account. WeChat binding runs in two steps. A tap on the WeChat row gets the
 * app id, either stored under WECHAT_APPID or fetched with wxConfig, and onWxAppIdLoaded then
 * starts WeChat auth. The auth result comes back as a WeChatLoginEvent on EventBus, subscribed in
 * initListeners, and bindWeChat sends its code to bindWx.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.event.EventBus;
import com.comm.lib.helper.PreferenceHelper;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.util.ToastUtils;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.helper.WeChatHelper;
import com.evsalia.secretchat.contract.TaskCenterContract;
import com.evsalia.secretchat.bean.request.BaseRequest;
import com.evsalia.secretchat.bean.request.LoginWxRequest;
import com.evsalia.secretchat.bean.rxbus.WeChatLoginEvent;
import com.evsalia.secretchat.model.UserService;
import com.evsalia.secretchat.presenter.TaskCenterPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.comm.lib.network.transformer.ResponseTransformer;

/**
 * 赚取积分
 */
public class TaskCenterActivity extends BaseActivity2 implements TaskCenterContract.View2 {

    @BindView(R.id.taskcenter_img)
    ImageView taskcenterImg;
    @BindView(R.id.taskcenter_getcoin)
    TextView taskcenterGetcoin;
    @BindView(R.id.taskcenter_bindphone)
    TextView taskcenterBindphone;
    @BindView(R.id.taskcenter_login_look)
    TextView taskcenterLoginLook;
    @BindView(R.id.taskcenter_phone)
    TextView taskcenterPhone;


    @Override public final int getLayoutId() {
        return R.layout.activity_taskcenter;
    }

    @Override public final BasePresenter createPresenter() {
        return new TaskCenterPresenter();
    }

    /**
     * Only the title is set here; the phone row is filled in onResume.
     */
    @Override public final void initData() {
        setTitle(R.string.taskcenter);
    }

    /**
     * The phone state is read in onResume rather than in initData, so the row is up to date when
     * returning from BindPhoneActivity.
     */
    @Override public void onResume() {
        super.onResume();
        String mobile = AppHolder.SessionHolder.getInstance().userInfo.getMobile();
        // isEmpty treats both a null and an empty mobile as not bound.
        if (!TextUtils.isEmpty(mobile)) {
            taskcenterBindphone.setText(R.string.binded);
            taskcenterPhone.setText(mobile);
        } else {
            taskcenterBindphone.setText(R.string.bind_rightnow);
            // An unbound account shows no number.
            taskcenterPhone.setText("");
        }
    }

    @Override public final void initListeners() {
        //微信返回
        EventBus.subscribe(this, WeChatLoginEvent.class, this::bindWeChat);
    }

    //微信登录接收信息
    private void bindWeChat(WeChatLoginEvent e) throws Exception {
        // Runs when the WeChat auth result arrives. The code from the event is paired with the app
        // id stored under WECHAT_APPID, or with an empty string when none is stored.
        TaskCenterPresenter presenter = (TaskCenterPresenter) this.presenter;
        String code = e.getCode();
        String appId = PreferenceHelper.Holder.getInstance().getString("WECHAT_APPID", "");
        UserService model = presenter.model;
        LoginWxRequest request = new LoginWxRequest(code, appId);
        // The bind request goes through the presenter's UserService api and is tied to the view
        // lifecycle; TaskCenterBindWxSubscriber handles the result.
        model.api.bindWx(request).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) presenter.getView()))
                .subscribe(new TaskCenterPresenter.TaskCenterBindWxSubscriber(presenter));
    }

    @OnClick({ R.id.taskcenter_img,
            R.id.taskcenter_getcoin,
            R.id.taskcenter_bindphone,
            R.id.taskcenter_bindwx,
            R.id.taskcenter_login_look
    }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.taskcenter_bindphone:

                // Once a mobile is bound, the row stays tappable but does nothing.
                if (TextUtils.isEmpty(AppHolder.SessionHolder.getInstance().userInfo.getMobile())) {
                    openActivity(BindPhoneActivity.class);
                }
                break;
            case R.id.taskcenter_login_look:

                openActivity(SignInActivity.class);
                break;
            case R.id.taskcenter_bindwx:
                // A stored openid means WeChat is already bound, so only a hint is shown.
                String openid = AppHolder.SessionHolder.getInstance().userInfo.getWxOpenid();
                if (TextUtils.isEmpty(openid)) {
                    TaskCenterPresenter presenter = (TaskCenterPresenter) this.presenter;
                    String appId = PreferenceHelper.Holder.getInstance().getString("WECHAT_APPID", "");
                    // With no stored app id, the id is fetched from wxConfig first and
                    // TaskCenterWxConfigSubscriber handles the reply; otherwise the stored id goes
                    // straight to onWxAppIdLoaded and the request is skipped.
                    if (TextUtils.isEmpty(appId)) {
                        presenter.model.api.wxConfig(new BaseRequest())
                                .compose(new ResponseTransformer<>())
                                .compose(RxUtils.bindLifecycle((LifecycleProvider) presenter.getView()))
                                .subscribe(new TaskCenterPresenter.TaskCenterWxConfigSubscriber(presenter));
                    } else {
                        presenter.getView().onWxAppIdLoaded(appId);
                    }
                } else {
                    DialogHelper.dismissDialog();
                    ToastUtils.show(this, R.string.hint_has_bindwx);
                }
                break;
            // This row only shows a coming-soon toast.
            case R.id.taskcenter_getcoin:
                DialogHelper.dismissDialog();
                ToastUtils.show(this, R.string.coming_soon);
                break;
            // Taps on the image are bound but do nothing.
            case R.id.taskcenter_img:

                break;
        }
    }

    @Override public final void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override public final void showError(String msg) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override public final void onWxAppIdLoaded(String appid) {
        // The loading dialog is hidden first, because this can follow the wxConfig request.
        hideLoading();
        // init must run with the app id before requestAuth.
        WeChatHelper.Instance.getInstance().init(this, appid);
        WeChatHelper.Instance.getInstance().requestAuth(this);
    }

    /**
     * Bind progress uses the same waiting dialog as showLoading.
     */
    @Override public final void showBindLoading() {
        showLoading(R.string.waitting);
    }

    @Override public final void showBindError(String msg) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    /**
     * Success refreshes no row here; the WeChat state is checked again from the session openid the
     * next time the row is tapped.
     */
    @Override public final void onBindWxSuccess() {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, R.string.bind_success);
    }
}
