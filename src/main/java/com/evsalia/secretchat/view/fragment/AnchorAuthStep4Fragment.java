/*
 * Collects a selfie for step four of anchor verification and submits it. A tap on the image opens
 * the album when no selfie is held, and otherwise opens a preview of the held one. The album
 * result is compressed, and its first path becomes the selfie in verifyRequest; a delete in the
 * preview clears it. The next button needs a selfie, then asks the model for an OSS token and
 * hands the request to AnchorAuthStep4Callback. The view methods showWaiting, showToast and
 * onStepDone are what that flow reports back through.
 */
package com.evsalia.secretchat.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.event.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.base.BaseFragment;
import com.compress.core.CompressResult;
import com.compress.core.ImageCompressor;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.request.AnchorVerifyRequest;
import com.evsalia.secretchat.bean.rxbus.AnchorAuthEvent;
import com.evsalia.secretchat.contract.AnchorAuthStep4Contract;
import com.evsalia.secretchat.model.AnchorAuthStep4Model;
import com.evsalia.secretchat.presenter.AnchorAuthStep4Callback;
import com.evsalia.secretchat.presenter.AnchorAuthStep4Presenter;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.view.activity.other.PhotoViewActivity;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.setting.Setting;
import com.trello.rxlifecycle2.LifecycleProvider;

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
     * Holds the selfie path for this fragment only. Null means none is chosen, and both buttons
     * branch on that.
     */
    private AnchorVerifyRequest verifyRequest = new AnchorVerifyRequest();

    @OnClick({R.id.anchorauthstep4_choose, R.id.anchorauthstep4_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.anchorauthstep4_choose:
                // With a selfie already held, the tap opens it in PhotoViewActivity as a local
                // file the user may delete. The return keeps the album from opening as well, and
                // request code 3 routes the result to the delete branch of onActivityResult.
                if (verifyRequest.getSelfie() != null) {
                    Bundle extras = new Bundle();
                    extras.putBoolean("isLocalPhoto", true);
                    extras.putBoolean("isDelEnable", true);
                    extras.putString("url", verifyRequest.getSelfie());
                    startActivityForResult(new Intent(getActivity(), PhotoViewActivity.class).putExtras(extras), 3);
                    return;
                }
                AlbumBuilder albumBuilder = EasyPhotos.createAlbum(this, true);
                // The authority is stored in the album library's static Setting before start, so
                // it applies to this launch and to any later one.
                Setting.fileProviderAuthority = "net.cy.tctl.fileprovider";
                // request code 1 is handled in onActivityResult
                albumBuilder.start(1);
                break;
            case R.id.anchorauthstep4_next:
                // Without a selfie nothing is sent, and the toast explains why.
                if (verifyRequest.getSelfie() == null) {
                    DialogHelper.dismissDialog();
                    ToastUtils.show(getActivity(), R.string.hint_please_choose_a_selfie);
                    return;
                }
                AnchorAuthStep4Presenter presenter = (AnchorAuthStep4Presenter) this.presenter;
                ((AnchorAuthStep4Model) presenter.model).getOssToken()
                        .compose(RxUtils.bindLifecycle((LifecycleProvider) presenter.getView()))
                        .subscribe(new AnchorAuthStep4Callback(presenter, verifyRequest));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results leave the selfie and the image as they were.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1) {
                // Compression shows a loading view that applyZipResult hides. All returned paths
                // are passed in, but only the first compressed one is kept.
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                showLoading(R.string.zipping);
                ImageCompressor.Builder compressBuilder = ImageCompressor.with(getActivity()).load(resultPaths);
                compressBuilder.loggingEnabled = true;
                compressBuilder.listener = this::applyZipResult;
                compressBuilder.withDefaults().build().launch();
            } else if (requestCode == 3) {
                // the photo was deleted in the preview
                anchorauthstep4Choose.setImageResource(R.drawable.ic_pic_add_gray);
                verifyRequest.setSelfie(null);
            }
        }
    }

    /**
     * Receives the compressor's result. On success the first compressed path is both shown and
     * stored, so a later tap previews it. An empty path list leaves any earlier selfie untouched
     * and shows an error.
     */
    private void applyZipResult(CompressResult result) {
        hideLoading();
        if (result.paths.size() > 0) {
            ImageLoader.loadLocal(result.paths.get(0), anchorauthstep4Choose);
            verifyRequest.setSelfie(result.paths.get(0));
        } else {
            DialogHelper.dismissDialog();
            ToastUtils.show(getActivity(), R.string.error_pic_zipping);
        }
    }

    @Override
    public void showWaiting() {
        showLoading(R.string.waitting);
    }

    /**
     * Clears both the loading view and any dialog before showing the message, so an error reported
     * here does not leave a spinner up.
     */
    @Override
    public void showToast(String msg) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(getActivity(), msg);
    }

    @Override
    public void onStepDone() {
        // Hides the loader, then posts AnchorAuthEvent with 5, one past this step's number; step
        // five posts 6 in the same way.
        hideLoading();
        EventBus.post(new AnchorAuthEvent(5));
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
