/*
 * Shows one moment (a post) by the id passed in the intent: its author, text, image grid or video
 * cover, like and comment counts, and its comment list. MomentDetailPresenter does the loading,
 * liking, commenting and blocking, and reports back through the view callbacks here, which update
 * the widgets. Like and block results are also posted as MomentEvent, carrying the list position
 * from the intent so the calling list can update that item. The `moment` field holds the last bean
 * shown, and the avatar, video, block and report clicks read it, so they depend on showMoment
 * having run. Commenting is for VIP users only: for everyone else the input cannot take focus, and
 * tapping it or submit shows a VIP tip.
 */
package com.evsalia.secretchat.view.activity.moment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.event.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextRule;
import com.comm.lib.view.widgets.status.StatusView;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.contract.MomentDetailContract;
import com.evsalia.secretchat.bean.emums.MediaType;
import com.evsalia.secretchat.bean.emums.MomentHandleType;
import com.evsalia.secretchat.bean.emums.MomentType;
import com.evsalia.secretchat.bean.request.CommentMomentRequest;
import com.evsalia.secretchat.bean.response.Media;
import com.evsalia.secretchat.bean.response.MomentBean;
import com.evsalia.secretchat.bean.response.PraiseBean;
import com.evsalia.secretchat.bean.rxbus.MomentEvent;
import com.evsalia.secretchat.presenter.MomentDetailPresenter;
import com.evsalia.secretchat.view.activity.other.VideoPlayActivity;
import com.evsalia.secretchat.view.activity.user.PersonHomeActivity;
import com.evsalia.secretchat.view.activity.user.ReportActivity;
import com.evsalia.secretchat.view.adapter.MomentDetailCommentAdapter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.widget.ninegrid.ImageItem;
import com.evsalia.secretchat.view.widget.ninegrid.NineGridView;
import com.evsalia.secretchat.view.widget.ninegrid.preview.ImagePreviewAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MomentDetailActivity extends BaseActivity2
        implements BaseQuickAdapter.OnItemChildClickListener, MomentDetailContract.View {
    @BindView(R.id.momentdetail_head)
    CircleImageView momentdetailHead;
    @BindView(R.id.momentdetail_niackname)
    TextView momentdetailNiackname;
    @BindView(R.id.momentdetail_sex_age_add)
    TextView momentdetailSexAgeAdd;
    @BindView(R.id.momentdetail_des)
    TextView momentdetailDes;
    @BindView(R.id.momentdetail_ninegrid)
    NineGridView momentdetailNinegrid;
    @BindView(R.id.momentdetail_img_frame)
    FrameLayout momentdetailImgFrame;
    @BindView(R.id.momentdetail_img)
    ImageView momentdetailImg;
    @BindView(R.id.momentdetail_time)
    TextView momentdetailTime;
    @BindView(R.id.momentdetail_divider)
    View momentdetailDivider;
    @BindView(R.id.momentdetail_like)
    TextView momentdetailLike;
    @BindView(R.id.momentdetail_comment)
    TextView momentdetailComment;
    @BindView(R.id.momentdetail_more)
    ImageView momentdetailMore;
    @BindView(R.id.momentdetail_handle)
    LinearLayout momentdetailHandle;
    @BindView(R.id.monentdetail_recyclerview)
    RecyclerView monentdetailRecyclerview;
    @BindView(R.id.monentdetail_recyclerview_empty)
    LinearLayout monentdetailRecyclerviewEmpty;
    @BindView(R.id.momentdetail_edit_content)
    EditText momentdetailEditContent;
    @BindView(R.id.momentdetail_submit)
    RelativeLayout momentdetailSubmit;
    @BindView(R.id.momentdetail_bottom)
    LinearLayout momentdetailBottom;


    private MomentDetailCommentAdapter commentAdapter;

    /**
     * Switches the page between its loading, error and content states. Clicking the retry view
     * calls loadMoment(id) again.
     */
    private StatusView loadingDialog;

    /**
     * Moment id taken from the intent extras. It is used for the initial load, the like request
     * and the comment request.
     */
    private String id;
    /**
     * Index of this moment in the calling list. It is only sent back inside MomentEvent and is
     * never used as an index here.
     */
    private int position;

    /**
     * Stays null until the first showMoment call. The click handlers dereference it without a
     * check.
     */
    private MomentBean moment; //需要保存为全局变量，用于举报、屏蔽

    @Override
    public int getLayoutId() {
        return R.layout.activity_momentdetail;
    }

    @Override
    public void initData() {
        setTitle(R.string.detail);

        // getExtras() must be non-null here. If "position" is absent, Bundle.getInt returns 0.
        id = getIntent().getExtras().getString("id");
        position = getIntent().getExtras().getInt("position");

        //点击重试视图时重新加载动态详情
        loadingDialog = StatusView.create(this,
                view -> view.setOnClickListener(v -> ((MomentDetailPresenter) presenter).loadMoment(id)));

        commentAdapter = new MomentDetailCommentAdapter();
        commentAdapter.setOnItemChildClickListener(this);

        // This layout manager refuses vertical scrolling, so the comment list never scrolls on its
        // own.
        monentdetailRecyclerview.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        monentdetailRecyclerview.setAdapter(commentAdapter);

        //普通用户禁止编辑评价
        if (!AppHolder.SessionHolder.getInstance().userInfo.isVip()) {
            // The VIP state is read once when the page opens. onClick checks it again, so input
            // and submit stay gated even if the state changes later.
            momentdetailEditContent.setFocusable(false);
            momentdetailEditContent.setFocusableInTouchMode(false);
        } else {
            momentdetailEditContent.setFocusable(true);
            momentdetailEditContent.setFocusableInTouchMode(true);
        }

        ((MomentDetailPresenter) presenter).loadMoment(id);
    }

    @Override
    public void showLoading() {
        loadingDialog.showLoading();
    }

    @Override
    public void onLoadFailed(String message) {
        // The error state shows the retry view set up in initData. Any open DialogHelper dialog is
        // also closed.
        loadingDialog.showError();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, message);
    }

    @Override
    public void onBlockSuccess() {
        // finish() does not end this method, so the BLOCK event is still posted. Its payload is
        // null and only the position matters.
        finish();
        //发送屏蔽事件，带出当前位置
        EventBus.post(new MomentEvent(position, null, MomentHandleType.BLOCK));
    }

    @Override
    public void showMoment(MomentBean momentBean) {
        // The bean is stored before anything is drawn, so click handlers always read the bean on
        // screen. This includes the refreshed bean passed in from onCommentSuccess.
        moment = momentBean;

        loadingDialog.showContent();

        ImageLoader.load(momentBean.getAvatar(), momentdetailHead);

        momentdetailNiackname.setText(momentBean.getName());
        //判断是否是vip用户，设置会员符合
        if (momentBean.isVip()) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first.
            Drawable drawable = getResources().getDrawable(R.drawable.icon_vip_small_v2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            momentdetailNiackname.setCompoundDrawables(null, null, drawable, null);
            momentdetailNiackname.setTextColor(momentdetailNiackname.getResources().getColor(R.color.comm_red));
        } else {
            // The badge and colour are reset explicitly because showMoment can run again on the
            // same views after a comment.
            momentdetailNiackname.setCompoundDrawables(null, null, null, null);
            momentdetailNiackname.setTextColor(getResources().getColor(R.color.text_common_black));
        }

        momentdetailSexAgeAdd.setText(momentBean.getBaseInfo());

        momentdetailDes.setText(momentBean.getContent());
        //将图片资源封装进图片九宫格集合
        ArrayList<ImageItem> imageList = new ArrayList<>();
        // A null or empty media list leaves imageList empty. Only IMAGE entries are kept, and each
        // uses its key as both the full and the thumbnail URL.
        if (momentBean.getMedias() != null && momentBean.getMedias().size() > 0) {
            for (Media media : momentBean.getMedias()) {
                if (media.getMediaType() == MediaType.IMAGE) { //只接受图片，不接受视频等其他资源
                    ImageItem imageItem = new ImageItem();
                    imageItem.url = media.getKey();
                    imageItem.thumbnailUrl = media.getKey();
                    imageList.add(imageItem);
                }
            }
        }
        //设置图片九宫格图片展示
        if (momentBean.getType() == MomentType.PIC) {
            momentdetailNinegrid.setVisibility(View.VISIBLE);
            momentdetailImgFrame.setVisibility(View.GONE);
            momentdetailNinegrid.setAdapter(new ImagePreviewAdapter(this, imageList));
        } else if (momentBean.getType() == MomentType.VIDEO && momentBean.getMedias() != null && momentBean.getMedias().size() > 0) {
            momentdetailNinegrid.setVisibility(View.GONE);
            momentdetailImgFrame.setVisibility(View.VISIBLE);
            ImageLoader.load(momentBean.getMedias().get(0).getKey(), momentdetailImg);
        }

        momentdetailTime.setText(momentBean.getDistanceAndTime());
        // Appending "" turns the count into text. A bare number passed to setText would be read as
        // a string resource id.
        momentdetailLike.setText(momentBean.getPraiseCnt() + "");
        momentdetailComment.setText(momentBean.getCmtCnt() + "");
        //是否已经点赞过，一个帖子用户只可以点一次赞
        momentdetailLike.setSelected(momentBean.isHasPraise());
        // Once praised, the like view is no longer clickable, so its tap never reaches the
        // praiseCmt call in onClick.
        momentdetailLike.setClickable(!momentBean.isHasPraise());

        //设置自己的帖子不能进行"更多操作",隐藏
        momentdetailMore.setVisibility(momentBean.getUid().equals(AppHolder.SessionHolder.getInstance().userInfo.getId()) ? View.GONE : View.VISIBLE);

        //设置评论列表
        if (momentBean.getCmtUsers().size() > 0) {
            monentdetailRecyclerviewEmpty.setVisibility(View.GONE);
            monentdetailRecyclerview.setVisibility(View.VISIBLE);
            commentAdapter.replaceData(momentBean.getCmtUsers());
        } else {
            monentdetailRecyclerviewEmpty.setVisibility(View.VISIBLE);
            monentdetailRecyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLikeStart() {
        // The like view is disabled while the request runs, so repeated taps cannot send a second
        // praise.
        momentdetailLike.setClickable(false);
    }

    @Override
    public void onLikeFailed(String message) {
        // The like view is enabled again so the user can retry.
        momentdetailLike.setClickable(true);
        DialogHelper.dismissDialog();
        ToastUtils.show(this, message);
    }

    @Override
    public void onPraiseSuccess(PraiseBean like) {
        // The like view stays disabled after success. The count and the selected state come from
        // the response, and getPraiseCnt() must be non-null for toString().
        momentdetailLike.setClickable(false);
        momentdetailLike.setText(like.getPraiseCnt().toString());
        momentdetailLike.setSelected(like.getHasPraise());
        //点赞状态改变后，将改变的数据通过事件发送出去
        EventBus.post(new MomentEvent(position, like, MomentHandleType.LIKE_CHANGE));
    }

    @Override
    public void onCommentFailed(String message) {
        DialogHelper.dismissDialog();
        ToastUtils.show(this, message);
    }

    @Override
    public void onSubmitStart() {
        // Submit is disabled while the comment request runs, so it cannot be sent twice.
        momentdetailSubmit.setClickable(false);
    }

    @Override
    public void onSubmitFailed(String message) {
        DialogHelper.dismissDialog();
        ToastUtils.show(this, message);
        momentdetailSubmit.setClickable(true);
    }

    @Override
    public void onCommentSuccess(MomentBean moment) {
        // Submit is enabled again and the input is cleared before the page is redrawn from the
        // returned bean. That redraw also replaces `moment`.
        momentdetailSubmit.setClickable(true);
        momentdetailEditContent.setText("");
        //因为填写评论后，评论列表需要展示该评论，所以需要手动进行展示刷新
        showMoment(moment);
    }


    /**
     * The ViewBinding class routes all seven ids here. The head, img and more branches read
     * `moment`.
     */
    @OnClick({R.id.momentdetail_head, R.id.momentdetail_img, R.id.momentdetail_like, R.id.momentdetail_comment, R.id.momentdetail_more, R.id.momentdetail_edit_content, R.id.momentdetail_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.momentdetail_head://点击头像，进入个人信息详情
                Bundle bundle1 = new Bundle();
                bundle1.putString("uid", moment.getUid());
                openActivity(PersonHomeActivity.class, bundle1);
                break;
            case R.id.momentdetail_img://点击视频，进入播放页面
                Bundle bundle2 = new Bundle();
                // The first media key is passed as the video URL. This is the same entry whose
                // cover showMoment loaded.
                bundle2.putString("url", moment.getMedias().get(0).getKey());
                bundle2.putString("des", moment.getContent());
                openActivity(VideoPlayActivity.class, bundle2);
                break;
            case R.id.momentdetail_like://点赞图标
                ((MomentDetailPresenter) presenter).praiseCmt(id);
                break;
            case R.id.momentdetail_comment:
                break;
            case R.id.momentdetail_more://更多操作
                // Item index 0 is block and index 1 is report. The lambda's `position` parameter
                // hides the `position` field inside this callback.
                new MaterialDialog.Builder(this).items(getString(R.string.block), getString(R.string.report))
                        .itemsCallback((dialog, itemView, position, text) -> {
                            switch (position) {
                                case 0: //拉黑
                                    // The name and uid are copied when the dialog opens, so
                                    // confirming uses those values even if `moment` is replaced
                                    // later.
                                    final String name = moment.getName();
                                    final String uid = moment.getUid();
                                    new MaterialDialog.Builder(this).title(getString(R.string.block_who, name))
                                            .content(R.string.hint_block_desc)
                                            .onPositive((dialog1, which) -> blockUser(uid, dialog1, which)).negativeText(R.string.cancel).positiveText(R.string.confirm)
                                            .show();
                                    break;
                                case 1://举报
                                    Bundle bundle = new Bundle();
                                    bundle.putString("uid", moment.getUid());
                                    bundle.putString("momentId", moment.getId());
                                    openActivity(ReportActivity.class, bundle);
                                    break;
                            }
                        }).show();
                break;
            case R.id.momentdetail_edit_content://填写评论
                // A non-VIP tap shows the tip and returns. For VIPs the field is focusable, so
                // typing works normally.
                if (!AppHolder.SessionHolder.getInstance().userInfo.isVip()) {
                    DialogHelper.showVipTip(this);
                    return;
                }
                break;
            case R.id.momentdetail_submit: //发送评论
                if (!AppHolder.SessionHolder.getInstance().userInfo.isVip()) {
                    DialogHelper.showVipTip(this);
                    return;
                }

                // The emptiness check and the submit step are both handed to Validator.
                Validator.validate(
                        this::validateComment,
                        this::submitComment);
                break;
        }
    }

    /**
     * 校验评论内容不能为空
     */

    private void validateComment() throws Exception {
        // Checks the input field's text, with hint_please_input_comment_content as the message for
        // empty input.
        TextRule.of(momentdetailEditContent)
                .notEmpty(R.string.hint_please_input_comment_content);
    }

    /**
     * The comment text is trimmed before it goes into the request with the moment id.
     */
    private void submitComment(Boolean isValid) throws Exception {
        ((MomentDetailPresenter) presenter).momentCmt(new CommentMomentRequest(id, momentdetailEditContent.getText().toString().trim()));
    }

    @Override
    public BasePresenter createPresenter() {
        return new MomentDetailPresenter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Only the uid is used. The dialog and the action come from the MaterialDialog onPositive
     * callback.
     */
    private void blockUser(String uid, MaterialDialog dialog, DialogAction which) {
        ((MomentDetailPresenter) presenter).block(uid);
    }
}
