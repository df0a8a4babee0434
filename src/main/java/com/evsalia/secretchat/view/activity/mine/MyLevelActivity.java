/*
 * Shows the signed-in user's level page. initData fills the header at once from the cached session
 * user (avatar, nickname and a gender icon) and starts a network request for level data. The
 * presenter's observer then leads either to showLevel, which fills the level, charm, treasure and
 * description text and a list, or to showError, which hides loading, dismisses DialogHelper's
 * dialog and toasts the message.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.widgets.SpaceItemDecoration;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.api.SAPI;
import com.evsalia.secretchat.contract.MyLevelContract;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.response.MyLevelResponse;
import com.evsalia.secretchat.net.NetworkHelper;
import com.evsalia.secretchat.presenter.MyLevelPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.adapter.MyLevelAdapter;
import com.trello.rxlifecycle2.LifecycleProvider;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyLevelActivity extends BaseActivity2 implements MyLevelContract.View {
    /**
     * Created afresh in showLevel from the response list.
     */
    private MyLevelAdapter adapter;
    @BindView(R.id.mylevel_charm)
    TextView mylevelCharm;
    @BindView(R.id.mylevel_des)
    TextView mylevelDes;
    @BindView(R.id.mylevel_head)
    CircleImageView mylevelHead;
    @BindView(R.id.mylevel_level)
    TextView mylevelLevel;
    @BindView(R.id.mylevel_ll)
    LinearLayout mylevelLl;
    @BindView(R.id.mylevel_ll2)
    LinearLayout mylevelLl2;
    @BindView(R.id.mylevel_nickname)
    TextView mylevelNickname;
    @BindView(R.id.mylevel_recyclerview)
    RecyclerView mylevelRecyclerview;
    @BindView(R.id.mylevel_treasure)
    TextView mylevelTreasure;

    @Override
    public void initData() {
        setTitle(R.string.mylevel);
        // Session user info must already be set when this screen starts, since avatar, nickname
        // and gender are all read from it here.
        ImageLoader.load(AppHolder.SessionHolder.getInstance().userInfo.getAvatar(), this.mylevelHead);
        this.mylevelNickname.setText(AppHolder.SessionHolder.getInstance().userInfo.getNickname());
        // Any gender other than MALE gets the female icon.
        Drawable drawable = getResources().getDrawable(AppHolder.SessionHolder.getInstance().userInfo.getGender() == Gender.MALE ? R.drawable.ic_male_home : R.drawable.ic_female_home);
        // setCompoundDrawables draws a drawable at its own bounds, so without setting them here
        // the icon would have zero size; the bounds use the drawable's minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.mylevelNickname.setCompoundDrawables(null, null, drawable, null);
        // The cast relies on createPresenter returning a MyLevelPresenter.
        MyLevelPresenter levelPresenter = (MyLevelPresenter) this.presenter;
        // Request the level info, bound to the view's lifecycle, and hand the result to the presenter's observer
        NetworkHelper.Holder.getInstance().create(SAPI.class).getMyLevel()
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) levelPresenter.getView()))
                .subscribe(new MyLevelPresenter.LevelCallback(levelPresenter));
    }

    @Override
    public final void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showError(String message) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, message);
    }

    @Override
    public final void showLevel(MyLevelResponse response) {
        hideLoading();
        // A level of 3 shows as "LV.3"; charm and treasure follow the pattern label, colon, value,
        // so a glamour of 120 gives the charm label followed by ":120".
        this.mylevelLevel.setText("LV." + response.getNowLv());
        this.mylevelCharm.setText(getString(R.string.charm) + ":" + response.getGlamour());
        this.mylevelTreasure.setText(getString(R.string.treasure) + ":" + response.getWealth());
        this.mylevelDes.setText(response.getDesc());
        this.adapter = new MyLevelAdapter(response.getList());
        // Vertical scrolling is switched off in this layout manager, so the list does not scroll
        // on its own.
        this.mylevelRecyclerview.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public final boolean canScrollVertically() {
                return false;
            }
        });
        this.mylevelRecyclerview.addItemDecoration(new SpaceItemDecoration(this));
        this.mylevelRecyclerview.setAdapter(this.adapter);
    }

    @Override
    public final BasePresenter createPresenter() {
        return new MyLevelPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mylevel;
    }

    @OnClick({R.id.mylevel_head})
    public void onViewClicked() {
    }
}
