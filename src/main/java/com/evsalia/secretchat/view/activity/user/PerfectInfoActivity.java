/*
 * Collects the profile fields a new account needs after login and passes them to the presenter for
 * registration. Starting values come from the launching intent: for the "wechat" login type, the
 * avatar, nickname and tokens of the passed user info; otherwise, the mobile number and a
 * verification code, with male preselected. The pickers, the album, the cropper and the image
 * compressor each write into the shared regRequest and into the matching on-screen field.
 * Presenter callbacks add random defaults and a located place. Confirm validates the displayed
 * texts, then sends regRequest together with the avatar file.
 */
package com.evsalia.secretchat.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.DateUtils;
import com.comm.lib.util.FileUtils;
import com.comm.lib.util.KeyboardUtils;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.validate.rule.TextRule;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.view.widgets.TimePickerHelper;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.emums.MediaType;
import com.evsalia.secretchat.bean.emums.Role;
import com.evsalia.secretchat.bean.request.SaveRegRequest;
import com.evsalia.secretchat.bean.response.Media;
import com.evsalia.secretchat.bean.response.RandomNickNameBean;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.bean.response.WxUserInfo;
import com.evsalia.secretchat.contract.PerfectInfoContract;
import com.evsalia.secretchat.hybrid.WebLauncher;
import com.evsalia.secretchat.presenter.PerfectInfoPresenter;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.view.activity.MainActivity;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.compress.core.CompressResult;
import com.compress.core.ImageCompressor;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.setting.Setting;
import com.log.core.Logger;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class PerfectInfoActivity extends BaseActivity2 implements PerfectInfoContract.PerfectInfoView {

    @BindView(R.id.perfectinfo_head)
    CircleImageView perfectinfoHead;
    @BindView(R.id.perfectinfo_nickname)
    EditText perfectinfoNickname;
    @BindView(R.id.perfectinfo_birthday)
    TextView perfectinfoBirthday;
    @BindView(R.id.perfectinfo_place_of_abode)
    TextView perfectinfoPlaceOfAbode;
    @BindView(R.id.perfectinfo_sex)
    TextView perfectinfoSex;
    @BindView(R.id.perfectinfo_confirm)
    Button perfectinfoConfirm;

    /**
     * Holds every value the screen collects. Each picker and presenter callback writes here as
     * well as into the visible view, and submitRegister sends this same object.
     */
    private SaveRegRequest regRequest = new SaveRegRequest();
    private String[] sexOptions;
    private String loginType;
    /**
     * Null until a photo is picked. It then becomes the crop destination, and after compression
     * the compressed file, which is what saveRegister receives.
     */
    private File avatarFile;
    private Bundle extras;
    /**
     * Set when the activity object is created, so submitRegister's difference is the milliseconds
     * spent on the screen; for example, 90 s of editing gives a regWait of 90000.
     */
    private long startTime = System.currentTimeMillis();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_perfectinfo;
    }

    @Override
    public final void initData() {
        setTitle(R.string.perfect_info);
        sexOptions = getResources().getStringArray(R.array.sex);
        extras = getIntent().getExtras();
        // Extras are read without a null check, so the launching intent must carry a bundle with a
        // loginType.
        loginType = extras.getString("loginType");

        //如果是微信 直接获取用户信息 否则获取手机号
        //微信登录的处理
        if (loginType.equals("wechat")) {
            WxUserInfo wxUserInfo = (WxUserInfo) extras.getSerializable("wxData");
            ImageLoader.load(wxUserInfo.getHeadimgurl(), perfectinfoHead);
            perfectinfoNickname.setText(wxUserInfo.getNickname());
            // Gender is copied only when it is MALE; for any other value, neither regRequest's
            // gender nor the sex text is set here.
            if (wxUserInfo.getGender() == Gender.MALE) {
                regRequest.setGender(wxUserInfo.getGender());
                perfectinfoSex.setText(getString(R.string.male));
            }
            regRequest.setNickname(wxUserInfo.getNickname());
            regRequest.setAvatar(new Media(wxUserInfo.getHeadimgurl(), MediaType.IMAGE));
            regRequest.setAccess_token(wxUserInfo.getAccess_token());
            regRequest.setOpenid(wxUserInfo.getOpenid());
            regRequest.setUnionid(wxUserInfo.getUnionid());

        } else {
            regRequest.setMobile(extras.getString("mobile"));
            // A plain code takes precedence. aliAccessCode is used only when no code extra is
            // present, and neither is set if both are missing.
            if (extras.getString("code") != null) {
                regRequest.setCode(extras.getString("code"));
            } else if (extras.getString("aliAccessCode") != null) {
                regRequest.setAliAccessCode(extras.getString("aliAccessCode"));
            }

            // Matches the Gender.MALE passed to loadRandomInfo below.
            regRequest.setGender(Gender.MALE);
            perfectinfoSex.setText(getString(R.string.male));
        }
        ((PerfectInfoPresenter) presenter).initProvinces();
        ((PerfectInfoPresenter) presenter).loadRandomInfo(Gender.MALE);

        // Location starts through the dispatcher's permission check instead of a direct call to
        // startLocation.
        PerfectInfoActivityPermissionsDispatcher.startLocationWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant result to the dispatcher so the pending permission-checked call can
        // proceed.
        PerfectInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public final BasePresenter createPresenter() {
        return new PerfectInfoPresenter();
    }

    @OnClick({R.id.perfectinfo_head, R.id.perfectinfo_birthday, R.id.perfectinfo_place_of_abode, R.id.perfectinfo_sex,
            R.id.perfectinfo_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.perfectinfo_birthday:
                KeyboardUtils.hideKeyboard(this, perfectinfoNickname);
                TimePickerHelper.show(this, this::onBirthdaySelected,
                        new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.perfectinfo_confirm:
                // checkRequiredFields is handed to the validator as the check and submitRegister
                // as the follow-up callback.
                Validator.validate(this::checkRequiredFields, this::submitRegister);
                break;
            case R.id.perfectinfo_head:
                AlbumBuilder albumBuilder = EasyPhotos.createAlbum(this, true);
                //拍照使用的FileProvider
                Setting.fileProviderAuthority = "net.cy.tctl.fileprovider";
                // Request code 1 is matched in onActivityResult to receive the picked paths.
                albumBuilder.start(1);
                break;
            case R.id.perfectinfo_place_of_abode:
                KeyboardUtils.hideKeyboard(this, perfectinfoNickname);
                DialogHelper.showPlacePicker(
                        this,
                        getString(R.string.choose_place_of_abode),
                        ((PerfectInfoPresenter) presenter).provinceList,
                        ((PerfectInfoPresenter) presenter).cityList,
                        this::onPlaceSelected);
                break;
            case R.id.perfectinfo_sex:
                KeyboardUtils.hideKeyboard(this, perfectinfoNickname);
                DialogHelper.getInstance().showListDialog(this, getString(R.string.choose_sex), sexOptions,
                        this::onSexSelected);
                break;
        }
    }

    private void onBirthdaySelected(Date birthday, View v) {
        regRequest.setBirth(birthday.getTime());
        perfectinfoBirthday.setText(DateUtils.format(birthday, "yyyy-MM-dd"));
    }

    private void onPlaceSelected(int position1, int position2, int position3, View v) {
        // position1 indexes the province and, within cityList, that province's list of cities;
        // position2 picks the city and position3 is ignored. For example, (2, 5) gives province 2
        // and its sixth city.
        String state = ((PerfectInfoPresenter) presenter).provinceList.get(position1).getPickerViewText();
        String city = ((PerfectInfoPresenter) presenter).cityList.get(position1).get(position2);
        regRequest.setState(state);
        regRequest.setCity(city);
        perfectinfoPlaceOfAbode.setText(state + "," + city);
    }


    private void onSexSelected(AdapterView parent, View view, int position, long id) {
        // Position 0 means male and any other position means female; for example, position 1
        // stores FEMALE and shows sexOptions[1].
        regRequest.setGender(position == 0 ? Gender.MALE : Gender.FEMALE);
        perfectinfoSex.setText(position == 0 ? sexOptions[0] : sexOptions[1]);
        // Only mobile logins refetch random info for the new gender, and that refetch replaces the
        // shown nickname and birthday.
        if (loginType.equals("mobile")) {
            ((PerfectInfoPresenter) presenter).loadRandomInfo(regRequest.getGender());
        }
    }

    private void checkRequiredFields() throws Exception {
        // The checks read the displayed texts, not regRequest, so a field filled by code counts as
        // filled.
        TextRule.of(perfectinfoNickname).notEmpty(R.string.hint_please_input_nickname);
        TextRule.of(perfectinfoBirthday).notEmpty(R.string.hint_please_choose_birthday);
        TextRule.of(perfectinfoPlaceOfAbode).notEmpty(R.string.hint_please_choose_place_of_abode);
        TextRule.of(perfectinfoSex).notEmpty(R.string.hint_please_choose_sex);
    }

    private void submitRegister(Boolean isValid) throws Exception {
        // The nickname is re-read at submit time, so edits made after the initial fill are kept;
        // surrounding spaces are dropped.
        regRequest.setNickname(perfectinfoNickname.getText().toString().trim());
        regRequest.setRegWait(System.currentTimeMillis() - startTime);
        ((PerfectInfoPresenter) presenter).saveRegister(regRequest, loginType, avatarFile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    // Only the first picked path is used.
                    ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    if (resultPaths.size() > 0) {
                        //定义剪切结果生成的文件
                        avatarFile = new File(FileUtils.getImageDir(this).getAbsolutePath() + File.separator
                                + FileUtils.newFileName());
                        UCrop.Options options = new UCrop.Options();
                        options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                        options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

                        // Square crop from the picked image into avatarFile; the result comes back
                        // under UCrop.REQUEST_CROP.
                        UCrop.of(Uri.fromFile(new File(resultPaths.get(0))), Uri.fromFile(avatarFile))
                                .withAspectRatio(1, 1)
                        .withOptions(options)
                        .start(this);
                    }
                    break;
                case UCrop.REQUEST_CROP: //裁剪图片
                    // The cropped image is compressed before use; onZipFinished runs when
                    // compression ends and hides the loading shown here.
                    String targetFile = UCrop.getOutput(data).getPath();
                    showLoading(R.string.zipping);
                    ImageCompressor.Builder compressBuilder = ImageCompressor.with(PerfectInfoActivity.this).load(targetFile);
                    compressBuilder.loggingEnabled = true;
                    compressBuilder.listener = this::onZipFinished;
                    compressBuilder.withDefaults().build().launch();
                    break;
            }
        }
    }

    private void onZipFinished(CompressResult result) {
        hideLoading();
        // If paths is empty, regRequest.avatar is not changed, but avatarFile still points at the
        // crop output.
        if (result.paths.size() > 0) {
            // The compressed file replaces the crop output as the upload file, and the avatar is
            // marked local, unlike the URL avatar set for wechat logins.
            avatarFile = new File(result.paths.get(0));
            Media media = new Media(avatarFile.getAbsolutePath(), MediaType.IMAGE);
            media.setLocal(true);
            regRequest.setAvatar(media);
            ImageLoader.loadLocal(avatarFile.getAbsolutePath(), perfectinfoHead);
        } else {
            DialogHelper.dismissDialog();
            ToastUtils.show(PerfectInfoActivity.this, R.string.error_pic_zipping);
        }
    }

    @Override
    public final void showError(String msg) {
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void onRandomInfoLoaded(RandomNickNameBean randomNickNameBean) {
        // A place already chosen or located is kept; only an empty place field takes the random
        // state and city.
        if (TextUtils.isEmpty(perfectinfoPlaceOfAbode.getText().toString().trim())) {
            regRequest.setState(randomNickNameBean.getState());
            regRequest.setCity(randomNickNameBean.getCity());
            perfectinfoPlaceOfAbode.setText(randomNickNameBean.getState() + "," + randomNickNameBean.getCity());
        }
        // The nickname is replaced only for mobile logins, so a wechat nickname stays. The
        // birthday below is always replaced, even one the user picked.
        if (loginType.equals("mobile")) {
            perfectinfoNickname.setText(randomNickNameBean.getNickname());
        }
        perfectinfoBirthday.setText(DateUtils.format(randomNickNameBean.getBirth(), "yyyy-MM-dd"));
        regRequest.setBirth(randomNickNameBean.getBirth());
    }

    @Override
    public final void onProvinceLoadError() {
        DialogHelper.dismissDialog();
        ToastUtils.show(this, R.string.error_init_province);
    }

    @Override
    public final void onPlaceReady(String state, String city) {
        regRequest.setState(state);
        regRequest.setCity(city);
        perfectinfoPlaceOfAbode.setText(state + "," + city);
    }

    @Override
    public final void showUploadingHead() {
        showLoading(R.string.uploading_head);
    }

    @Override
    public final void onHeadUploadError(String msg) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void onRegisterSuccess(UserInfoBean user) {
        hideLoading();
        // Only a female user with the normal role goes to the web page; every other user opens
        // MainActivity, and the activity finishes in both cases.
        if (user.getGender() == Gender.FEMALE && user.getRole() == Role.NORMAL) {
            WebLauncher.open(PerfectInfoActivity.this, null, "/web/v1/anchorRecruit");
        } else {
            openActivity(MainActivity.class);
        }
        finish();
    }

    /**
     * 腾讯地图定位
     */
    final void startLocation() {
        // The request is stored on the presenter, and the presenter itself is the listener, so
        // location updates are delivered there rather than to this activity.
        PerfectInfoPresenter presenter = (PerfectInfoPresenter) this.presenter;
        presenter.locationRequest = TencentLocationRequest.create();
        presenter.locationRequest.setRequestLevel(3);
        // The presenter's view is cast to a Context, so that view must be a Context such as this
        // activity.
        int errorCode = TencentLocationManager.getInstance((Context) presenter.getView())
                .requestLocationUpdates(presenter.locationRequest, presenter);
        // A nonzero code means the request was not accepted; it is only logged, and the place is
        // left to the picker or to random info.
        if (errorCode != 0) {
            Logger.e("location error,error code = ".concat(String.valueOf(errorCode)));
        }
    }
}
