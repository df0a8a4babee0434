package com.evsalia.secretchat.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.bus.RxBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.base.BaseFragment;
import com.imagezip.core.CompressResult;
import com.imagezip.core.ImageCompressor;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.request.AnchorVerifyRequest;
import com.evsalia.secretchat.bean.rxbus.AnchorAuthEvent;
import com.evsalia.secretchat.cache.AppFileCache;
import com.evsalia.secretchat.contract.AnchorAuthStep4Contract;
import com.evsalia.secretchat.model.AnchorAuthStep4Model;
import com.evsalia.secretchat.presenter.AnchorAuthStep4Callback;
import com.evsalia.secretchat.presenter.AnchorAuthStep4Presenter;
import com.evsalia.secretchat.util.DialogHelper;
import com.evsalia.secretchat.util.ImageLoader;
import com.evsalia.secretchat.view.activity.other.PhotoViewActivity;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 认证Step4
 * </pre>
 */
public class AnchorAuthStep4Fragment extends BaseFragment
        implements AnchorAuthStep4Contract.ContractView {

    @BindView(R.id.anchorauthstep4_choose)
    ImageView anchorauthstep4Choose;
    @BindView(R.id.anchorauthstep4_next)
    Button anchorauthstep4Next;

    /**
     * A null selfie means no photo has been chosen yet. Both the tap on the photo and the Next
     * button branch on this.
     */
    private AnchorVerifyRequest verifyRequest = new AnchorVerifyRequest();

    @OnClick({R.id.anchorauthstep4_choose, R.id.anchorauthstep4_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.anchorauthstep4_choose:
                // Once a photo is chosen, tapping it opens a preview with deletion enabled instead
                // of the picker. A deletion comes back through onActivityResult as request code 3.
                if (verifyRequest.getSelfie() != null) {
                    Bundle extras = new Bundle();
                    extras.putBoolean("isLocalPhoto", true);
                    extras.putBoolean("isDelEnable", true);
                    extras.putString("url", verifyRequest.getSelfie());
                    startActivityForResult(new Intent(getActivity(), PhotoViewActivity.class).putExtras(extras), 3);
                    return;
                }
                com.huantansheng.easyphotos.a.a_2 albumBuilder = com.huantansheng.easyphotos.a_2.a(this,
                        AppFileCache.getCachePath());
                com.huantansheng.easyphotos.d.a_2.aRy = "net.cy.tctl.fileprovider";
                // request code 1 is handled in onActivityResult
                albumBuilder.bS(1);
                break;
            case R.id.anchorauthstep4_next:
                // Next does nothing but show a hint until a selfie path is set.
                if (verifyRequest.getSelfie() == null) {
                    DialogHelper.hideLoading();
                    ToastUtils.show(getActivity(), R.string.hint_please_choose_a_selfie);
                    return;
                }
                // This cast holds only because createPresenter() returns an
                // AnchorAuthStep4Presenter.
                AnchorAuthStep4Presenter presenter = (AnchorAuthStep4Presenter) this.presenter;
                // The callback gets this same request object, which holds the selfie path chosen
                // above.
                AnchorVerifyRequest request = this.verifyRequest;
                ((AnchorAuthStep4Model) presenter.model).getOssToken()
                        .compose(RxUtils.bindToLifecycle((com.m.a.a_2) presenter.getView()))
                        .subscribe(new AnchorAuthStep4Callback(presenter, request));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the current selfie unchanged.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1) {
                // Only the first compressed path is used later, in applyZipResult.
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                // The loading dialog stays up until applyZipResult dismisses it.
                showLoadingDialog(R.string.zipping);
                ImageCompressor.CompressBuilder compressBuilder = ImageCompressor.with(getActivity()).load(resultPaths);
                compressBuilder.loggingEnabled = true;
                compressBuilder.resultListener = this::applyZipResult;
                compressBuilder.configure().prepare().execute();
            } else if (requestCode == 3) {
                // the photo was deleted in the preview
                anchorauthstep4Choose.setImageResource(R.drawable.ic_pic_add_gray);
                verifyRequest.setSelfie(null);
            }
        }
    }

    /**
     * With an empty result the previous selfie, if any, is kept and only an error toast is shown.
     */
    private void applyZipResult(CompressResult result) {
        dismissWaiting();
        if (result.compressedPaths.size() > 0) {
            ImageLoader.loadImage(result.compressedPaths.get(0), anchorauthstep4Choose);
            verifyRequest.setSelfie(result.compressedPaths.get(0));
        } else {
            DialogHelper.hideLoading();
            ToastUtils.show(getActivity(), R.string.error_pic_zipping);
        }
    }

    @Override
    public void showWaiting() {
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void showToast(String msg) {
        // Both dialogs are closed before the message so a failed request does not leave a spinner
        // on screen.
        dismissWaiting();
        DialogHelper.hideLoading();
        ToastUtils.show(getActivity(), msg);
    }

    @Override
    public void onStepDone() {
        dismissWaiting();
        // This is Step4 and it posts 5. Step5 posts 6 the same way.
        RxBus.post(new AnchorAuthEvent(5));
    }

    @Override
    public BasePresenter createPresenter() {
        return new AnchorAuthStep4Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchorauthstep4;
    }
}
