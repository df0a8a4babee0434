/*
 * Lists the users who visited the current user's profile. initData sets up a StatusView whose
 * retry view reloads through the presenter, then starts the first load. The presenter reports back
 * through showLoading, showError and showVisitors, which switch the StatusView between its
 * loading, error and content states. showVisitors builds a three-column grid headed by the user's
 * avatar and visit count, and a tap on a visitor opens PersonHomeActivity with that visitor's id.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.widgets.status.StatusView;
import com.comm.lib.view.widgets.status.ViewClickBinder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.contract.MyVisitorsContract;
import com.evsalia.secretchat.bean.response.VisitUserVO;
import com.evsalia.secretchat.bean.response.VisitorUserResponse;
import com.evsalia.secretchat.presenter.MyVisitorsPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.activity.user.PersonHomeActivity;
import com.evsalia.secretchat.view.adapter.MyVisitorsAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyVisitorsActivity extends BaseActivity2 implements BaseQuickAdapter.OnItemClickListener, MyVisitorsContract.View {
    /**
     * Switches among the loading, error and content states and is set in initData.
     */
    private StatusView statusView;
    /**
     * Replaced with a new adapter on each showVisitors call; onItemClick reads items from it.
     */
    private MyVisitorsAdapter adapter;
    @BindView(R.id.myvisitor_recyclerview)
    RecyclerView myvisitorRecyclerview;

    @Override
    public final void initData() {
        setTitle(R.string.who_visiteme);
        // StatusView hands the binder a view, and a tap on that view calls loadVisitors again, so
        // after an error the user can repeat the same request.
        this.statusView = StatusView.create(this, new ViewClickBinder() {
            private void retry(View v) {
                ((MyVisitorsPresenter) MyVisitorsActivity.this.presenter).loadVisitors();
            }

            @Override
            public final void bind(View view) {
                view.setOnClickListener(v -> retry(v));
            }
        });
        ((MyVisitorsPresenter) this.presenter).loadVisitors();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The clicked visitor's id is passed in the bundle under the key "uid".
        bundle.putString("uid", ((VisitUserVO) this.adapter.getItem(position)).getId());
        openActivity(PersonHomeActivity.class, bundle);
    }

    @Override
    public final void showLoading() {
        // statusView is only set in initData, so showLoading and showError expect initData to
        // have run first.
        this.statusView.showLoading();
    }

    @Override
    public final void showError(String message) {
        // Shows the error state and also dismisses any DialogHelper dialog before the toast.
        this.statusView.showError();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, message);
    }

    @Override
    public final void showVisitors(VisitorUserResponse response) {
        this.statusView.showContent();
        this.adapter = new MyVisitorsAdapter(response.getVisitors());
        // Inflated without a parent because the adapter attaches it as a header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_myvisitors, null);
        CircleImageView myvisitorsHead = headerView.findViewById(R.id.header_myvisitors_head);
        TextView myvisitorsDes = headerView.findViewById(R.id.header_myvisitors_des);
        ImageLoader.load(AppHolder.SessionHolder.getInstance().userInfo.getAvatar(), myvisitorsHead);
        // The number shown comes from the response's visit count, not from the list size; a count
        // of 7, for example, is formatted into the description string.
        myvisitorsDes.setText(getString(R.string.myvisitors_des, response.getVisitCount()));
        this.adapter.addHeaderView(headerView);
        this.myvisitorRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        // The listener is set before the adapter is attached, so the grid responds to taps as soon
        // as it appears.
        this.adapter.setOnItemClickListener(this);
        this.myvisitorRecyclerview.setAdapter(this.adapter);
    }

    @Override
    public final BasePresenter createPresenter() {
        return new MyVisitorsPresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_myvisitors;
    }
}
