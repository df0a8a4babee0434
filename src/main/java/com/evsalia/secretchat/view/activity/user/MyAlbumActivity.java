/*
 * Shows the signed-in user's photos in a three-column grid and handles adding and deleting photos.
 * Adding goes from the photo picker (request 1) to a square crop (UCrop.REQUEST_CROP), then to
 * compression, then to an upload that fetches a token first. Deleting goes through the photo
 * viewer (request 3), which returns the index of the photo to remove. Upload and delete call the
 * model directly and pass presenter callbacks, which report through the onUpload and onDelete
 * methods. On success, both replace the grid's data with the list they receive.
 */
package com.evsalia.secretchat.view.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.comm.lib.util.FileUtils;
import com.comm.lib.util.ToastUtils;
import com.compress.core.CompressResult;
import com.compress.core.ImageCompressor;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.contract.MyAlbumContract;
import com.evsalia.secretchat.bean.request.MediaChoseBean;
import com.evsalia.secretchat.bean.request.MediaKeyRequest;
import com.evsalia.secretchat.model.MyAlbumModel;
import com.evsalia.secretchat.presenter.MyAlbumPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.activity.other.PhotoViewActivity;
import com.evsalia.secretchat.view.adapter.MyAlbumAdapter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册管理
 */
public class MyAlbumActivity extends BaseActivity2 implements BaseQuickAdapter.OnItemClickListener, MyAlbumContract.View {

    @BindView(R.id.myalbum_recyclerview)
    RecyclerView myalbumRecyclerview;
    /**
     * Its items include an entry marked with isAddTag, which opens the picker instead of the
     * viewer.
     */
    private MyAlbumAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_myalbum;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new MyAlbumPresenter();
    }

    @Override
    public final void initData() {
        setTitle(R.string.myalbum);
        // The first list comes from the session's user info photos, converted by
        // MyAlbumPresenter.toMediaList.
        adapter = new MyAlbumAdapter(MyAlbumPresenter.toMediaList(AppHolder.SessionHolder.getInstance().userInfo.getPhotos()));
        adapter.setOnItemClickListener(this);
        myalbumRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        myalbumRecyclerview.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //添加按钮，打开相册
        if (this.adapter.getData().get(position).isAddTag()) {
            //选取照片
            com.huantansheng.easyphotos.Builder.AlbumBuilder builder = EasyPhotos.createAlbum(this, true);
            // This is set on the library's static Setting just before start, so it also stays in
            // place for later album opens.
            com.huantansheng.easyphotos.setting.Setting.fileProviderAuthority = "net.cy.tctl.fileprovider";
            // Request code 1 matches the picker case in onActivityResult.
            builder.start(1);
        } else {
            //查看照片
            Bundle bundle = new Bundle();
            bundle.putBoolean("isLocalPhoto", false);
            bundle.putBoolean("isDelEnable", true);
            // picIndex comes back in the viewer's result and is used by case 3 to pick the photo
            // to delete.
            bundle.putInt("picIndex", position);
            bundle.putString("url", this.adapter.getData().get(position).getImagePath());
            openActivityForResult(PhotoViewActivity.class, bundle, 3);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for all three request codes.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                //相册
                case 1:
                    ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    // An empty selection stops here. Only the first chosen path is cropped.
                    if (!(resultPaths.size() > 0)) {
                        return;
                    }
                    // A new file name in the image dir is the crop target for this pick; the crop
                    // result names it again, so a screen recreated while the crop is open finds it.
                    File croppedFile = new File(FileUtils.getImageDir(this).getAbsolutePath() + File.separator + FileUtils.newFileName());
                    UCrop.Options options = new UCrop.Options();
                    options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                    options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                    Uri sourceUri = Uri.fromFile(new File(resultPaths.get(0)));
                    Uri destinationUri = Uri.fromFile(croppedFile);
                    // The crop is locked to a 1:1 ratio, and its result returns under
                    // UCrop.REQUEST_CROP.
                    UCrop.of(sourceUri, destinationUri).withAspectRatio(1, 1).withOptions(options).start(this);
                    break;
                case UCrop.REQUEST_CROP://裁剪结果
                    //压缩
                    String filePath = UCrop.getOutput(data).getPath();
                    // The loading indicator stays up until onZipFinished hides it.
                    showLoading(R.string.zipping);
                    ImageCompressor.Builder builder = ImageCompressor.with(this).load(filePath);
                    builder.loggingEnabled = true;
                    builder.listener = this::onZipFinished;
                    builder.withDefaults().build().launch();
                    break;
                //浏览删除
                case 3:
                    // If the extra is missing, the default of 0 selects the first item.
                    int picIndex = data.getIntExtra("picIndex", 0);
                    MyAlbumPresenter albumPresenter = (MyAlbumPresenter) presenter;
                    // The image path of the item at picIndex, in the adapter's current data, is
                    // the key sent for deletion.
                    MediaKeyRequest request = new MediaKeyRequest(adapter.getData().get(picIndex).getImagePath());
                    ((MyAlbumModel) albumPresenter.model).photosDelete(request).compose(new ResponseTransformer<>())
                            .compose(RxUtils.bindLifecycle((LifecycleProvider) albumPresenter.getView())).subscribe(new MyAlbumPresenter.DeleteCallback(albumPresenter));
                    break;
            }
        }
    }

    /**
     * 图片压缩完成
     *
     * @param result 结果
     */
    private void onZipFinished(CompressResult result) {
        hideLoading();
        // Only the first compressed path is uploaded. A token is fetched first, and UploadCallback
        // is given that path to use.
        if (result.paths.size() > 0) {
            //上传压缩的图片
            MyAlbumPresenter albumPresenter = (MyAlbumPresenter) presenter;
            String path = result.paths.get(0);
            ((MyAlbumModel) albumPresenter.model).getOssToken()
                    .compose(RxUtils.bindLifecycle((LifecycleProvider) albumPresenter.getView())).subscribe(new MyAlbumPresenter.UploadCallback(albumPresenter, path));
        } else {
            // If compression returned no paths, no upload is attempted; any dialog is closed and
            // an error is shown.
            DialogHelper.dismissDialog();
            ToastUtils.show(this, R.string.error_pic_zipping);
        }
    }

    @Override
    public final void onUploadStart() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onUploadFailed(String msg) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void onUploadSuccess(List<MediaChoseBean> datas) {
        //刷新列表
        hideLoading();
        // The whole grid is replaced with the list passed in, not merged with the old items.
        adapter.setNewData(datas);
    }

    @Override
    public final void onDeleteStart() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onDeleteFailed(String msg) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void onDeleteSuccess(List<MediaChoseBean> datas) {
        //刷新列表
        hideLoading();
        // As with upload, the list passed in replaces the grid's data.
        adapter.setNewData(datas);
    }
}
