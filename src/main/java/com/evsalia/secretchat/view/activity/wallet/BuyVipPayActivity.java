package com.evsalia.secretchat.view.activity.wallet;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.utils.ScreenUtils;
import com.comm.lib.utils.ThreadUtils;
import com.comm.lib.utils.ToastUtils;
import com.comm.lib.validate.runner.AsyncRunner;
import com.comm.lib.validate.rule.EditTextChecker;
import com.comm.lib.view.base.LibActivity;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.util.AppHolder;
import com.evsalia.secretchat.util.DialogHelper;
import com.evsalia.secretchat.contract.BuyVipPayContract;
import com.evsalia.secretchat.bean.emums.PayEntry;
import com.evsalia.secretchat.bean.request.AlipayResult;
import com.evsalia.secretchat.bean.request.PayRequest;
import com.evsalia.secretchat.bean.rxbus.PaySuccessEvent;
import com.evsalia.secretchat.model.PayModel;
import com.evsalia.secretchat.presenter.BuyVipPayPresenter;
import com.evsalia.secretchat.presenter.BuyVipPayPresenter$1;
import com.evsalia.secretchat.presenter.BuyVipPayPresenter$2;
import com.evsalia.secretchat.hybrid.WebLauncher;
import com.evsalia.secretchat.view.widget.dialog.AddressPickerDialog;
import com.evsalia.secretchat.view.widget.dialog.AibeiPayHintDialog;

/**
 * 充值
 */
public class BuyVipPayActivity extends LibActivity implements BuyVipPayContract.BuyVipPayView {
    @BindView(R.id.buyvippay_backdes)
    TextView buyvippayBackdes;
    @BindView(R.id.buyvippay_amount)
    TextView buyvippayAmount;
    @BindView(R.id.buyvippay_srevice)
    TextView buyvippayService;
    @BindView(R.id.buyvippay_telphone)
    EditText buyvippayTelphone;
    @BindView(R.id.buyvippay_telphone_parent)
    LinearLayout buyvippayTelphoneParent;
    @BindView(R.id.buyvippay_alipay_des)
    TextView buyvippayAlipayDes;
    @BindView(R.id.buyvippay_alipay)
    LinearLayout buyvippayAlipay;
    @BindView(R.id.buyvippay_wechat_des)
    TextView buyvippayWechatDes;
    @BindView(R.id.buyvippay_wechat)
    LinearLayout buyvippayWechat;
    private String title, serviceName, amount, pid;
    private boolean showAlipay, showWeixin, telephoneFee;
    private String alipayDesc, weixinDesc;
    private PayRequest payRequest = new PayRequest();
    private PayEntry payEntry;

    @Override
    public final BasePresenter createPresenter() {
        return new BuyVipPayPresenter();
    }

    @Override
    public final void initData() {
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        serviceName = bundle.getString("service");
        amount = bundle.getString("amount");
        pid = bundle.getString("pid");
        showAlipay = bundle.getBoolean("showAlipay");
        showWeixin = bundle.getBoolean("showWeixin");
        telephoneFee = bundle.getBoolean("telephoneFee");
        alipayDesc = bundle.getString("alipayDesc");
        weixinDesc = bundle.getString("weixinDesc");
        payEntry = (PayEntry) bundle.getSerializable("pay_entity");

        payRequest.setPid(pid);
        payRequest.setUid(AppHolder.SessionHolder.getInstance().user.getId());
        payRequest.setPayEntry(payEntry);

        //标题
        setTitleText(title);
        //填充数据
        buyvippayTelphoneParent.setVisibility(telephoneFee ? View.VISIBLE : View.GONE);
        buyvippayService.setText(serviceName);
        buyvippayAmount.setText(amount);
        buyvippayAlipay.setVisibility(showAlipay ? View.VISIBLE : View.GONE);
        buyvippayWechat.setVisibility(showWeixin ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(alipayDesc))
            buyvippayAlipayDes.setText(alipayDesc);
        if (!TextUtils.isEmpty(weixinDesc))
            buyvippayWechatDes.setText(weixinDesc);
        buyvippayBackdes.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_buyvippay;
    }

    @Override
    public final void initListeners() {
        EventBus.subscribe(this, PaySuccessEvent.class, event -> onPaySuccess(event));
    }

    private void onPaySuccess(PaySuccessEvent event) throws Exception {
        finish();
    }

    @OnClick({R.id.buyvippay_backdes, R.id.buyvippay_alipay, R.id.buyvippay_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buyvippay_backdes:
                launch(BackDesActivity.class);
                break;
            case R.id.buyvippay_alipay:
                AsyncRunner.run(() -> prepareAlipayTel(), flag -> payByAlipay(flag));
                break;
            case R.id.buyvippay_wechat:
                AsyncRunner.run(() -> prepareWechatTel(), flag -> payByWechat(flag));
                break;
        }
    }

    private void prepareAlipayTel() throws Exception {
        if (!TextUtils.isEmpty(buyvippayTelphone.getText().toString().trim())) {
            EditTextChecker.of(buyvippayTelphone).checkPhone(R.string.error_phone_invalid);
            payRequest.setTargetTel(buyvippayTelphone.getText().toString().trim());
        } else {
            payRequest.setTargetTel(null);
        }
    }

    private void payByAlipay(Boolean aBoolean) throws Exception {
        BuyVipPayPresenter presenter = (BuyVipPayPresenter) this.presenter;
        ((PayModel) presenter.model).payApi.alipay(payRequest).a(RxUtils.bindLifecycle((com.m.a.a_2) presenter.getView()))
                .c(new BuyVipPayPresenter$1(presenter));
    }

    private void prepareWechatTel() throws Exception {
        if (!TextUtils.isEmpty(buyvippayTelphone.getText().toString().trim())) {
            EditTextChecker.of(buyvippayTelphone).checkPhone(R.string.error_phone_invalid);
            payRequest.setTargetTel(buyvippayTelphone.getText().toString().trim());
        } else {
            payRequest.setTargetTel(null);
        }
    }

    private void payByWechat(Boolean aBoolean) throws Exception {
        BuyVipPayPresenter presenter = (BuyVipPayPresenter) this.presenter;
        ((PayModel) presenter.model).payApi.wxpay(payRequest).a(RxUtils.bindLifecycle((com.m.a.a_2) presenter.getView()))
                .c(new BuyVipPayPresenter$2(presenter));
    }

    @Override
    public void showLoading() {
        showProgress(R.string.waitting);
    }

    @Override
    public void showError(String msg) {
        hideProgress();
        DialogHelper.closeLoading();
        ToastUtils.show(BuyVipPayActivity.this, msg);
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    @Override
    public void showPayResult(AlipayResult.AlipayType alipayType, String alipayInfo) {
        DialogHelper.closeLoading();
        ToastUtils.show(this, alipayInfo);
        if (alipayType == AlipayResult.AlipayType.ALIPAY_AIBEI) {
            DialogHelper.closeAll();
            AibeiPayHintDialog aibeiPayHintDialog = new AibeiPayHintDialog(this);
            WindowManager.LayoutParams params = aibeiPayHintDialog.getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ScreenUtils.dp2px(this, 270);
            aibeiPayHintDialog.getWindow().setAttributes(params);
            aibeiPayHintDialog.setCancelable(true);
            aibeiPayHintDialog.setCanceledOnTouchOutside(false);
            aibeiPayHintDialog.show();
        }
    }

    @Override
    public void showPaySuccess() {
        DialogHelper.closeLoading();
        ToastUtils.showRes(this, R.string.pay_success);
        EventBus.post(new PaySuccessEvent());
    }

    @Override
    public void openPayUrl(String s) {
        WebLauncher.open(this, getString(R.string.pay), s);
        finish();
    }

    @Override
    public void showPluginNotInstalled(final String url) {
        DialogHelper.getInstance().showConfirm(this, getString(R.string.hint), getString(R.string.title_plugin_not_install), getString(R.string.install), (View view) -> installPlugin(url, view));
    }

    private void installPlugin(String url, View view) {
        ((BuyVipPayPresenter) presenter).dj(url);
    }

    @Override
    public void showPluginNeedUpdate(final String url) {
        DialogHelper.getInstance().showConfirm(this, getString(R.string.hint),
                getString(R.string.title_plugin_need_update), getString(R.string.install), (View view) -> updatePlugin(url, view));
    }

    private void updatePlugin(String url, View view) {
        ((BuyVipPayPresenter) presenter).dj(url);
    }

    private void showPluginDownloading() {
        showProgress(R.string.plugin_downing);
    }

    @Override
    public void onDownloadStart() {
        ThreadUtils.mainHandler().post(() -> showPluginDownloading());
    }

    @Override
    public void showToast(String toast) {
        DialogHelper.closeLoading();
        ToastUtils.show(this, toast);
    }

    private void hideLoading() {
        hideProgress();
    }

    @Override
    public void onDownloadFinish() {
        ThreadUtils.mainHandler().post(() -> hideLoading());
    }

    @Override
    public final void onBack() {
        DialogHelper.closeAll();
        AddressPickerDialog.show(this);
    }
}
