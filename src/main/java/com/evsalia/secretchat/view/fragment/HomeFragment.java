/*
 * Loads pages of users into a list whose adapter and layout depend on the chosen category. One
 * FindRequest is shared by every load: a category change writes its category and reloads page 1,
 * pull-down reloads page 1, and load-more asks for the page after the last one requested. The
 * presenter answers through showUsers or showError. A category change swaps in a new adapter, and
 * the click listeners and the block event read the adapter field, so they act on the category on
 * screen.
 */
package com.evsalia.secretchat.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.event.EventBus;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.base.BaseFragment;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.emums.HomeUserCategory;
import com.evsalia.secretchat.bean.request.FindRequest;
import com.evsalia.secretchat.bean.response.HomeUserResponse;
import com.evsalia.secretchat.bean.rxbus.HomeUserBlockEvent;
import com.evsalia.secretchat.contract.HomeContract;
import com.evsalia.secretchat.helper.CallHelper;
import com.evsalia.secretchat.presenter.HomeUserPresenter;
import com.evsalia.secretchat.view.activity.home.SearchUserActivity;
import com.evsalia.secretchat.view.activity.user.PersonHomeActivity;
import com.evsalia.secretchat.view.adapter.NearbyAdapter;
import com.evsalia.secretchat.view.adapter.RecommendAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import io.rong.callkit.RongCallKit;

/**
 * The V1 home tab: users of one HomeUserCategory, nearby ones as rows, the others in two columns,
 * paged by pull-down and load-more; search opens SearchUserActivity, a user opens its home page
 * and a row's buttons start the chat or the call. A user blocked there leaves the list.
 */
public class HomeFragment extends BaseFragment<HomeUserPresenter> implements HomeContract.UserListView {
    /**
     * Carries category and page between calls; load-more reads its page, so it must hold the page
     * of the last load.
     */
    private final FindRequest request = new FindRequest(false);
    @BindView(R.id.home_refresh)
    SmartRefreshLayout homeRefresh;
    @BindView(R.id.home_recyclerview)
    RecyclerView homeRecyclerview;
    @BindView(R.id.home_category)
    RadioGroup homeCategory;
    private BaseQuickAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public HomeUserPresenter createPresenter() {
        return new HomeUserPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Set before the first showCategory, which never touches the radio group, so the initial
        // NEAR_BY load comes from that call alone.
        homeCategory.setOnCheckedChangeListener(this::onCategoryChecked);
        homeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load(1);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after load(1) the next load-more asks for page 2, then 3.
                load(request.getPage() + 1);
            }
        });
        // The adapter field is read when the event arrives, so the row is removed from whichever
        // adapter is shown then, at the event's position.
        EventBus.subscribe(this, HomeUserBlockEvent.class, event -> adapter.remove(event.position));
        showCategory(HomeUserCategory.NEAR_BY);
    }

    @OnClick(R.id.home_search)
    public void onViewClicked() {
        openActivity(SearchUserActivity.class);
    }

    private void onCategoryChecked(RadioGroup group, int checkedId) {
        // Any id other than the three named ones, including the nearby button, falls back to
        // NEAR_BY.
        showCategory(checkedId == R.id.home_cate_pulse ? HomeUserCategory.PULSE
                : checkedId == R.id.home_cate_newbie ? HomeUserCategory.NEWBIE
                : checkedId == R.id.home_cate_online ? HomeUserCategory.ONLINE : HomeUserCategory.NEAR_BY);
    }

    private void showCategory(HomeUserCategory category) {
        boolean nearby = category == HomeUserCategory.NEAR_BY;
        request.setCate(category);
        // A fresh adapter per category drops the old rows, so both click listeners must be set
        // again.
        adapter = nearby ? new NearbyAdapter() : new RecommendAdapter();
        adapter.setOnItemClickListener(this::onUserClicked);
        adapter.setOnItemChildClickListener(this::onUserChildClicked);
        homeRecyclerview.setLayoutManager(nearby ? new LinearLayoutManager(getActivity()) : new GridLayoutManager(getActivity(), 2));
        homeRecyclerview.setAdapter(adapter);
        load(1);
    }

    private void onUserClicked(BaseQuickAdapter a, View view, int position) {
        Bundle bundle = new Bundle();
        // Reads the adapter field rather than the passed one; they are the same object, since the
        // listener was set on that adapter.
        bundle.putString("uid", ((HomeUserResponse) adapter.getItem(position)).getId());
        bundle.putInt("position", position);
        openActivity(PersonHomeActivity.class, bundle);
    }

    private void onUserChildClicked(BaseQuickAdapter a, View view, int position) {
        HomeUserResponse user = (HomeUserResponse) adapter.getItem(position);
        // Only the message button opens a chat; any other child view with a click registered
        // starts an audio call.
        if (view.getId() == R.id.item_nearby_msg) {
            CallHelper.getInstance().startChat(getActivity(), user.getId(), user.getNickname(), user.getAvatar());
        } else {
            CallHelper.getInstance().startCall(getActivity(), user.getId(), user.getNickname(), user.getAvatar(), RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
        }
    }

    private void load(int page) {
        // The page is written into the shared request before the presenter gets it, so load-more
        // can step on from it.
        request.setPage(page);
        presenter.loadUsers(request);
    }

    @Override
    public void showUsers(List<HomeUserResponse> users, boolean refresh) {
        // Both are finished whichever gesture started the load, since this method is not told
        // which one did.
        homeRefresh.finishRefresh();
        homeRefresh.finishLoadMore();
        // refresh true replaces every row; false appends the users after the current ones.
        if (refresh) {
            adapter.replaceData(users);
        } else {
            adapter.addData(users);
        }
    }

    @Override
    public void showError(String message) {
        // Stops either spinner so the list can be pulled again, then shows the message.
        homeRefresh.finishRefresh();
        homeRefresh.finishLoadMore();
        ToastUtils.show(getActivity(), message);
    }
}
