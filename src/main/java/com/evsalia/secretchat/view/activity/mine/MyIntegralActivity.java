/*
 * Shows the current user's points and level. The avatar is taken from the session's user info. A
 * single presenter request then fills the point count, beat text, level labels, progress bar and a
 * list that does not scroll on its own. The presenter replies through showWaiting, onLoadFailed or
 * onPointsLoaded, and this screen issues no further request after that.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.widgets.DividerDecoration;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.contract.MyIntegralContract;
import com.evsalia.secretchat.bean.response.MyPointsResponse;
import com.evsalia.secretchat.presenter.MyIntegralPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.adapter.MyIntegralAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyIntegralActivity extends BaseActivity2 implements MyIntegralContract.View {
    @BindView(R.id.myintegral_head)
    CircleImageView myintegralHead;
    @BindView(R.id.myintegral_count)
    TextView myintegralCount;
    @BindView(R.id.myintegral_beat)
    TextView myintegralBeat;
    @BindView(R.id.myintegral_level_des)
    TextView myintegralLevelDes;
    @BindView(R.id.myintegral_level_current)
    TextView myintegralLevelCurrent;
    @BindView(R.id.myintegral_level_next)
    TextView myintegralLevelNext;
    @BindView(R.id.myintegral_level_pb)
    ProgressBar myintegralLevelPb;
    @BindView(R.id.myintegral_recyclerview)
    RecyclerView myintegralRecyclerview;
    /**
     * Created only once points arrive, because its rows come from the response. Until then it
     * stays null.
     */
    private MyIntegralAdapter myIntegralAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_myintegral;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new MyIntegralPresenter();
    }

    @Override
    public final void initData() {
        setTitle(R.string.integral_level);
        // The session's userInfo must already be set when this screen opens, because the avatar is
        // read from it directly.
        ImageLoader.load(AppHolder.SessionHolder.getInstance().userInfo.getAvatar(), myintegralHead);
        ((MyIntegralPresenter) presenter).getPoints();

    }

    @Override
    public final void showWaiting() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void onLoadFailed(String msg) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public final void onPointsLoaded(MyPointsResponse response) {
        hideLoading();
        // The beat value is inserted into the myintegral_beat string resource as its format
        // argument.
        myintegralBeat.setText(getString(R.string.myintegral_beat, response.getBeat()));
        // The label is the localized points text, a colon, then the number, for example the label
        // followed by ":350".
        myintegralCount.setText(getString(R.string.myintegral) + ":" + response.getPoints());
        myintegralLevelDes.setText(response.getDesc());
        myintegralLevelCurrent.setText(response.getNowLv());
        myintegralLevelNext.setText(response.getNextLv());
        // The cast drops any fraction, so a progress of 42.9 is shown as 42.
        myintegralLevelPb.setProgress((int) response.getLevelUpProgress());
        // Each time points load, a new adapter and layout manager are installed, replacing
        // whatever the list showed before.
        myIntegralAdapter = new MyIntegralAdapter(response.getList());
        // the list sits inside the page's scroll container, so it must not scroll on its own
        myintegralRecyclerview.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        myintegralRecyclerview.addItemDecoration(new DividerDecoration(this));
        myintegralRecyclerview.setAdapter(myIntegralAdapter);
    }
}
