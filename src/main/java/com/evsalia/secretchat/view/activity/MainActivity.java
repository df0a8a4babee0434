package com.evsalia.secretchat.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.event.EventBus;
import com.comm.lib.util.DensityUtils;
import com.comm.lib.util.HandlerUtils;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.widgets.BanSlideViewPager;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.CallHelper;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.contract.MainContract;
import com.evsalia.secretchat.bean.emums.HomeTab;
import com.evsalia.secretchat.bean.emums.Role;
import com.evsalia.secretchat.bean.emums.UiVersion;
import com.evsalia.secretchat.bean.response.CheckInResponse;
import com.evsalia.secretchat.bean.response.UpdateBean;
import com.evsalia.secretchat.bean.rxbus.UnreadMsgEvent;
import com.evsalia.secretchat.model.ChatService;
import com.evsalia.secretchat.presenter.MainPresenter;
import com.evsalia.secretchat.app.AppState;
import com.evsalia.secretchat.service.DaemonService;
import com.evsalia.secretchat.service.MessageService;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.adapter.MainPagerAdapter;
import com.evsalia.secretchat.view.fragment.DatingAndLocationFragment;
import com.evsalia.secretchat.view.fragment.FateBaFragment;
import com.evsalia.secretchat.view.fragment.FindMeetFragment;
import com.evsalia.secretchat.view.fragment.HomeFragment;
import com.evsalia.secretchat.view.fragment.MessageRCFragment;
import com.evsalia.secretchat.view.fragment.MineAnchorFragment;
import com.evsalia.secretchat.view.fragment.MineFragment;
import com.evsalia.secretchat.view.fragment.MomentFragment;
import com.evsalia.secretchat.view.widget.dialog.BindPhoneDialog;
import com.evsalia.secretchat.view.widget.dialog.UpdateDialog;

import io.rong.pushperm.ResultCallback;
import io.rong.pushperm.RongPushPremissionsCheckHelper;
import io.rong.pushperm.perm.PermissionStatus;
import io.rong.pushperm.perm.PermissionType;

/**
 * Hosts the tab pages. It also starts the message and keep-alive services, connects chat, and
 * drives permission requests.
 */
public class MainActivity extends BaseActivity2<MainPresenter> implements MainContract.MainView {


    @BindView(R.id.main_tab_home)
    RadioButton mainTabHome;
    @BindView(R.id.main_tab_msg)
    RadioButton mainTabMsg;
    @BindView(R.id.main_tab_mine)
    RadioButton mainTabMine;
    @BindView(R.id.main_tab_moment)
    RadioButton mainTabMoment;
    @BindView(R.id.main_viewpager)
    BanSlideViewPager mainViewpager;
    @BindView(R.id.main_tabs)
    LinearLayout mainTabs;
    @BindView(R.id.main_msg_unred)
    TextView mainMsgUnred;
    @BindView(R.id.main_divider)
    View mainDivider;
    /**
     * Both arrays are indexed by HomeTab values through the same tab bar. Entries must stay in the
     * same order and length.
     */
    private Class[] homeFragments = new Class[]{
            HomeFragment.class,
            MomentFragment.class,
            FateBaFragment.class,
            MessageRCFragment.class,
            MineFragment.class,
            MineAnchorFragment.class
    };
    private Class[] findFragments = {
            FindMeetFragment.class,
            MomentFragment.class,
            DatingAndLocationFragment.class,
            MessageRCFragment.class,
            MineFragment.class,
            MineAnchorFragment.class
    };
    private MainPagerAdapter pagerAdapter;
    private Drawable homeTabIcon;
    private long lastBackPressTime = 0;
    @BindView(R.id.main_tab_fateba)
    RadioButton mainTabFateba;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // Finishes every other activity so this one is the root of the task.
        ActivityStack.getInstance().finishOthers(this);
        MainPermissionDispatcher.requestPermissions(this);
        // The V1 layout is used only for a logged-in user whose UI version is V1. Every other case
        // gets the find-style pages and labels.
        if (AppHolder.SessionHolder.getInstance().isLoggedIn()
                && AppHolder.SessionHolder.getInstance().userInfo.getUi() == UiVersion.V1) {
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), homeFragments);
            homeTabIcon = getResources().getDrawable(R.drawable.selector_tab_home);
            mainTabHome.setText(R.string.home);
            mainTabFateba.setText(R.string.fateba);
        } else {
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), findFragments);
            homeTabIcon = getResources().getDrawable(R.drawable.selector_tab_find);
            mainTabHome.setText(R.string.find);
            mainTabFateba.setText(R.string.dating);
        }
        // setCompoundDrawables draws nothing unless bounds are set first.
        homeTabIcon.setBounds(0, 0, homeTabIcon.getMinimumWidth(), homeTabIcon.getMinimumHeight());
        mainTabHome.setCompoundDrawables(null, homeTabIcon, null, null);
        // Both arrays hold 6 pages, so the limit of 5 keeps every page alive when switching tabs.
        mainViewpager.setOffscreenPageLimit(homeFragments.length - 1);
        // With swiping disabled, the tab buttons are the only way to change pages.
        mainViewpager.setScrollEnable(false);
        mainViewpager.setAdapter(pagerAdapter);
        mainViewpager.setCurrentItem(HomeTab.HOME.getValue());
        startService(new Intent(this, MessageService.class));
        DaemonService.startDaemon(this);
        presenter.checkIn();
        presenter.checkVersion();
        presenter.getWxAppId();
        ChatService.instance.get().connect();
        ChatService.instance.get().initConnection();
        // The notification permission check runs 2 s after setup rather than at once.
        HandlerUtils.getMainHandler().postDelayed(this::requestPermissionsDelayed, 2000);
        // A VIP user without a mobile number is asked to bind a phone. Back can close the dialog,
        // but an outside touch cannot.
        if (AppHolder.SessionHolder.getInstance().userInfo.isVip() && TextUtils.isEmpty(AppHolder.SessionHolder.getInstance().userInfo.getMobile())) {
            DialogHelper.dismissDialog();
            BindPhoneDialog dialog = new BindPhoneDialog(MainActivity.this);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = DensityUtils.dp2px(MainActivity.this, 270.0F);
            dialog.getWindow().setAttributes(params);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    private boolean permissionRequested = false;

    private void requestPermissionsDelayed() {
        requestNotificationPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        CallHelper.getInstance().requestUnreadCount();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reconnects chat when the app returns from the background.
        final boolean isForeground = AppState.getInstance().foreground;
        if (!isForeground) {
            ChatService.instance.get().connect();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent carrying TAG_MSG=true jumps straight to the messages tab.
        boolean showMsgTab = intent.getBooleanExtra("TAG_MSG", false);
        if (showMsgTab) {
            switchTab(HomeTab.MSG);
            ActivityStack.getInstance().showMsgTab = true;
            showTabBar();
        }
    }


    @Override
    public void initListeners() {
        EventBus.subscribe(this, UnreadMsgEvent.class, this::updateUnreadCount);
        EventBus.subscribe(this, Role.class, this::updateRole);
    }

    /**
     * A count of zero or below hides the badge. Counts above 99 show as "99", e.g. 150 shows "99".
     */
    private void updateUnreadCount(UnreadMsgEvent event) throws Exception {
        mainMsgUnred.setVisibility(event.getMessageCount() > 0 ? View.VISIBLE : View.GONE);
        mainMsgUnred.setText(event.getMessageCount() > 99 ? "99" : event.getMessageCount() + "");
    }

    /**
     * Saves the new role to the session, then refreshes the pages so the adapter can rebuild them
     * for that role.
     */
    private void updateRole(Role role) throws Exception {
        AppHolder.SessionHolder.getInstance().userInfo.setRole(role);
        AppHolder.SessionHolder.getInstance().refresh();
        pagerAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.main_tab_home, R.id.main_tab_moment, R.id.main_tab_msg, R.id.main_tab_mine,R.id.main_tab_fateba})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_tab_home:
                switchTab(HomeTab.HOME);
                break;
            case R.id.main_tab_moment:
                switchTab(HomeTab.MOMENT);
                break;
            case R.id.main_tab_fateba:
                switchTab(HomeTab.FATEBA);
                break;
            case R.id.main_tab_msg:
                // Unread messages are cleared before the messages tab is shown.
                ChatService.instance.get().clearUnread();
                switchTab(HomeTab.MSG);
                break;
            case R.id.main_tab_mine:
                switchTab(HomeTab.MINE);
                break;
        }
    }

    /**
     * Each case leaves exactly one tab button checked, then jumps to the page without a scroll
     * animation.
     */
    private void switchTab(HomeTab tab) {
        switch (tab) {
            case HOME:
                mainTabHome.setChecked(true);
                mainTabMoment.setChecked(false);
                mainTabFateba.setChecked(false);
                mainTabMsg.setChecked(false);
                mainTabMine.setChecked(false);
                break;
            case MOMENT:
                mainTabHome.setChecked(false);
                mainTabMoment.setChecked(true);
                mainTabFateba.setChecked(false);
                mainTabMsg.setChecked(false);
                mainTabMine.setChecked(false);
                break;
            case FATEBA:
                mainTabHome.setChecked(false);
                mainTabMoment.setChecked(false);
                mainTabFateba.setChecked(true);
                mainTabMsg.setChecked(false);
                mainTabMine.setChecked(false);
                break;
            case MSG:
                mainTabHome.setChecked(false);
                mainTabMoment.setChecked(false);
                mainTabFateba.setChecked(false);
                mainTabMsg.setChecked(true);
                mainTabMine.setChecked(false);
                break;
            case MINE:
                mainTabHome.setChecked(false);
                mainTabMoment.setChecked(false);
                mainTabFateba.setChecked(false);
                mainTabMsg.setChecked(false);
                mainTabMine.setChecked(true);
                break;
            default:
                break;
        }
        mainViewpager.setCurrentItem(tab.getValue(), false);
    }

    /**
     * Shows the tab bar and its divider; the message tab and the mine pages call it when shown.
     */
    public void showTabBar() {
        mainTabs.setVisibility(View.VISIBLE);
        mainDivider.setVisibility(View.VISIBLE);
    }

    final void startLocationUpdates() {
        presenter.startLocationUpdates();
        // After location updates start, the dispatcher moves on to the next permission in its
        // chain.
        MainPermissionDispatcher.requestNextPermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so the dispatcher can continue or stop its permission chain.
        MainPermissionDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void showToast(String message) {
        DialogHelper.dismissDialog();
        ToastUtils.show(this, message);
    }

    @Override
    public void showCheckInDialog(CheckInResponse checkInResp) {
        if (checkInResp.isShowCheckInTip()) {
            DialogHelper.dismissDialog();
            DialogHelper.getInstance().showConfirm(this, null, getString(R.string.checkin_success), getString(R.string.confirm), null);
        }
    }

    @Override
    public void showUpdateDialog(UpdateBean updateBean) {
        if (updateBean.isHasNewVersion()) {
            DialogHelper.dismissDialog();
            // The dialog is shown only when some activity is current. A forced update cannot be
            // dismissed with back.
            if (ActivityStack.getInstance().getCurrentActivity() != null) {
                UpdateDialog dialog = new UpdateDialog(MainActivity.this, updateBean);
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.gravity = Gravity.CENTER;
                params.width = DensityUtils.dp2px(MainActivity.this, 270.0F);
                dialog.getWindow().setAttributes(params);
                dialog.setCancelable(!updateBean.isForceUpdate());
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
    }

    private void requestNotificationPermission() {
        RongPushPremissionsCheckHelper.checkPermissionsAndShowDialog(this, new ResultCallback() {//全局获取权限
            @Override
            public void onAreadlyOpened(String permission) {

            }

            @Override
            public boolean onBeforeShowDialog(String permission) {
                return false;
            }

            @Override
            public void onFailed(String permission, FailedType type) {

            }

            @Override
            public void onGoToSetting(String permission) {

            }
        });
    }

    @Override
    public void goBack() {
        // On the first back press, if notifications are not enabled, it asks again instead of
        // exiting. permissionRequested limits this to once per activity instance.
        if (!permissionRequested && RongPushPremissionsCheckHelper.checkPermisson(this, PermissionType.PERM_NOTIFICATION) != PermissionStatus.OPENED) {
            permissionRequested = true;
            requestNotificationPermission();
            return;
        }
        // Exiting needs two presses within 2000 ms. A press at 0 ms shows the hint, and a second
        // at 1500 ms exits. A second at 2500 ms only shows the hint again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            DialogHelper.dismissDialog();
            ToastUtils.show(this, getString(R.string.exit_app_pressback_again));
            lastBackPressTime = System.currentTimeMillis();
            return;
        }
        super.goBack();
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }
}
