/*
 * Builds and publishes a new moment made of text, pictures and an optional location. The picture
 * grid's list holds the chosen pictures followed by one "add" placeholder. Tapping the placeholder
 * opens the album (request 1), and the picked files are compressed before they are inserted.
 * Tapping a picture opens the photo viewer (request 3), which can send back an index to remove.
 * The location field opens the place chooser (request 2), whose result fills `publishRequest`. The
 * Done button validates the input, then hands the list and request to `PublishMomentPresenter`;
 * `onUploadSuccess` closes the screen.
 */
package com.evsalia.secretchat.view.activity.moment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.KeyboardUtils;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.validate.core.ValidateException;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextRule;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.setting.Setting;
import com.compress.core.CompressResult;
import com.compress.core.ImageCompressor;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.contract.PublishMomentContract;
import com.evsalia.secretchat.bean.other.AddressChooseBean;
import com.evsalia.secretchat.bean.request.MediaChoseBean;
import com.evsalia.secretchat.bean.request.PublishMomentRequest;
import com.evsalia.secretchat.presenter.PublishMomentPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.activity.other.PhotoViewActivity;
import com.evsalia.secretchat.view.adapter.ReportPicAdapter;

import java.util.ArrayList;
import java.util.List;

public class PublishMomentActivity extends BaseActivity2 implements BaseQuickAdapter.OnItemClickListener, PublishMomentContract.PublishView {


    @BindView(R.id.publishmoment_content)
    EditText publishmomentContent;
    @BindView(R.id.publishmoment_location)
    TextView publishmomentLocation;
    @BindView(R.id.publishmoment_pic_recyclerview)
    RecyclerView publishmomentPicRecyclerview;

    private ReportPicAdapter picAdapter;
    /**
     * Lives for the whole screen: the location result fills lat, lng and location, and
     * `uploadMoment` sets the content just before publishing.
     */
    PublishMomentRequest publishRequest = new PublishMomentRequest();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_publishmoment;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new PublishMomentPresenter();
    }

    @Override
    public final void initData() {
        setTitle(R.string.publish_dynamic);
        setRightButton(getString(R.string.done), this::submitMoment);

        // The single starting entry is the "add" placeholder. Pictures are later inserted at index
        // 0, so the placeholder stays last.
        List<MediaChoseBean> data = new ArrayList<>();
        MediaChoseBean bean = new MediaChoseBean();
        bean.setAddTag(true);
        data.add(bean);
        picAdapter = new ReportPicAdapter(data);
        picAdapter.setOnItemClickListener(this);
        publishmomentPicRecyclerview.setLayoutManager(new GridLayoutManager(this,3));
        publishmomentPicRecyclerview.setAdapter(picAdapter);
    }



    private void submitMoment(View view) {
        // `checkInput` reports a failure by throwing, using a `ValidateException` that carries the
        // message to show; `uploadMoment` is the step that publishes.
        Validator.validate(this::checkInput, this::uploadMoment);
    }

    private void checkInput() throws Exception {
        // The content text must not be empty.
        TextRule.of(publishmomentContent)
                .notEmpty(R.string.hint_please_input_newmoment_content);

        // only the "add" placeholder left means no picture was chosen
        if (picAdapter.getData().size() == 1) {
            throw new ValidateException(getString(R.string.hint_report_pic_need_choose));
        }
    }

    /**
     * The picture list handed on is the live adapter list, which still ends with the add
     * placeholder.
     */
    private void uploadMoment(Boolean isValid) throws Exception {
        publishRequest.setContent(publishmomentContent.getText().toString().trim());
        PublishMomentPresenter presenter = (PublishMomentPresenter) this.presenter;
        List<MediaChoseBean> data = picAdapter.getData();
        presenter.publish(data, publishRequest);
    }

    @OnClick(R.id.publishmoment_location)
    public void onClick() {
        Bundle bundle = new Bundle();
        // The chooser is opened with an empty keyword. Its result arrives in `onActivityResult`
        // under request code 2.
        bundle.putString("keyword", "");
        openActivityForResult(ChooseLocationActivity.class, bundle, 2);
    }

    @Override
    public final void goBack() {
        // The screen closes without asking only when the trimmed text is blank and no more than
        // the placeholder is in the list; any entered text or picture triggers the discard dialog.
        if (TextUtils.isEmpty(publishmomentContent.getText().toString().trim()) && picAdapter.getData().size() <= 1) {
            KeyboardUtils.hideKeyboard(this, publishmomentContent);
            super.goBack();
        } else {
            new MaterialDialog.Builder(this)
                    .content(R.string.str_sure_to_discard_moment)
                    .onPositive(this::onDiscardConfirmed)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.discard)
                    .show();
        }
    }

    private void onDiscardConfirmed(MaterialDialog dialog, DialogAction which) {
        // Calls `finish` rather than `goBack`, because `goBack` would run the same check and open
        // the dialog again.
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (picAdapter.getData().get(position).isAddTag()) {
            AlbumBuilder albumBuilder = EasyPhotos.createAlbum(this, true);
            Setting.fileProviderAuthority = "net.cy.tctl.fileprovider";//指定FileProvider提供的authority
            // The list size includes the placeholder, so the limit works out to six pictures in
            // total. For example, with no pictures the size is 1 and 6 may be picked; with 4
            // pictures the size is 5 and 2 may be picked.
            Setting.count = 7 - picAdapter.getData().size();
            albumBuilder.start(1);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isLocalPhoto", true);
            bundle.putBoolean("isDelEnable", true);
            // The viewer is given this index, and request 3 reads `picIndex` back to know which
            // entry to remove.
            bundle.putInt("picIndex", position);
            bundle.putString("url",picAdapter.getData().get(position).getImagePath());
            openActivityForResult(PhotoViewActivity.class, bundle, 3);
        }
    }

    @Override
    public final void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onUploadError(String error) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this,error);
    }

    @Override
    public final void onUploadSuccess() {
        hideLoading();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    // These are the picked file paths, read from the album library's result extra.
                    ArrayList<String> resultPhotos = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");


                    // The zipping indicator stays up until `addZippedPictures` receives the
                    // compression result.
                    showLoading(R.string.zipping);

                    ImageCompressor.Builder compressBuilder = ImageCompressor.with(this).load(resultPhotos);
                    compressBuilder.loggingEnabled = true;
                    compressBuilder.listener = this::addZippedPictures;
                    compressBuilder.withDefaults().build().launch();

                    break;
                case 2:
                    AddressChooseBean bean = (AddressChooseBean) data.getExtras().getSerializable("data");
                    publishRequest.setLat(bean.getLat());
                    publishRequest.setLng(bean.getLng());
                    publishRequest.setLocation(bean.getLocation());
                    publishmomentLocation.setText(bean.getLocation());
                    break;
                case 3:
                    int picIndex = data.getIntExtra("picIndex", 0);
                    // If the extra is missing, the default of 0 removes the first picture.
                    picAdapter.remove(picIndex);
                    break;
            }
        }
    }

    private void addZippedPictures(CompressResult result) {
        hideLoading();
        if (result.paths.size() > 0) {
            List<MediaChoseBean> data = new ArrayList<>();
            for (String path:result.paths) {
                MediaChoseBean bean = new MediaChoseBean();
                bean.setImagePath(path);
                data.add(bean);
            }
            // Inserting at index 0 keeps the placeholder last, and the new batch goes ahead of
            // earlier pictures. `notifyItemChanged` then rebinds the last cell, which is the
            // placeholder.
            picAdapter.addData(0,data);
            picAdapter.notifyItemChanged(picAdapter.getData().size() - 1);
        } else {
            // When compression returns no paths, nothing is added and an error toast is shown.
            DialogHelper.dismissDialog();
            ToastUtils.show(this,R.string.error_pic_zipping);
        }
    }

}
