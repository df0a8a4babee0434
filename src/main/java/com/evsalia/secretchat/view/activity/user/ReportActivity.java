/*
 * Collects a report against a moment or user. The screen shows five fixed reasons that toggle on
 * tap, and a three-column picture grid whose last tile opens an album picker. Picked images return
 * through onActivityResult, are compressed while a loading dialog shows, and are inserted ahead of
 * that tile; tapping a picture opens a viewer that can send back an index to delete. Submitting
 * needs at least one reason and one picture, then hands the grid list and a request built from the
 * intent's momentId and uid to the presenter, which answers through reportError or
 * onReportSuccess.
 */
package com.evsalia.secretchat.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtils;
import com.compress.core.CompressResult;
import com.compress.core.ImageCompressor;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.contract.ReportContract;
import com.evsalia.secretchat.bean.other.ReportReasonBean;
import com.evsalia.secretchat.bean.request.MediaChoseBean;
import com.evsalia.secretchat.bean.request.ReportReason;
import com.evsalia.secretchat.bean.request.ReportRequest;
import com.evsalia.secretchat.presenter.ReportPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.activity.other.PhotoViewActivity;
import com.evsalia.secretchat.view.adapter.ReportPicAdapter;
import com.evsalia.secretchat.view.adapter.ReportReasonAdapter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.setting.Setting;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * One listener serves both adapters, so onItemClick must tell them apart.
 */
public class ReportActivity extends BaseActivity2 implements BaseQuickAdapter.OnItemClickListener, ReportContract.ReportView {

    @BindView(R.id.report_reason_recyclerview)
    RecyclerView reportReasonRecyclerview;
    @BindView(R.id.report_pic_recyclerview)
    RecyclerView reportPicRecyclerview;
    @BindView(R.id.report_detail_explain)
    EditText reportDetailExplain;
    @BindView(R.id.report_submit)
    Button reportSubmit;


    private ReportReasonAdapter reasonAdapter;
    private ReportPicAdapter picAdapter;
    /**
     * Read from the launching intent's extras; either is null when its extra is absent, and both
     * go unchanged into the request.
     */
    private String momentId;
    private String uid;

    @Override
    public final void initData() {
        setTitle(R.string.report);
        momentId = getIntent().getExtras().getString("momentId", null);
        uid = getIntent().getExtras().getString("uid", null);
        // Display order of the five reasons is fixed here; each bean holds its own selected flag,
        // which getCheckedReportReason reads back.
        List<ReportReasonBean> reasonList = new ArrayList<>();
        reasonList.add(new ReportReasonBean(ReportReason.INDUCED_MONEY));
        reasonList.add(new ReportReasonBean(ReportReason.SHUNT));
        reasonList.add(new ReportReasonBean(ReportReason.PORN));
        reasonList.add(new ReportReasonBean(ReportReason.INDUCED_PORN));
        reasonList.add(new ReportReasonBean(ReportReason.VIOLENCE));
        reasonAdapter = new ReportReasonAdapter(reasonList);
        reasonAdapter.setOnItemClickListener(this);
        reportReasonRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        reportReasonRecyclerview.setAdapter(reasonAdapter);
        // the first entry is the "add picture" tile
        List<MediaChoseBean> picList = new ArrayList<>();
        MediaChoseBean bean = new MediaChoseBean();
        bean.setAddTag(true);
        picList.add(bean);
        picAdapter = new ReportPicAdapter(picList);
        picAdapter.setOnItemClickListener(this);
        // The add tile stays last because compressed pictures are always inserted at index 0.
        reportPicRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        reportPicRecyclerview.setAdapter(picAdapter);
    }

    @OnClick(R.id.report_submit)
    public void onClick() {

        Set<ReportReason> selectedReasons = reasonAdapter.getCheckedReportReason();
        // The reason check runs first; a grid size of 1 means only the add tile is present, so at
        // least one real picture is required.
        if (selectedReasons.size() == 0) {
            DialogHelper.dismissDialog();
            ToastUtils.show(this, R.string.hint_report_reason_need_choose);
        } else if (picAdapter.getData().size() == 1) {
            // only the "add picture" tile is present
            DialogHelper.dismissDialog();
            ToastUtils.show(this, R.string.hint_report_pic_need_choose);
        } else {
            // The request carries the trimmed description, both ids and the reason set; the whole
            // grid list, add tile included, goes to the presenter alongside it.
            ReportRequest reportRequest = new ReportRequest();
            reportRequest.setDesc(reportDetailExplain.getText().toString().trim());
            reportRequest.setMomentId(momentId);
            reportRequest.setUid(uid);
            reportRequest.setReasons(selectedReasons);
            ((ReportPresenter) presenter).reportMoment(picAdapter.getData(), reportRequest);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The reason adapter toggles the tapped bean and redraws the whole list; any other adapter
        // is treated as the picture grid.
        if (adapter instanceof ReportReasonAdapter) {
            reasonAdapter.getData().get(position).setSelected(!reasonAdapter.getData().get(position).isSelected());
            reasonAdapter.notifyDataSetChanged();
        } else {
            if (picAdapter.getData().get(position).isAddTag()) {
                // Request code 1 here is the one onActivityResult matches for album results.
                com.huantansheng.easyphotos.Builder.AlbumBuilder albumBuilder = EasyPhotos.createAlbum(this, true);
                Setting.fileProviderAuthority = "net.cy.tctl.fileprovider";
                // at most six pictures besides the "add picture" tile
                Setting.count = 7 - picAdapter.getData().size();
                // The count set above caps the pick by what is left: with two pictures in the grid
                // (size 3) the album allows 7 - 3 = 4 more, keeping the total at six.
                albumBuilder.start(1);
            } else {
                // Other tiles open the viewer on a local file with deletion on, passing the
                // position as picIndex so a delete comes back under request code 3.
                Bundle b = new Bundle();
                b.putBoolean("isLocalPhoto", true);
                b.putBoolean("isDelEnable", true);
                b.putInt("picIndex", position);
                b.putString("url", picAdapter.getData().get(position).getImagePath());
                openActivityForResult(PhotoViewActivity.class, b, 3);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes.
        if (RESULT_OK == resultCode) {
            if (requestCode == 1) {
                // The loading dialog opened here stays up until addCompressedPics runs.
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                showLoading(R.string.zipping);
                //压缩，并且指定回调
                ImageCompressor.Builder builder = ImageCompressor.with(this).load(resultPaths);
                builder.loggingEnabled = true;
                builder.listener = this::addCompressedPics;
                builder.withDefaults().build().launch();
            } else if (requestCode == 3) {
                // The viewer returns the index it was given; removing it moves later tiles, the
                // add tile included, one place forward.
                int index = data.getIntExtra("picIndex", 0);
                picAdapter.remove(index);
            }
        }
    }

    private void addCompressedPics(CompressResult compressResult) {
        hideLoading();
        // An empty result leaves the grid untouched and shows an error toast instead.
        if (compressResult.paths.size() > 0) {
            List<MediaChoseBean> pics = new ArrayList<>();
            for (String url : compressResult.paths) {
                MediaChoseBean b = new MediaChoseBean();
                b.setImagePath(url);
                pics.add(b);
            }
            // Inserting at 0 keeps the add tile at the end; the notify then refreshes that last
            // cell.
            picAdapter.addData(0, pics);
            picAdapter.notifyItemChanged(picAdapter.getData().size() - 1);
        } else {
            DialogHelper.dismissDialog();
            ToastUtils.show(this, R.string.error_pic_zipping);
        }
    }

    @Override
    public final void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void reportError(String msg) {
        // Loading indicator and dialog are both closed before the message so the form can be used
        // again.
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void onReportSuccess() {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, R.string.report_success);
        finish();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new ReportPresenter();
    }
}
