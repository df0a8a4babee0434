/*
 * Shows users as a card stack driven by an ItemTouchHelper and a CardLayoutManager. Cards can be
 * swiped left or right but not dragged. A swipe removes the card, and emptying the list asks for
 * the next page. Requests go through load(), which writes the page into the current request; the
 * presenter answers with showUsers, replacing or appending by its refresh flag. A
 * FindMeetFilterEvent swaps in a new request and starts again at page 1.
 */
package com.evsalia.secretchat.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.event.EventBus;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.base.BaseFragment;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.request.FindRequest;
import com.evsalia.secretchat.bean.response.HomeUserResponse;
import com.evsalia.secretchat.bean.rxbus.FindMeetFilterEvent;
import com.evsalia.secretchat.contract.HomeContract;
import com.evsalia.secretchat.presenter.HomeUserPresenter;
import com.evsalia.secretchat.view.activity.home.FindMeetFilterActivity;
import com.evsalia.secretchat.view.activity.user.PersonPreviewActivity;
import com.evsalia.secretchat.view.adapter.RecommendAdapter;
import com.evsalia.secretchat.view.widget.card.CardLayoutManager;

import java.util.List;

/**
 * The find tab: a stack of user cards; a card swiped away shows the next, and the next page loads
 * when the stack is empty; a card opens the user's photos. The filter screen's FindMeetFilterEvent
 * replaces the request.
 */
public class FindMeetFragment extends BaseFragment<HomeUserPresenter> implements HomeContract.UserListView {
    /**
     * Not final, because the filter event replaces it; later page numbers are written into the new
     * object.
     */
    private FindRequest request = new FindRequest(false);
    private final RecommendAdapter adapter = new RecommendAdapter();
    @BindView(R.id.findmeet_recyclerview)
    RecyclerView findmeetRecyclerview;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_findmeet;
    }

    @Override
    public HomeUserPresenter createPresenter() {
        return new HomeUserPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Drag directions of 0 turn dragging off; a swipe either LEFT or RIGHT discards the card.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Removed by adapter position at swipe time. With ten cards from page 1, the tenth
                // swipe empties the list, and load asks for page 2.
                adapter.remove(viewHolder.getAdapterPosition());
                if (adapter.getData().isEmpty()) {
                    load(request.getPage() + 1);
                }
            }
        });
        touchHelper.attachToRecyclerView(findmeetRecyclerview);
        findmeetRecyclerview.setLayoutManager(new CardLayoutManager(findmeetRecyclerview, touchHelper));
        findmeetRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onCardClicked);
        EventBus.subscribe(this, FindMeetFilterEvent.class, event -> {
            // Page numbers continue on the new request object, and load(1) restarts it from the
            // first page.
            request = event.getRequest();
            load(1);
        });
        load(1);
    }

    @OnClick(R.id.findmeet_filter)
    public void onViewClicked() {
        openActivity(FindMeetFilterActivity.class);
    }

    private void onCardClicked(BaseQuickAdapter a, View view, int position) {
        Bundle bundle = new Bundle();
        // Extras for PersonPreviewActivity: the user's id, the card's position in the current
        // list, and CURRENT_ITEM fixed at 0.
        bundle.putString("uid", ((HomeUserResponse) adapter.getItem(position)).getId());
        bundle.putInt("position", position);
        bundle.putInt("CURRENT_ITEM", 0);
        openActivity(PersonPreviewActivity.class, bundle);
    }

    private void load(int page) {
        request.setPage(page);
        presenter.loadUsers(request);
    }

    @Override
    public void showUsers(List<HomeUserResponse> users, boolean refresh) {
        if (refresh) {
            adapter.replaceData(users);
        } else {
            adapter.addData(users);
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(getActivity(), message);
    }
}
