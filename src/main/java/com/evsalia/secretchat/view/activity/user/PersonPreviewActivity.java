/*
 * Shows one user's photos, with the avatar added as the last page, in a swipeable full-screen
 * pager with an "index/total" title. The uid, the starting page and a position come from the
 * launching intent, and initData asks UserDetailPresenter to load the detail. The presenter then
 * calls back showLoading, showError or showUserDetail, which switch between a progress bar, a
 * tappable error text that retries, and the pager. The right title button opens PersonHomeActivity
 * with the same uid and position, and any HomeUserBlockEvent closes this screen.
 */
package com.evsalia.secretchat.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.event.EventBus;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.response.UserDetailResponse;
import com.evsalia.secretchat.bean.rxbus.HomeUserBlockEvent;
import com.evsalia.secretchat.contract.UserDetailContract;
import com.evsalia.secretchat.presenter.UserDetailPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.widget.ninegrid.ImageItem;
import com.evsalia.secretchat.view.widget.ninegrid.preview.HackyViewPager;
import com.evsalia.secretchat.view.widget.ninegrid.preview.ImagePreviewAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonPreviewActivity extends BaseActivity2 implements UserDetailContract.UserDetailView {
    @BindView(R.id.personpreview_viewpager)
    HackyViewPager personpreviewViewpager;
    @BindView(R.id.personpreview_rootView)
    RelativeLayout personpreviewRootView;
    @BindView(R.id.personpreview_loading)
    ProgressBar personpreviewLoading;
    @BindView(R.id.personpreview_error)
    TextView personpreviewError;

    private ImagePreviewAdapter adapter;

    /**
     * Rebuilt from scratch on each successful load. The adapter and the title both read it.
     */
    private List<ImageItem> imageItems = new ArrayList<>();

    /**
     * Starts from the CURRENT_ITEM extra, which defaults to 0, and follows the selected page
     * afterwards so the title stays right.
     */
    private int currentIndex;
    private String uid;
    /**
     * Not used for display; it is only passed on to PersonHomeActivity.
     */
    private int position;

    @Override
    public final BasePresenter createPresenter() {
        return new UserDetailPresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_personpreview;
    }

    @Override
    public final void initData() {
        // Placeholder title until the detail arrives and showUserDetail sets the real count.
        setTitle("0/0");
        setRightButton(R.string.personhome, this::openPersonHome);
        Intent intent = getIntent();
        currentIndex = intent.getIntExtra("CURRENT_ITEM", 0);
        position = intent.getIntExtra("position", 0);
        uid = intent.getStringExtra("uid");
        ((UserDetailPresenter) presenter).loadUserDetail(uid);
    }

    private void openPersonHome(View view) {
        Bundle args = new Bundle();
        args.putString("uid", uid);
        args.putInt("position", position);
        openActivity(PersonHomeActivity.class, args);
    }

    @Override
    public final void initListeners() {
        // Subscribes this activity to block events. The handler does not check which user was
        // blocked.
        EventBus.subscribe(this, HomeUserBlockEvent.class, this::onHomeUserBlocked);
    }

    private void onHomeUserBlocked(HomeUserBlockEvent event) throws Exception {
        finish();
    }

    /**
     * Tapping the error text repeats the same load for the same uid.
     */
    @OnClick({R.id.personpreview_error})
    public void onClick(View view) {
        ((UserDetailPresenter) presenter).loadUserDetail(uid);
    }

    @Override
    public final void showLoading() {
        personpreviewLoading.setVisibility(View.VISIBLE);
        personpreviewError.setVisibility(View.GONE);
        personpreviewViewpager.setVisibility(View.GONE);
    }

    @Override
    public final void showError() {
        personpreviewLoading.setVisibility(View.GONE);
        personpreviewError.setVisibility(View.VISIBLE);
        personpreviewViewpager.setVisibility(View.GONE);
    }

    @Override
    public final void showUserDetail(UserDetailResponse response) {
        imageItems.clear();
        // The avatar is appended to the response's photo list, so it becomes the last page. For
        // example, three photos give four items, with the avatar at index 3.
        response.getPhotos().add(response.getAvatar());
        for (String photo : response.getPhotos()) {
            ImageItem image = new ImageItem();
            image.thumbnailUrl = photo;
            image.url = photo;
            imageItems.add(image);
        }
        personpreviewLoading.setVisibility(View.GONE);
        personpreviewError.setVisibility(View.GONE);
        personpreviewViewpager.setVisibility(View.VISIBLE);
        // With currentIndex 0 and four items, the strings "1" and "4" are put into the select
        // format string. The page index is shown 1-based.
        setTitle(String.format(getString(R.string.select), String.valueOf(currentIndex + 1), String.valueOf(imageItems.size())));
        adapter = new ImagePreviewAdapter(this, imageItems);
        personpreviewViewpager.setAdapter(adapter);
        personpreviewViewpager.setCurrentItem(currentIndex);
        personpreviewViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int i) {
                // Keeps currentIndex in step with swipes so that the title shows the page now
                // visible.
                currentIndex = i;
                setTitle(String.format(getString(R.string.select), String.valueOf(currentIndex + 1), String.valueOf(imageItems.size())));
            }
        });
    }
}
