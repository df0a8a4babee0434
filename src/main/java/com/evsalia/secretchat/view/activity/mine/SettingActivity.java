/*
 * Settings screen for the signed-in user: it shows and toggles gift and message-sound
 * notifications, opens the block list and about pages, clears cache and chat records after a
 * confirm dialog, and logs out. The gift state is kept in PreferenceHelper under "noti_gift",
 * while the sound state is read from the RongIM client and written through CallHelper. Reading and
 * cleaning the cache run through SettingPresenter, which answers through the SettingContract.View2
 * methods here; the cleaningCache flag links those callbacks to the click handler. Logout ends the
 * session, finishes each activity recorded in ActivityStack and opens LoginActivity. Eight taps on
 * the title show an app info dialog.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.comm.lib.app.ActivityStack;
import com.comm.lib.helper.PreferenceHelper;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.widgets.SwitchButton;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.CallHelper;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.contract.SettingContract;
import com.evsalia.secretchat.bean.emums.Role;
import com.evsalia.secretchat.presenter.SettingPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.activity.user.LoginActivity;

import io.rong.imlib.RongIMClient;

import java.lang.ref.WeakReference;

public class SettingActivity extends BaseActivity2
        implements SwitchButton.OnCheckedChangeListener, SettingContract.View2  {

    @BindView(R.id.setting_blockusers)
    TextView settingBlockusers;
    @BindView(R.id.setting_gift_noti)
    SwitchButton settingGiftNoti;
    @BindView(R.id.setting_msg_sound_noti)
    SwitchButton settingMsgSoundNoti;
    @BindView(R.id.setting_clean_cache)
    TextView settingCleanCache;
    @BindView(R.id.setting_aboutus)
    TextView settingAboutus;
    @BindView(R.id.setting_logout)
    TextView settingLogout;

    /**
     * True from showCleaningCache until showCacheSize or showCleanCacheError clears it; while it
     * is set, a tap on the cache row shows a hint instead of a second confirm dialog.
     */
    private boolean cleaningCache;

    /**
     * Counts title taps toward the info dialog. It is reset only when it reaches 8, so taps spread
     * over any length of time add up.
     */
    private int titleClickCount = 0;



    @Override public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override public final BasePresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override public final void initData() {
        setTitle(R.string.setting);
        // The logout row is shown only when the session user's role is ANCHOR; for every other
        // role it is GONE and cannot be tapped.
        settingLogout.setVisibility(AppHolder.SessionHolder.getInstance().userInfo.getRole() == Role.ANCHOR ? View.VISIBLE : View.GONE);

        // The switches show what is stored: the gift notice here, the sound in the chat SDK.
        settingGiftNoti.setChecked(PreferenceHelper.Holder.getInstance().getBoolean("noti_gift"));
        // Checked means the chat client is not in quiet mode, so the switch shows the negation of
        // isNotificationQuiet.
        settingMsgSoundNoti.setChecked(!RongIMClient.getInstance().isNotificationQuiet());
        // Listeners are attached only after both setChecked calls, so restoring the stored state
        // cannot reach onCheckedChanged and write it back.
        settingGiftNoti.setOnCheckedChangeListener(this);

        settingMsgSoundNoti.setOnCheckedChangeListener(this);

        findViewById(R.id.base_title).setOnClickListener(this::showDebugInfo);

        ((SettingPresenter) presenter).loadCacheSize();
    }

    // 连续点击标题8次显示应用信息
    private void showDebugInfo(View view) {

        titleClickCount++;
        // The eighth tap shows the dialog and resets the count, so tap 9 starts again at 1 and tap
        // 16 shows the dialog again.
        if (titleClickCount == 8) {
            View eggView = View.inflate(this, R.layout.dialog_eggs, null);
            TextView appInfoView = eggView.findViewById(R.id.dialog_eggs_appinfo);

            new MaterialDialog.Builder(this).title(R.string.app_name)
                    .customView(appInfoView, true)
                    .show();

            // The info text is a fixed block built here and is not read from the package at run
            // time; it is set on appInfoView after the dialog that holds that view is shown.
            StringBuilder info = new StringBuilder();
            info.append("targetSDK：26\n");
            info.append("渠道号：520a2\n");
            info.append("发布日期：201907161412\n");
            info.append("VersionName：4.2.0\n");
            info.append("VersionCode：420\n");
            info.append("包名：net.cy.tctl\n");
            info.append("是否开启日志：false\n");
            info.append("服务器地址：http://server.example:9880");
            appInfoView.setText(info.toString());
            titleClickCount = 0;
        }
    }

    // 监听设置按钮切换事件
    @Override public final void onCheckedChanged(SwitchButton button, boolean isChecked) {
        switch (button.getId()) {
            case R.id.setting_gift_noti:
                PreferenceHelper.Holder.getInstance().putBoolean("noti_gift", isChecked);
                break;
            case R.id.setting_msg_sound_noti:
                // The helper gets the negation of the switch, the same inversion used when the
                // state is read in initData.
                CallHelper.getInstance().setSoundNotification(!isChecked);
                break;
        }
    }

    @OnClick({
            R.id.setting_blockusers,
            R.id.setting_clean_cache,
            R.id.setting_aboutus,
            R.id.setting_logout,
            R.id.setting_clean_chatrecords,
    }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_blockusers:
                openActivity(BlackListActivity.class);
                break;
            case R.id.setting_clean_cache:
                // While a clean is in progress, any open helper dialog is dismissed and a hint
                // toast is shown instead of starting another confirm.
                if (cleaningCache) {
                    DialogHelper.dismissDialog();
                    ToastUtils.show(this, R.string.cache_cleaning_hint);
                } else {
                    // Cleaning starts only from the confirm callback confirmCleanCache, not from
                    // the tap itself.
                    DialogHelper.getInstance().showConfirm(this,
                            getString(R.string.clean_cache_title), getString(R.string.clean_cache_content),
                            getString(R.string.cancel), getString(R.string.clean_cache_confirm),
                            this::confirmCleanCache);
                }
                break;
            case R.id.setting_aboutus:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.setting_logout:
                DialogHelper.getInstance().showConfirm(this,
                        getString(R.string.exit_hint), getString(R.string.exit_is_confirm),
                        getString(R.string.cancel), getString(R.string.exit),
                        this::confirmLogout);
                break;
            // This row has no bound field and is wired only for clicks. Its confirm uses a static
            // callback because clearing records uses no activity state.
            case R.id.setting_clean_chatrecords:
                DialogHelper.getInstance().showConfirm(this,
                        getString(R.string.clean_chatrecords_title), getString(R.string.clean_chatrecords_content),
                        getString(R.string.cancel), getString(R.string.clean_cache_confirm),
                        SettingActivity::confirmCleanChatRecords);
                break;
        }
    }

    private void confirmCleanCache(View view) {
        ((SettingPresenter) presenter).cleanCache();
    }

    private static void confirmCleanChatRecords(View view) {
        // Clears the records through CallHelper, with no progress or result shown on this screen.
        CallHelper.getInstance().clearRecord(true);
    }

    // 退出登录
    private void confirmLogout(View view) {
        // The session is ended before onLogoutSuccess runs, and that method then tears down the
        // activity stack.
        SettingPresenter presenter = (SettingPresenter) this.presenter;
        AppHolder session = AppHolder.SessionHolder.getInstance();
        session.logout();
        // This calls back into this activity's own onLogoutSuccess through the presenter's view
        // reference.
        presenter.getView().onLogoutSuccess();
    }

    // 清除缓存
    @Override public final void showCleaningCache() {
        // Setting the flag here is what blocks a repeated clean in onViewClicked.
        cleaningCache = true;
        settingCleanCache.setText(getString(R.string.clean_cache_ing));
    }

    @Override public final void showReadingCache() {
        settingCleanCache.setText(getString(R.string.read_cache_ing));
    }

    @Override public final void showCleanCacheError(String error) {
        cleaningCache = false;
        DialogHelper.dismissDialog();
        ToastUtils.show(this, error);
    }

    /**
     * A size report clears the in-progress flag, so after a clean the row shows the new size and
     * accepts taps again.
     */
    @Override public final void showCacheSize(String cacheSize) {
        cleaningCache = false;
        settingCleanCache.setText(cacheSize);
    }

    //退出登录
    @Override public final void onLogoutSuccess() {
        hideLoading();
        ActivityStack activityStack = ActivityStack.getInstance();
        // Entries are held weakly, so screens that were already collected are skipped. The list is
        // then emptied so the stack keeps no references to the finished screens.
        if (activityStack.activities != null) {
            for (WeakReference<Activity> reference : activityStack.activities) {
                Activity activity = reference.get();
                if (activity != null) {
                    activity.finish();
                }
            }
            activityStack.activities.clear();
        }
        // Opened last, after every recorded activity has been asked to finish.
        openActivity(LoginActivity.class);
    }
}
