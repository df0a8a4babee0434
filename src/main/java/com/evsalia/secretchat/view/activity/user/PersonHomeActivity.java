/*
 * Loads one user's details through PersonHomePresenter in initData and fills the whole page when
 * showUserDetail receives them. Until then detail is null and every button but back is ignored.
 * Clicks route through onViewClicked either to the presenter (follow, block) or to CallHelper for
 * chat and audio calls. The more menu leads to a block confirmation or to the report screen. The
 * presenter's onFollowChanged and onBlocked callbacks update the follow label, or post a block
 * event and close the page.
 */
package com.evsalia.secretchat.view.activity.user;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.comm.lib.event.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtils;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.emums.MomentType;
import com.evsalia.secretchat.bean.response.MomentUserFilterResponse;
import com.evsalia.secretchat.bean.response.UserDetailResponse;
import com.evsalia.secretchat.bean.rxbus.HomeUserBlockEvent;
import com.evsalia.secretchat.contract.PersonHomeContract;
import com.evsalia.secretchat.helper.CallHelper;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.presenter.PersonHomePresenter;
import com.evsalia.secretchat.view.activity.other.PhotoViewActivity;
import com.evsalia.secretchat.view.activity.other.VideoPlayActivity;
import com.evsalia.secretchat.view.adapter.AlbumAdapter;
import com.evsalia.secretchat.view.adapter.MyKnapsackAdapter;
import com.evsalia.secretchat.view.adapter.PMomentAdapter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.liangfeizc.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import io.rong.callkit.RongCallKit;

/**
 * Another user's home page, for the "uid" extra: photos and avatar, info, album, tags, received
 * gifts and moments; follow, chat, call, report and block. "position" is the user's row in the
 * list that opened it, handed back with the block event.
 */
public class PersonHomeActivity extends BaseActivity2 implements PersonHomeContract.View {
    ScrollView personhomeScrollview;
    ConvenientBanner personhomeBanner;
    TextView personhomeName;
    TextView personhomeLevel;
    TextView personhomeInfo;
    TextView personhomeChatprice;
    TextView personhomeAttention;
    RecyclerView personhomeAlbum;
    TextView personhomeAlbumEmpty;
    FlowLayout personhomeLable;
    TextView personhomeLableEmpty;
    RecyclerView personhomeGift;
    TextView personhomeCharm;
    TextView personhomeTreasure;
    LinearLayout personhomeGiftView;
    TextView personhomeGiftEmpty;
    RecyclerView personhomeMoment;
    TextView personhomeMomentEmpty;
    ImageView personhomeBack;
    TextView personhomeUserid;
    TextView personhomeOnline;
    ImageView personhomeMore;
    TextView personhomeSinglechat;
    TextView personhomeSendgift;
    TextView personhomeHiTv;
    LinearLayout personhomeHi;
    LinearLayout personhomeVoice;

    /**
     * Read from the "uid" extra. Every presenter call, chat, call and report uses it.
     */
    private String uid;
    /**
     * 0 when the extra is absent. Used only in the block event.
     */
    private int position;
    /**
     * Null until showUserDetail runs. Menu labels, chat and call read its nickname and avatar.
     */
    private UserDetailResponse detail;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_personhome;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new PersonHomePresenter();
    }

    @Override
    public final void initData() {
        uid = getIntent().getStringExtra("uid");
        position = getIntent().getIntExtra("position", 0);
        ((PersonHomePresenter) presenter).loadUserDetail(uid);
    }

    public void onViewClicked(View view) {
        // Back is checked before the detail guard, so the page can be left while loading or after
        // an error.
        if (view.getId() == R.id.personhome_back) {
            goBack();
            return;
        }
        // Everything else needs the loaded user.
        if (detail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.personhome_attention:
                ((PersonHomePresenter) presenter).follow(uid);
                break;
            case R.id.personhome_more:
                // Item 0 is the block entry and item 1 is report, and onMoreChosen depends on this
                // order.
                DialogHelper.getInstance().showListDialog(this, null,
                        new String[]{getString(R.string.block_who, detail.getNickname()), getString(R.string.report)},
                        (parent, itemView, which, id) -> onMoreChosen(which));
                break;
            case R.id.personhome_hi:
            case R.id.personhome_singlechat:
            case R.id.personhome_sendgift:
            case R.id.personhome_gift_empty:
                // Greetings and gifts are sent in the conversation.
                CallHelper.getInstance().startChat(this, uid, detail.getNickname(), detail.getAvatar());
                break;
            case R.id.personhome_voice:
                // The media type passed makes this a voice-only call.
                CallHelper.getInstance().startCall(this, uid, detail.getNickname(), detail.getAvatar(), RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
                break;
        }
    }

    /**
     * which is the index in the two-item menu. 0 asks to confirm the block, and any other index
     * opens ReportActivity with the uid.
     */
    private void onMoreChosen(int which) {
        if (which == 0) {
            DialogHelper.getInstance().showConfirm(this, getString(R.string.block_who, detail.getNickname()),
                    getString(R.string.hint_block_desc), getString(R.string.cancel), getString(R.string.confirm),
                    v -> ((PersonHomePresenter) presenter).block(uid));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("uid", uid);
            openActivity(ReportActivity.class, bundle);
        }
    }

    @Override
    public final void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showError() {
        // Hides the dialog from showLoading before showing a fixed error text.
        hideLoading();
        ToastUtils.show(this, R.string.lib_status_error);
    }

    @Override
    public final void showMessage(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public final void showUserDetail(UserDetailResponse response) {
        hideLoading();
        detail = response;
        // Copies the photos into a new list so that appending the avatar leaves the response's
        // list, which the album adapter uses, unchanged. For example, 3 photos give 4 banner pages
        // with the avatar last.
        List<String> pages = new ArrayList<>(response.getPhotos());
        pages.add(response.getAvatar());
        // Each banner page gets a PageHolder built on the item_personhome_album layout.
        personhomeBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new PageHolder(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_personhome_album;
            }
        }, pages);
        personhomeName.setText(response.getNickname());
        personhomeLevel.setText("Lv." + response.getLevel());
        personhomeInfo.setText(response.getBirthday() + " " + response.getState() + "," + response.getCity());
        personhomeUserid.setText("ID:" + response.getId());
        personhomeOnline.setText(response.getOnlineState().getDesc());
        personhomeOnline.setBackgroundResource(response.getOnlineState().getBgResId());
        personhomeChatprice.setText(getString(R.string.price_of_call, response.getVoicePrice()));
        // Uses the same method the presenter calls after a follow, so both paths set the label one
        // way.
        onFollowChanged(response.isFollow());

        // The album hint depends only on the photos, even though the avatar still shows in the
        // banner.
        personhomeAlbumEmpty.setVisibility(response.getPhotos().isEmpty() ? View.VISIBLE : View.GONE);
        // Four photos per row.
        personhomeAlbum.setLayoutManager(new GridLayoutManager(this, 4));
        personhomeAlbum.setAdapter(new AlbumAdapter(response.getPhotos()));

        // Tags are positions in the tag list of the user's gender.
        String[] tags = getResources().getStringArray(response.getGender() == Gender.MALE ? R.array.daddy_tags : R.array.baby_tags);
        // Cleared first so that a second details load does not duplicate the tags. A gender other
        // than MALE picks baby_tags above.
        personhomeLable.removeAllViews();
        // Indexes outside the chosen array are skipped. For example, with 10 tags the values -1
        // and 10 add nothing.
        for (Integer tag : response.getTags()) {
            if (tag >= 0 && tag < tags.length) {
                TextView tagView = new TextView(this);
                tagView.setText(tags[tag]);
                personhomeLable.addView(tagView);
            }
        }
        // Based on the views actually added, so a user whose tags are all out of range still sees
        // the empty hint.
        personhomeLableEmpty.setVisibility(personhomeLable.getChildCount() == 0 ? View.VISIBLE : View.GONE);

        personhomeCharm.setText(String.valueOf(response.getGlamour()));
        personhomeTreasure.setText(String.valueOf(response.getWealth()));
        // The gift block and its empty hint are always shown opposite each other.
        personhomeGiftView.setVisibility(response.getGifts().isEmpty() ? View.GONE : View.VISIBLE);
        personhomeGiftEmpty.setVisibility(response.getGifts().isEmpty() ? View.VISIBLE : View.GONE);
        // Five gifts per row.
        personhomeGift.setLayoutManager(new GridLayoutManager(this, 5));
        personhomeGift.setAdapter(new MyKnapsackAdapter(response.getGifts()));

        personhomeMomentEmpty.setVisibility(response.getMoments().isEmpty() ? View.VISIBLE : View.GONE);
        PMomentAdapter momentAdapter = new PMomentAdapter(response.getMoments());
        // The tapped index is looked up in the adapter's current data and handed to openMoment.
        momentAdapter.setOnItemChildClickListener((adapter, view, index) -> openMoment(momentAdapter.getData().get(index)));
        personhomeMoment.setLayoutManager(new LinearLayoutManager(this));
        personhomeMoment.setAdapter(momentAdapter);
    }

    /**
     * Opens only the first media item. A video also passes its text as "des", and any other type
     * opens the photo viewer with just the URL.
     */
    private void openMoment(MomentUserFilterResponse moment) {
        Bundle bundle = new Bundle();
        bundle.putString("url", moment.getMedias().get(0).getKey());
        if (moment.getType() == MomentType.VIDEO) {
            bundle.putString("des", moment.getContent());
            openActivity(VideoPlayActivity.class, bundle);
        } else {
            openActivity(PhotoViewActivity.class, bundle);
        }
    }

    @Override
    public final void onFollowChanged(boolean follow) {
        personhomeAttention.setText(follow ? R.string.attentioned : R.string.follow_plus);
    }

    @Override
    public final void onBlocked() {
        // Posted before finish, carrying the same position and uid this page was opened with.
        EventBus.post(new HomeUserBlockEvent(position, uid));
        finish();
    }

    /**
     * Static, so it holds no activity reference. initView finds the image once, and updateUI loads
     * each page's URL into it.
     */
    static class PageHolder extends Holder<String> {
        private ImageView image;

        PageHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            image = itemView.findViewById(R.id.item_personhome_album_img);
        }

        @Override
        public void updateUI(String data) {
            ImageLoader.load(data, image);
        }
    }
}
