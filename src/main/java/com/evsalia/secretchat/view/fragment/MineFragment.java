/*
 * Shows the signed-in user's profile page: avatar, nickname, level, follow, fan and visitor
 * counts, coin and point balances, plus a three-column grid of menu entries. onViewCreated builds
 * the menu and fills the page from the session's cached user info. Each onResume then fetches
 * fresh user info, and MinePresenter.UserInfoSubscriber receives the result. Taps on header views
 * go to onViewClicked and taps on grid cells go to onItemClick, and both only open other screens
 * or web pages. showUserInfo also adds or removes the VIP menu entry, so the grid contents can
 * change after the first layout.
 */
package com.evsalia.secretchat.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.app.ActivityStack;
import com.comm.lib.event.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.base.BaseFragment;
import com.evsalia.secretchat.R;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.api.SAPI;
import com.evsalia.secretchat.contract.MineContract;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.emums.MenuMine;
import com.evsalia.secretchat.bean.emums.PayEntry;
import com.evsalia.secretchat.bean.emums.Role;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.net.NetworkHelper;
import com.evsalia.secretchat.presenter.MinePresenter;
import com.evsalia.secretchat.hybrid.WebLauncher;
import com.evsalia.secretchat.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.mine.FeedbackActivity;
import com.evsalia.secretchat.view.activity.mine.MyFansActivity;
import com.evsalia.secretchat.view.activity.mine.MyFollowActivity;
import com.evsalia.secretchat.view.activity.mine.MyVisitorsActivity;
import com.evsalia.secretchat.view.activity.mine.RankingActivity;
import com.evsalia.secretchat.view.activity.mine.SettingActivity;
import com.evsalia.secretchat.view.activity.mine.TaskCenterActivity;
import com.evsalia.secretchat.view.activity.moment.MyMomentActivity;
import com.evsalia.secretchat.view.activity.user.EditUserInfoActivity;
import com.evsalia.secretchat.view.activity.wallet.BuyCoinActivity;
import com.evsalia.secretchat.view.activity.wallet.IntegralDetailActivity;
import com.evsalia.secretchat.view.activity.wallet.WalletActivity;
import com.evsalia.secretchat.view.adapter.MineMenuAdapter;

import com.trello.rxlifecycle2.LifecycleProvider;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Serves as the MVP view for MinePresenter and as the grid's item click listener; createPresenter
 * supplies the presenter that onResume later casts.
 */
public class MineFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, MineContract.MineView {

    @BindView(R.id.mine_scrollview)
    ScrollView mineScrollview;
    @BindView(R.id.mine_topview)
    TextView mineTopview;
    @BindView(R.id.mine_head)
    CircleImageView mineHead;
    @BindView(R.id.mine_vip_time)
    TextView mineVipTime;
    @BindView(R.id.mine_edit)
    TextView mineEdit;
    @BindView(R.id.mine_nickname)
    TextView mineNickname;
    @BindView(R.id.mine_userid)
    TextView mineUserid;
    @BindView(R.id.mine_level)
    TextView mineLevel;
    @BindView(R.id.mine_charm)
    TextView mineCharm;
    @BindView(R.id.mine_wealth)
    TextView mineWealth;
    @BindView(R.id.mine_level_charm)
    LinearLayout mineLevelCharm;
    @BindView(R.id.mine_my_follow_count)
    TextView mineMyFollowCount;
    @BindView(R.id.mine_my_follow)
    LinearLayout mineMyFollow;
    @BindView(R.id.mine_followme_count)
    TextView mineFollowmeCount;
    @BindView(R.id.mine_followme)
    LinearLayout mineFollowme;
    @BindView(R.id.mine_visiteme_count)
    TextView mineVisitemeCount;
    @BindView(R.id.mine_visiteme)
    LinearLayout mineVisiteme;
    @BindView(R.id.mine_balance_count)
    TextView mineBalanceCount;
    @BindView(R.id.mine_goldcoin_balance)
    LinearLayout mineGoldcoinBalance;
    @BindView(R.id.mine_integral_count)
    TextView mineIntegralCount;
    @BindView(R.id.mine_integral_balance)
    LinearLayout mineIntegralBalance;
    @BindView(R.id.mine_recyclerview)
    RecyclerView mineRecyclerview;

    /*---------------------------------------my private field---------------------------------------*/

    private MineMenuAdapter menuAdapter;

    /*---------------------------------------Fragment lifecycle---------------------------------------*/

    @Override
    public int getLayoutId() {
        // Every bound id below must exist in this layout, because the binding looks each one up as
        // a required view.
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds an over-scroll bounce to the outer scroll view, which is the only part of the page
        // that scrolls.
        OverScrollDecoratorHelper.setUpOverScroll(mineScrollview);

        // List order is the grid order, and VIP is placed first at index 0, which showUserInfo
        // relies on when it re-inserts or removes VIP.
        List<MenuMine> menuMineList = new ArrayList<>();
        menuMineList.add(MenuMine.VIP);
        menuMineList.add(MenuMine.TASK);
        menuMineList.add(MenuMine.DYNAMIC);
        // Reads the session user directly, so session userInfo must already be set before this
        // view is created.
        if (AppHolder.SessionHolder.getInstance().userInfo.getGender() == Gender.FEMALE) {
            menuMineList.add(MenuMine.ANCHOR);
        }
        menuMineList.add(MenuMine.WALLET);
        menuMineList.add(MenuMine.RANKING);
        menuMineList.add(MenuMine.FEEDBACK);
        menuMineList.add(MenuMine.SETTING);

        menuAdapter = new MineMenuAdapter(menuMineList);
        // The grid itself never scrolls and lays out every row inside the scroll view. For
        // example, a female user gets 8 entries, giving rows of 3, 3 and 2, while others get 7
        // entries, giving rows of 3, 3 and 1.
        mineRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        menuAdapter.setOnItemClickListener(this);
        mineRecyclerview.setAdapter(menuAdapter);

        // Fills the page at once from cached session data, before the refresh in onResume arrives.
        showUserInfo(AppHolder.SessionHolder.getInstance().userInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This cast holds only because createPresenter returns a MinePresenter.
        MinePresenter minePresenter = (MinePresenter) this.presenter;
        // Refetches user info on every resume, so edits made on other screens appear on return.
        // Binding to the view's lifecycle ends the request when the view goes away.
        NetworkHelper.Holder.getInstance().create(SAPI.class).getUserInfo()
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) minePresenter.getView()))
                .subscribe(new MinePresenter.UserInfoSubscriber(minePresenter));
    }

    @OnClick({R.id.mine_head, R.id.mine_vip_time, R.id.mine_edit, R.id.mine_my_follow, R.id.mine_followme, R.id.mine_visiteme, R.id.mine_goldcoin_balance, R.id.mine_integral_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_head:
            case R.id.mine_edit:
                openActivity(EditUserInfoActivity.class);
                break;
            case R.id.mine_vip_time:
                WebLauncher.launch(getActivity(), PayEntry.USER_CENTER);
                break;
            case R.id.mine_my_follow:
                openActivity(MyFollowActivity.class);
                break;
            case R.id.mine_followme:
                openActivity(MyFansActivity.class);
                break;
            case R.id.mine_visiteme:
                openActivity(MyVisitorsActivity.class);
                break;
            case R.id.mine_integral_balance:
                openActivity(IntegralDetailActivity.class);
                break;
            case R.id.mine_goldcoin_balance:
                BuyCoinActivity.start(getActivity(), PayEntry.USER_CENTER);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the entry by position in the adapter's current data, which stays correct after
        // showUserInfo has added or removed VIP.
        switch (menuAdapter.getData().get(position)) {
            case VIP:
                WebLauncher.launch(getActivity(), PayEntry.USER_CENTER);
                break;
            case TASK:
                openActivity(TaskCenterActivity.class);
                break;
            case DYNAMIC:
                openActivity(MyMomentActivity.class);
                break;
            case ANCHOR:
                // Opens a relative web path with no extra argument, and is reachable only for
                // female users because ANCHOR is added just for them.
                WebLauncher.open(getActivity(), null, "/web/v1/anchorRecruit");
                break;
            case WALLET:
                openActivity(WalletActivity.class);
                break;
            case RANKING:
                openActivity(RankingActivity.class);
                break;
            case EXPAND:
                // Puts the session user's token into the share path through the %s placeholder.
                WebLauncher.open(getActivity(), null, String.format("/web/v1/share/index/%s", AppHolder.SessionHolder.getInstance().userInfo.getToken()));
                break;
            case FEEDBACK:
                openActivity(FeedbackActivity.class);
                break;
            case SETTING:
                openActivity(SettingActivity.class);
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        // Closes any open progress dialog before showing the message as a toast.
        DialogHelper.dismissDialog();
        ToastUtils.show(getActivity(), msg);
    }

    @Override
    public void showUserInfo(UserInfoBean response) {
        // A null response leaves the page as it is.
        if (response == null) return;

        // Keeps the VIP row and the VIP menu cell in step with the server flag. The contains
        // checks make repeated calls add or remove the cell at most once.
        if (response.isShowVipBuy()) {
            mineVipTime.setVisibility(View.VISIBLE);
            if (!menuAdapter.getData().contains(MenuMine.VIP)) {
                // Uses VIP's enum ordinal as the list index for both insert and remove.
                menuAdapter.addData(MenuMine.VIP.ordinal(), MenuMine.VIP);
            }
        } else {
            mineVipTime.setVisibility(View.GONE);
            if (menuAdapter.getData().contains(MenuMine.VIP)) {
                menuAdapter.remove(MenuMine.VIP.ordinal());
            }
        }

        ImageLoader.load(response.getAvatar(), mineHead);
        mineNickname.setText(response.getNickname());
        mineUserid.setText(response.getId());
        // Members see their VIP end date, and non-members see the prompt string to open VIP.
        mineVipTime.setText(response.isVip() ? response.getVipEndDate() : getString(R.string.openvip));
        // A level of 5 is shown as "LV.5". Charm and wealth below follow the same label plus colon
        // pattern.
        mineLevel.setText("LV." + response.getLevel());
        mineCharm.setText(getString(R.string.charm) + ":" + response.getGlamour());
        mineWealth.setText(getString(R.string.treasure) + ":" + response.getWealth());
        mineMyFollowCount.setText(response.getFollow());
        mineFollowmeCount.setText(response.getFans());
        mineVisitemeCount.setText(response.getVisit());
        // Appending an empty string turns the numeric balances into text for setText.
        mineBalanceCount.setText(response.getCoins() + "");
        mineIntegralCount.setText(response.getPoint() + "");

        // Announces the anchor role on the event bus each time info with that role is shown,
        // including on every resume.
        if (response.getRole() == Role.ANCHOR) {
            EventBus.post(Role.ANCHOR);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Clears the main-tab flag and shows the host's tab bar. This assumes the host activity is
        // always MainActivity.
        ActivityStack.getInstance().showMainTab = false;
        ((MainActivity) getActivity()).showTabBar();
    }

}
