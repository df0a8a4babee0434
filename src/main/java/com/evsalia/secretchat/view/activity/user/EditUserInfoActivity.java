/*
 * Profile editing screen. initData fills the views from the session user and copies the same
 * values into one ChangeProfileRequest. Each picker callback and activity result then updates the
 * view and that request together, so the request matches what is shown. Save checks that the
 * nickname is not empty. It then either submits the request through the presenter or, when a
 * cropped avatar exists, fetches an upload token and hands the file and request to
 * AvatarUploadCallback. Choosing an avatar takes two results in sequence: the album result (code
 * 1) starts UCrop, and the crop result stores the file.
 */
package com.evsalia.secretchat.view.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.util.DateUtils;
import com.comm.lib.util.FileUtils;
import com.comm.lib.util.KeyboardUtils;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextRule;
import com.huantansheng.easyphotos.EasyPhotos;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.request.ChangeProfileRequest;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.contract.UserInfoContract;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.model.UserInfoModel;
import com.evsalia.secretchat.presenter.AvatarUploadCallback;
import com.evsalia.secretchat.presenter.UserInfoPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditUserInfoActivity extends BaseActivity2 implements UserInfoContract.UserInfoView {

    @BindView(R.id.edituserinfo_head)
    CircleImageView edituserinfoHead;
    @BindView(R.id.edituserinfo_nickname)
    EditText edituserinfoNickname;
    @BindView(R.id.edituserinfo_birthday)
    TextView edituserinfoBirthday;
    @BindView(R.id.edituserinfo_place_of_abode)
    TextView edituserinfoPlaceOfAbode;
    @BindView(R.id.edituserinfo_lable)
    TextView edituserinfoLable;
    @BindView(R.id.edituserinfo_signature)
    TextView edituserinfoSignature;
    @BindView(R.id.edituserinfo_album)
    TextView edituserinfoAlbum;

    /**
     * One request object is shared by all edit paths and never rebuilt, so any field the user
     * leaves alone keeps its seeded session value.
     */
    private ChangeProfileRequest changeRequest = new ChangeProfileRequest();
    /**
     * 裁剪后的头像文件
     */
    private File croppedAvatarFile;

    @Override
    public final void initData() {
        setTitle(R.string.edit_info);
        setRightButton(R.string.save, this::onSaveClicked);

        ((UserInfoPresenter) presenter).loadProvinces();

        // 设置预览数据
        UserInfoBean user = AppHolder.SessionHolder.getInstance().userInfo;
        ImageLoader.load(user.getAvatar(), edituserinfoHead);
        edituserinfoNickname.setText(user.getNickname());
        edituserinfoBirthday.setText(user.getBirthday());
        // Shown as "state,city", the same format onPlaceSelected writes.
        edituserinfoPlaceOfAbode.setText(user.getState() + "," + user.getCity());
        setTags(user.getTags());
        if (!TextUtils.isEmpty(user.getMomentSlogan())) {
            edituserinfoSignature.setText(user.getMomentSlogan());
        }
        // The user's photo list must be non-null; only its size is shown.
        edituserinfoAlbum.setText(getString(R.string.count_of_album, user.getPhotos().size()));

        // 设置默认数据
        changeRequest.setAvatar(user.getAvatar());
        changeRequest.setBirthday(user.getBirthday());
        changeRequest.setCity(user.getCity());
        changeRequest.setState(user.getState());
        changeRequest.setNickname(user.getNickname());
        changeRequest.setSlogan(user.getMomentSlogan());
        changeRequest.setTags(user.getTags());
    }

    private void onSaveClicked(View it) {
        // The nickname rule and the save step go to Validator together; saveProfile rereads the
        // field itself and does not use its Boolean argument.
        Validator.validate(
                this::validateNickname,
                this::saveProfile);
    }

    private void validateNickname() throws Exception {
        TextRule.of(edituserinfoNickname).notEmpty(R.string.hint_please_input_nickname);
    }

    private void saveProfile(Boolean isValid) throws Exception {
        // The trimmed text replaces the nickname seeded in initData.
        String nickname = edituserinfoNickname.getText().toString().trim();
        changeRequest.setNickname(nickname);
        UserInfoPresenter presenter = (UserInfoPresenter) this.presenter;
        // Without a new avatar, the request goes straight to the presenter, carrying the avatar
        // URL copied at start.
        if (croppedAvatarFile == null) {
            presenter.changeProfile(changeRequest);
            return;
        }
        // 先获取上传凭证，头像上传后再提交资料
        ((UserInfoModel) presenter.model).getOssToken()
                .compose(RxUtils.bindLifecycle((LifecycleProvider) presenter.getView()))
                .subscribe(new AvatarUploadCallback(presenter, croppedAvatarFile, changeRequest));
    }

    @OnClick({R.id.edituserinfo_head, R.id.edituserinfo_birthday, R.id.edituserinfo_place_of_abode,
            R.id.edituserinfo_lable, R.id.edituserinfo_signature, R.id.edituserinfo_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edituserinfo_head:
                // The album result comes back to onActivityResult with request code 1.
                com.huantansheng.easyphotos.Builder.AlbumBuilder albumBuilder = EasyPhotos.createAlbum(this, true);
                // This sets a static library setting before the album starts, so it also applies
                // to any later album launch.
                com.huantansheng.easyphotos.setting.Setting.fileProviderAuthority = "net.cy.tctl.fileprovider";
                albumBuilder.start(1);
                break;
            case R.id.edituserinfo_birthday:
                // Hides the keyboard from the nickname field before the picker opens.
                KeyboardUtils.hideKeyboard(this, edituserinfoNickname);
                DialogHelper.dismissDialog();
                // Only the first three of the six flags are set; the chosen date is formatted as
                // yyyy-MM-dd in onBirthdaySelected.
                com.comm.lib.view.widgets.TimePickerHelper.show(this,
                        this::onBirthdaySelected,
                        new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.edituserinfo_place_of_abode:
                KeyboardUtils.hideKeyboard(this, edituserinfoNickname);
                DialogHelper.dismissDialog();
                // The picker receives the presenter's province and city lists as filled by
                // loadProvinces, whatever they hold at the moment of the tap.
                DialogHelper.showPlacePicker(this,
                        getString(R.string.choose_place_of_abode),
                        ((UserInfoPresenter) presenter).provinces,
                        ((UserInfoPresenter) presenter).cities,
                        this::onPlaceSelected);
                break;
            case R.id.edituserinfo_lable:
                Bundle bundle = new Bundle();
                // The cast requires the stored tags to be an ArrayList or null;
                // ChooseLableActivity reads this same "tags" key.
                bundle.putSerializable("tags", (ArrayList<Integer>) changeRequest.getTags());
                // Request codes 7 here and 5 below are matched in onActivityResult.
                openActivityForResult(ChooseLableActivity.class, bundle, 7);
                break;
            case R.id.edituserinfo_signature:
                bundle = new Bundle();
                bundle.putString("text", edituserinfoSignature.getText().toString().trim());
                openActivityForResult(SignatureActivity.class, bundle, 5);
                break;
            case R.id.edituserinfo_album:
                // Opened without a result, so the album count text is not refreshed on return.
                openActivity(MyAlbumActivity.class);
                break;
        }
    }

    private void onBirthdaySelected(Date date, View view) {
        String birthday = DateUtils.format(date, "yyyy-MM-dd");
        changeRequest.setBirthday(birthday);
        edituserinfoBirthday.setText(birthday);
    }

    private void onPlaceSelected(int options1, int options2, int options3, View v) {
        // options1 picks the province and options2 a city within that province's list; e.g.
        // options1 = 2 and options2 = 0 give the third province's first city. options3 is unused.
        String state = ((UserInfoPresenter) presenter).provinces.get(options1).getPickerViewText();
        String city = ((UserInfoPresenter) presenter).cities.get(options1).get(options2);
        changeRequest.setState(state);
        changeRequest.setCity(city);
        edituserinfoPlaceOfAbode.setText(state + "," + city);
    }

    @Override
    public final void onProvinceInitFailed() {
        DialogHelper.dismissDialog();
        ToastUtils.show(this, R.string.error_init_province);
    }

    @Override
    public final void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showError(String error) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, error);
    }

    @Override
    public final void onSaveSuccess() {
        hideLoading();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the views and the request unchanged.
        if (RESULT_OK != resultCode) {
            return;
        }
        String text;
        switch (requestCode) {
            case 1:
                ArrayList<String> paths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                // Only the first returned path is used; the list must be non-null.
                if (paths.size() > 0) {
                    // The crop output goes to a freshly named file in the app's image directory.
                    File cropTarget = new File(FileUtils.getImageDir(this).getAbsolutePath() + File.separator + FileUtils.newFileName());
                    UCrop.Options options = new UCrop.Options();
                    options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                    options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                    // The 1:1 ratio forces a square avatar; the crop result returns with
                    // UCrop.REQUEST_CROP.
                    UCrop.of(Uri.fromFile(new File(paths.get(0))), Uri.fromFile(cropTarget))
                            .withAspectRatio(1, 1)
                            .withOptions(options)
                            .start(this);
                }
                break;
            case 5: // 个性签名
                text = data.getStringExtra("text");
                edituserinfoSignature.setText(text);
                changeRequest.setSlogan(text);
                break;
            case 7: // 选标签
                // The same list updates both the label text and the request.
                List<Integer> tags = (List<Integer>) data.getExtras().getSerializable("tags");
                setTags(tags);
                changeRequest.setTags(tags);
                break;
            case UCrop.REQUEST_CROP: // 裁切返回
                // Only stored and previewed here; the upload happens on save.
                croppedAvatarFile = new File(UCrop.getOutput(data).getPath());
                ImageLoader.loadLocal(croppedAvatarFile.getAbsolutePath(), edituserinfoHead);
                break;
        }
    }

    /**
     * Converts tag positions to names from the gender-dependent array, skips out-of-range
     * positions, and joins the rest with commas, e.g. [0, 2] over ["a", "b", "c"] gives "a,c". A
     * null or empty list returns early and leaves the old label text in place.
     */
    private void setTags(List<Integer> tags) {
        if (null == tags || tags.size() <= 0) {
            return;
        }

        String[] items = getResources().getStringArray(
                AppHolder.SessionHolder.getInstance().userInfo.getGender()
                        == Gender.MALE ? R.array.daddy_tags
                        : R.array.baby_tags);
        StringBuffer tagNames = new StringBuffer();
        for (Integer tag : tags) {
            if (tag >= 0 && tag < items.length) {
                tagNames.append(items[tag] + ",");
            }
        }
        // Drops the trailing comma; if every position was out of range, the label is not touched.
        if (tagNames.toString().length() > 0) {
            String text = tagNames.toString();
            edituserinfoLable.setText(text.substring(0, text.length() - 1));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_edituserinfo;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new UserInfoPresenter();
    }
}
