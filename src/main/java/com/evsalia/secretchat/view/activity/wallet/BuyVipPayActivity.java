/*
 * Runs one payment attempt for a product chosen on BuyVipActivity. initData copies the extras,
 * builds a PayRequest from the pid, the session user's id and the PayEntry, and shows or hides the
 * Alipay row, the WeChat row and the phone field. Tapping a pay row sets the optional target phone
 * on that request and hands it to BuyVipPayPresenter.alipay or wxpay. The presenter then calls
 * back here to show progress, a result, a web payment page, a plugin install or update prompt, or
 * success. Success posts PaySuccessEvent, which closes this screen.
 */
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

import com.comm.lib.event.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.DensityUtils;
import com.comm.lib.util.HandlerUtils;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextRule;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.contract.BuyVipPayContract;
import com.evsalia.secretchat.bean.emums.PayEntry;
import com.evsalia.secretchat.bean.request.AlipayResult;
import com.evsalia.secretchat.bean.request.PayRequest;
import com.evsalia.secretchat.bean.rxbus.PaySuccessEvent;
import com.evsalia.secretchat.presenter.BuyVipPayPresenter;
import com.evsalia.secretchat.hybrid.WebLauncher;
import com.evsalia.secretchat.view.widget.dialog.AibeiPayHintDialog;
import com.evsalia.secretchat.view.base.BaseActivity2;

/**
 * 充值
 */
public class BuyVipPayActivity extends BaseActivity2 implements BuyVipPayContract.BuyVipPayView {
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
    /**
     * Copied once from the extras in initData. The keys match the ones BuyVipActivity puts in.
     */
    private String title, serviceName, amount, pid;
    private boolean showAlipay, showWeixin, telephoneFee;
    private String alipayDesc, weixinDesc;
    /**
     * One request is reused for every attempt. pid, uid and payEntry are set in initData, and
     * targetTel is rewritten before each attempt.
     */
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
        // This needs a logged-in session whose userInfo is set.
        payRequest.setUid(AppHolder.SessionHolder.getInstance().userInfo.getId());
        payRequest.setPayEntry(payEntry);

        //标题
        setTitle(title);
        //填充数据
        buyvippayTelphoneParent.setVisibility(telephoneFee ? View.VISIBLE : View.GONE);
        buyvippayService.setText(serviceName);
        buyvippayAmount.setText(amount);
        buyvippayAlipay.setVisibility(showAlipay ? View.VISIBLE : View.GONE);
        buyvippayWechat.setVisibility(showWeixin ? View.VISIBLE : View.GONE);
        // An empty description leaves the row's text from the layout as it is.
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
                openActivity(BackDesActivity.class);
                break;
            case R.id.buyvippay_alipay:
                // Each pay row runs its prepare step inside Validator.validate, and then the pay
                // step that sends the shared payRequest to the presenter.
                Validator.validate(() -> prepareAlipayTel(), flag -> payByAlipay(flag));
                break;
            case R.id.buyvippay_wechat:
                Validator.validate(() -> prepareWechatTel(), flag -> payByWechat(flag));
                break;
        }
    }

    private void prepareAlipayTel() throws Exception {
        // A blank field sets targetTel to null, so a number from an earlier attempt is not reused.
        // A filled field is trimmed and must pass the phone rule.
        if (!TextUtils.isEmpty(buyvippayTelphone.getText().toString().trim())) {
            TextRule.of(buyvippayTelphone).phone(R.string.error_phone_invalid);
            payRequest.setTargetTel(buyvippayTelphone.getText().toString().trim());
        } else {
            payRequest.setTargetTel(null);
        }
    }

    private void payByAlipay(Boolean isValid) throws Exception {
        ((BuyVipPayPresenter) presenter).alipay(payRequest);
    }

    private void prepareWechatTel() throws Exception {
        // This mirrors prepareAlipayTel, so keep the two in step when changing the phone handling.
        if (!TextUtils.isEmpty(buyvippayTelphone.getText().toString().trim())) {
            TextRule.of(buyvippayTelphone).phone(R.string.error_phone_invalid);
            payRequest.setTargetTel(buyvippayTelphone.getText().toString().trim());
        } else {
            payRequest.setTargetTel(null);
        }
    }

    private void payByWechat(Boolean isValid) throws Exception {
        ((BuyVipPayPresenter) presenter).wxpay(payRequest);
    }

    @Override
    public void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        ToastUtils.show(BuyVipPayActivity.this, msg);
    }

    @Override
    public void dismissProgress() {
        hideLoading();
    }

    @Override
    public void showPayResult(AlipayResult.AlipayType alipayType, String alipayInfo) {
        // The info text is always shown as a toast. For the ALIPAY_AIBEI type, a hint dialog 270dp
        // wide is also shown centered; it can be cancelled with back but not by touching outside
        // it.
        DialogHelper.dismissDialog();
        ToastUtils.show(this, alipayInfo);
        if (alipayType == AlipayResult.AlipayType.ALIPAY_AIBEI) {
            AibeiPayHintDialog aibeiPayHintDialog = new AibeiPayHintDialog(this);
            WindowManager.LayoutParams params = aibeiPayHintDialog.getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = DensityUtils.dp2px(this, 270);
            aibeiPayHintDialog.getWindow().setAttributes(params);
            aibeiPayHintDialog.setCancelable(true);
            aibeiPayHintDialog.setCanceledOnTouchOutside(false);
            aibeiPayHintDialog.show();
        }
    }

    @Override
    public void showPaySuccess() {
        DialogHelper.dismissDialog();
        ToastUtils.show(this, R.string.pay_success);
        // The event closes this screen and BuyVipActivity, since both subscribe to it in
        // initListeners.
        EventBus.post(new PaySuccessEvent());
    }

    @Override
    public void openPayUrl(String url) {
        // After the web payment page is opened, this screen finishes, so leaving that page does
        // not return here.
        WebLauncher.open(this, getString(R.string.pay), url);
        finish();
    }

    @Override
    public void showPluginNotInstalled(final String url) {
        // Confirming the dialog passes the url to the presenter's downloadPlugin. The update
        // prompt below does the same.
        DialogHelper.getInstance().showConfirm(this, getString(R.string.hint), getString(R.string.title_plugin_not_install), getString(R.string.install), (View view) -> installPlugin(url, view));
    }

    private void installPlugin(String url, View view) {
        ((BuyVipPayPresenter) presenter).downloadPlugin(url);
    }

    @Override
    public void showPluginNeedUpdate(final String url) {
        DialogHelper.getInstance().showConfirm(this, getString(R.string.hint),
                getString(R.string.title_plugin_need_update), getString(R.string.install), (View view) -> updatePlugin(url, view));
    }

    private void updatePlugin(String url, View view) {
        ((BuyVipPayPresenter) presenter).downloadPlugin(url);
    }

    private void showPluginDownloading() {
        showLoading(R.string.plugin_downing);
    }

    @Override
    public void onDownloadStart() {
        // Posting to the main handler makes sure the loading dialog is shown on the main thread,
        // whichever thread calls this. onDownloadFinish hides it the same way.
        HandlerUtils.getMainHandler().post(() -> showPluginDownloading());
    }

    @Override
    public void showToast(String toast) {
        DialogHelper.dismissDialog();
        ToastUtils.show(this, toast);
    }

    @Override
    public void onDownloadFinish() {
        HandlerUtils.getMainHandler().post(() -> hideLoading());
    }

    @Override
    public final void goBack() {
        // super.goBack is not called, so the screen closes only through the confirm button. Any
        // open dialog is dismissed before the prompt is shown.
        DialogHelper.dismissDialog();
        // leaving asks first; confirm gives up the payment
        DialogHelper.getInstance().showConfirm(this, getString(R.string.hint), getString(R.string.hint_give_up_pay),
                getString(R.string.discard), view -> finish());
    }
}
