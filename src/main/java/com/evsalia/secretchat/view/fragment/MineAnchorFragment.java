/*
 * Shows the signed-in anchor's own profile page: avatar, nickname, ID, level, counts, balances and
 * the voice-call and paid-message switches. Taps on its rows become navigation or requests. In
 * this class the views are filled only in showUserInfo: first from the cached session user in
 * onViewCreated, then from the getUserInfo request started on every onResume, whose result goes to
 * UserInfoSubscriber with the presenter. Requests are built here straight from the
 * MineAnchorPresenter's model, cast to UserService, and bound to the lifecycle of the presenter's
 * view. The two switches share this fragment as their listener, and each change sends a toggle
 * call.
 */
package com.evsalia.secretchat.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.SwitchButton;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.contract.UserContract;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.model.UserService;
import com.evsalia.secretchat.presenter.MineAnchorPresenter;
import com.evsalia.secretchat.presenter.MineAnchorPresenter.MsgChargeSubscriber;
import com.evsalia.secretchat.presenter.MineAnchorPresenter.VoiceCallSubscriber;
import com.evsalia.secretchat.presenter.MinePresenter.UserInfoSubscriber;
import com.evsalia.secretchat.hybrid.WebLauncher;
import com.evsalia.secretchat.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.mine.FeedbackActivity;
import com.evsalia.secretchat.view.activity.mine.MyFansActivity;
import com.evsalia.secretchat.view.activity.mine.MyFollowActivity;
import com.evsalia.secretchat.view.activity.mine.MyIntegralActivity;
import com.evsalia.secretchat.view.activity.mine.MyKnapsackActivity;
import com.evsalia.secretchat.view.activity.mine.MyLevelActivity;
import com.evsalia.secretchat.view.activity.mine.MyVisitorsActivity;
import com.evsalia.secretchat.view.activity.mine.RankingActivity;
import com.evsalia.secretchat.view.activity.mine.SettingActivity;
import com.evsalia.secretchat.view.activity.mine.UpdatePriceActivity;
import com.evsalia.secretchat.view.activity.moment.MyMomentActivity;
import com.evsalia.secretchat.view.activity.user.EditUserInfoActivity;
import com.evsalia.secretchat.view.activity.user.SentenceActivity;
import com.evsalia.secretchat.view.activity.wallet.WalletActivity;
import com.trello.rxlifecycle2.LifecycleProvider;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineAnchorFragment extends BaseFragment implements SwitchButton.OnCheckedChangeListener, UserContract.UserInfoView {

    @BindView(R.id.mineanchor_nickname)
    TextView mineanchorNickname;
    @BindView(R.id.mineanchor_voice_answer_fee)
    TextView mineanchorVoiceAnswerFee;
    /**
     * Its checked state comes from isVoiceSwitch in showUserInfo, and the row around it opens the
     * voice price editor.
     */
    @BindView(R.id.mineanchor_voice_answer)
    SwitchButton mineanchorVoiceAnswer;
    @BindView(R.id.mineanchor_online_noti)
    SwitchButton mineanchorOnlineNoti;
    @BindView(R.id.mineanchor_msg_fee)
    TextView mineanchorMsgFee;
    /**
     * Its checked state comes from isMsgChargeSwitch, and the row around it only shows a toast.
     */
    @BindView(R.id.mineanchor_msg)
    SwitchButton mineanchorMsg;
    @BindView(R.id.mineanchor_wechat_getcoin_count)
    TextView mineanchorWechatGetcoinCount;
    @BindView(R.id.mineanchor_generalize_money)
    TextView mineanchorGeneralizeMoney;
    @BindView(R.id.mineanchor_modify_withdraw_account)
    TextView mineanchorModifyWithdrawAccount;
    @BindView(R.id.mineanchor_head)
    CircleImageView mineanchorHead;
    @BindView(R.id.mineanchor_setting)
    ImageView mineanchorSetting;
    @BindView(R.id.mineanchor_id)
    TextView mineanchorId;
    @BindView(R.id.mineanchor_level)
    TextView mineanchorLevel;
    @BindView(R.id.mineanchor_mylevel)
    TextView mineanchorMylevel;
    @BindView(R.id.mineanchor_ll)
    LinearLayout mineanchorLl;
    @BindView(R.id.mine_coin_integral)
    TextView mineCoinIntegral;
    @BindView(R.id.mineanchor_charm)
    TextView mineanchorCharm;
    @BindView(R.id.mineanchor_treasure)
    TextView mineanchorTreasure;
    @BindView(R.id.mineanchor_ll2)
    LinearLayout mineanchorLl2;
    @BindView(R.id.mineanchor_dynamic)
    LinearLayout mineanchorDynamic;
    @BindView(R.id.mineanchor_dynamic_count)
    TextView mineanchorDynamicCount;
    @BindView(R.id.mineanchor_follow)
    LinearLayout mineanchorFollow;
    @BindView(R.id.mineanchor_follow_count)
    TextView mineanchorFollowCount;
    @BindView(R.id.mineanchor_fans)
    LinearLayout mineanchorFans;
    @BindView(R.id.mineanchor_fans_count)
    TextView mineanchorFansCount;
    @BindView(R.id.mineanchor_who_visiteme)
    TextView mineanchorWhoVisiteme;
    @BindView(R.id.mineanchor_mywallet)
    LinearLayout mineanchorMywallet;
    @BindView(R.id.mineanchor_mywallet_count)
    TextView mineanchorMywalletCount;
    @BindView(R.id.mineanchor_myknapsack)
    TextView mineanchorMyknapsack;
    @BindView(R.id.mineanchor_myintegral)
    LinearLayout mineanchorMyintegral;
    @BindView(R.id.mineanchor_myintegral_count)
    TextView mineanchorMyintegralCount;
    @BindView(R.id.mineanchor_mychatroom)
    TextView mineanchorMychatroom;
    @BindView(R.id.mineanchor_voice_answer_ll)
    LinearLayout mineanchorVoiceAnswerLl;
    @BindView(R.id.mineanchor_msg_ll)
    LinearLayout mineanchorMsgLl;
    @BindView(R.id.mineanchor_wechat_getcoin)
    LinearLayout mineanchorWechatGetcoin;
    @BindView(R.id.mineanchor_idea_feedback)
    TextView mineanchorIdeaFeedback;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mineanchor;
    }

    /**
     * onResume and onCheckedChanged cast the presenter to MineAnchorPresenter, so returning any
     * other type here would make those casts throw ClassCastException.
     */
    @Override
    public BasePresenter createPresenter() {
        return new MineAnchorPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fragment listens to both switches, and onCheckedChanged tells them apart by view
        // id.
        mineanchorVoiceAnswer.setOnCheckedChangeListener(this);
        mineanchorMsg.setOnCheckedChangeListener(this);

        // Fills the page at once from the cached session user, before the refresh that onResume
        // requests. If the session user is null, showUserInfo returns and the layout's defaults
        // stay.
        showUserInfo(AppHolder.SessionHolder.getInstance().userInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload the user info every time the page is shown
        MineAnchorPresenter presenter = (MineAnchorPresenter) this.presenter;
        ((UserService) presenter.model).api.getUserInfo()
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) presenter.getView()))
                .subscribe(new UserInfoSubscriber(presenter));
    }

    /**
     * Every id listed here must also have a case below. An id with no case is ignored, and a case
     * with no id here never runs.
     */
    @OnClick({R.id.mineanchor_setting, R.id.mineanchor_head, R.id.mineanchor_dynamic, R.id.mineanchor_follow, R.id.mineanchor_fans, R.id.mineanchor_who_visiteme, R.id.mineanchor_sentence, R.id.mineanchor_mywallet, R.id.mineanchor_myknapsack, R.id.mineanchor_myintegral, R.id.mineanchor_mychatroom, R.id.mineanchor_mylevel, R.id.mineanchor_makemoney, R.id.mineanchor_msg_ll, R.id.mineanchor_wechat_getcoin, R.id.mineanchor_generalize_money, R.id.mineanchor_ranking, R.id.mineanchor_modify_withdraw_account, R.id.mineanchor_idea_feedback, R.id.mineanchor_voice_answer_ll})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.mineanchor_setting:
                openActivity(SettingActivity.class);
                break;
            case R.id.mineanchor_head:
                openActivity(EditUserInfoActivity.class);
                break;
            case R.id.mineanchor_dynamic:
                openActivity(MyMomentActivity.class);
                break;
            case R.id.mineanchor_follow:
                openActivity(MyFollowActivity.class);
                break;
            case R.id.mineanchor_fans:
                openActivity(MyFansActivity.class);
                break;
            case R.id.mineanchor_who_visiteme:
                openActivity(MyVisitorsActivity.class);
                break;
            case R.id.mineanchor_sentence:
                openActivity(SentenceActivity.class);
                break;
            // The wallet row and the make-money entry both open WalletActivity.
            case R.id.mineanchor_mywallet:
            case R.id.mineanchor_makemoney:
                openActivity(WalletActivity.class);
                break;
            case R.id.mineanchor_myknapsack:
                openActivity(MyKnapsackActivity.class);
                break;
            case R.id.mineanchor_myintegral:
                openActivity(MyIntegralActivity.class);
                break;
            case R.id.mineanchor_mylevel:
                openActivity(MyLevelActivity.class);
                break;
            case R.id.mineanchor_ranking:
                openActivity(RankingActivity.class);
                break;
            case R.id.mineanchor_mychatroom:
                break;
            case R.id.mineanchor_idea_feedback:
                openActivity(FeedbackActivity.class);
                break;
            // The message fee cannot be changed here. Unlike the voice fee row, this row only
            // closes any open dialog and shows a toast.
            case R.id.mineanchor_msg_ll:
                DialogHelper.dismissDialog();
                ToastUtils.show(getActivity(), R.string.msg_fee_unsupport_update);
                break;
            case R.id.mineanchor_wechat_getcoin:
                DialogHelper.dismissDialog();
                ToastUtils.show(getActivity(), R.string.coming_soon);
                break;
            case R.id.mineanchor_generalize_money:
                // The web path ends with the session token. For example, token "abc" gives
                // "/web/v1/share/index/abc". The title argument is null.
                WebLauncher.open(getActivity(),
                        null,
                        String.format("/web/v1/share/index/%s", AppHolder.SessionHolder.getInstance().userInfo.getToken()));
                break;
            case R.id.mineanchor_modify_withdraw_account:
                DialogHelper.dismissDialog();
                ToastUtils.show(getActivity(), R.string.coming_soon);
                break;
            // The voice-answer row opens the price editor, while its switch is handled in
            // onCheckedChanged.
            case R.id.mineanchor_voice_answer_ll:
                openActivity(UpdatePriceActivity.class);
                break;
        }
    }

    /**
     * isChecked is not sent. Each change calls switchVoiceCall or switchMsgCharge, which take no
     * argument, and VoiceCallSubscriber or MsgChargeSubscriber handles the reply. The braces give
     * each case its own presenter variable.
     */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.mineanchor_voice_answer: {
                MineAnchorPresenter presenter = (MineAnchorPresenter) this.presenter;
                ((UserService) presenter.model).api.switchVoiceCall()
                        .compose(new ResponseTransformer<>())
                        .compose(RxUtils.bindLifecycle((LifecycleProvider) presenter.getView()))
                        .subscribe(new VoiceCallSubscriber(presenter));
                break;
            }
            case R.id.mineanchor_msg: {
                MineAnchorPresenter presenter = (MineAnchorPresenter) this.presenter;
                ((UserService) presenter.model).api.switchMsgCharge()
                        .compose(new ResponseTransformer<>())
                        .compose(RxUtils.bindLifecycle((LifecycleProvider) presenter.getView()))
                        .subscribe(new MsgChargeSubscriber(presenter));
                break;
            }
        }
    }

    /**
     * Views are filled here and in no other method of this class. A null bean returns before any
     * view is touched.
     */
    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        if (userInfo == null) {
            return;
        }

        ImageLoader.load(userInfo.getAvatar(), mineanchorHead);
        mineanchorNickname.setText(userInfo.getNickname());
        // Only MALE gets the male icon. Any other gender value, including female, gets the female
        // icon.
        Drawable drawable = getResources().getDrawable(userInfo.getGender() == Gender.MALE ?
                R.drawable.ic_male_home : R.drawable.ic_female_home);
        // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon would
        // have zero size and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mineanchorNickname.setCompoundDrawables(null, null, drawable, null);
        // An id of 1024 shows as "(ID:1024)", and a level of 5 on the next line shows as "LV.5".
        mineanchorId.setText("(ID:" + userInfo.getId() + ")");
        mineanchorLevel.setText("LV." + userInfo.getLevel());
        // The string resource is formatted with coins first and points second, so its placeholders
        // must stay in that order.
        mineCoinIntegral.setText(getString(R.string.mineanchor_coin_integral, userInfo.getCoins(),
                userInfo.getPoint()));
        mineanchorCharm.setText(getString(R.string.charm) + ":" + userInfo.getGlamour());
        mineanchorTreasure.setText(getString(R.string.treasure) + ":" + userInfo.getWealth());
        // Adding "" turns the number into text. Without it, setText(int) would treat the count as
        // a string resource id.
        mineanchorDynamicCount.setText(userInfo.getMomentCount() + "");
        mineanchorFollowCount.setText(userInfo.getFollow());
        mineanchorFansCount.setText(userInfo.getFans());
        mineanchorVoiceAnswer.setChecked(userInfo.isVoiceSwitch());
        // The voice price fills the jewel_min string, and the message price on the line after next
        // fills jewel_strip.
        mineanchorVoiceAnswerFee.setText(getString(R.string.jewel_min, userInfo.getVoicePrice()));
        mineanchorMsg.setChecked(userInfo.isMsgChargeSwitch());
        mineanchorMsgFee.setText(getString(R.string.jewel_strip, userInfo.getMsgPrice()));
        // The wallet and integral counts repeat the coins and points values that are also shown in
        // the combined line above.
        mineanchorMywalletCount.setText(userInfo.getCoins() + "");
        mineanchorMyintegralCount.setText(userInfo.getPoint() + "");
    }

    /**
     * Closes any dialog DialogHelper holds before showing the message as a toast.
     */
    @Override
    public void showMessage(String message) {
        DialogHelper.dismissDialog();
        ToastUtils.show(getActivity(), message);
    }

    @Override
    public void onVisible() {
        super.onVisible();

        // Clears the showMainTab flag and shows the tab bar. The cast requires the host activity
        // to be MainActivity.
        ActivityStack.getInstance().showMainTab = false;
        ((MainActivity) getActivity()).showTabBar();
    }

}
