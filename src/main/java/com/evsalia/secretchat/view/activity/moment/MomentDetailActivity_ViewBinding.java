/*
 * Connects MomentDetailActivity's @BindView fields and its onClick handler to views in an inflated
 * layout, and undoes this on unbind. The constructor looks up each required view by id, casts it
 * to the field's type and assigns it to the target. For the seven clickable ids it also keeps the
 * view and sets a DebouncingOnClickListener that calls target.onClick. unbind nulls every target
 * field, removes those listeners and drops the target, so a second unbind throws.
 */
package com.evsalia.secretchat.view.activity.moment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.view.widget.ninegrid.NineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MomentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, which sets this to null.
     */
    private MomentDetailActivity target;

    /**
     * The clickable views are kept here only so that unbind can detach their listeners.
     */
    private View headView;
    private View submitView;
    private View imgView;
    private View likeView;
    private View commentView;
    private View moreView;
    private View editContentView;

    /**
     * `source` is the root of the inflated layout. The description strings name the field, and the
     * method where there is one, for the error raised when a view is missing or has the wrong
     * type.
     */
    public MomentDetailActivity_ViewBinding(final MomentDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView plus castView is used where the same view is also needed for its
        // listener.
        view = Utils.findRequiredView(source, R.id.momentdetail_head, "field 'momentdetailHead' and method 'onClick'");
        target.momentdetailHead = Utils.castView(view, R.id.momentdetail_head, "field 'momentdetailHead'", CircleImageView.class);
        headView = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before doClick forwards
        // the view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which finds and casts in one
        // call.
        target.momentdetailNiackname = Utils.findRequiredViewAsType(source, R.id.momentdetail_niackname, "field 'momentdetailNiackname'", TextView.class);
        target.momentdetailSexAgeAdd = Utils.findRequiredViewAsType(source, R.id.momentdetail_sex_age_add, "field 'momentdetailSexAgeAdd'", TextView.class);
        target.momentdetailDes = Utils.findRequiredViewAsType(source, R.id.momentdetail_des, "field 'momentdetailDes'", TextView.class);
        target.momentdetailNinegrid = Utils.findRequiredViewAsType(source, R.id.momentdetail_ninegrid, "field 'momentdetailNinegrid'", NineGridView.class);
        target.momentdetailImgFrame = Utils.findRequiredViewAsType(source, R.id.momentdetail_img_frame, "field 'momentdetailImgFrame'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.momentdetail_img, "field 'momentdetailImg' and method 'onClick'");
        target.momentdetailImg = Utils.castView(view, R.id.momentdetail_img, "field 'momentdetailImg'", ImageView.class);
        imgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.momentdetailTime = Utils.findRequiredViewAsType(source, R.id.momentdetail_time, "field 'momentdetailTime'", TextView.class);
        // The divider is a plain View field, so no cast is needed.
        target.momentdetailDivider = Utils.findRequiredView(source, R.id.momentdetail_divider, "field 'momentdetailDivider'");
        // The like view gets the same forwarding listener. The activity later toggles its
        // clickability.
        view = Utils.findRequiredView(source, R.id.momentdetail_like, "field 'momentdetailLike' and method 'onClick'");
        target.momentdetailLike = Utils.castView(view, R.id.momentdetail_like, "field 'momentdetailLike'", TextView.class);
        likeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.momentdetail_comment, "field 'momentdetailComment' and method 'onClick'");
        target.momentdetailComment = Utils.castView(view, R.id.momentdetail_comment, "field 'momentdetailComment'", TextView.class);
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.momentdetail_more, "field 'momentdetailMore' and method 'onClick'");
        target.momentdetailMore = Utils.castView(view, R.id.momentdetail_more, "field 'momentdetailMore'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.momentdetailHandle = Utils.findRequiredViewAsType(source, R.id.momentdetail_handle, "field 'momentdetailHandle'", LinearLayout.class);
        target.monentdetailRecyclerview = Utils.findRequiredViewAsType(source, R.id.monentdetail_recyclerview, "field 'monentdetailRecyclerview'", RecyclerView.class);
        target.monentdetailRecyclerviewEmpty = Utils.findRequiredViewAsType(source, R.id.monentdetail_recyclerview_empty, "field 'monentdetailRecyclerviewEmpty'", LinearLayout.class);
        // The input field forwards clicks too, which is where onClick shows the VIP tip.
        view = Utils.findRequiredView(source, R.id.momentdetail_edit_content, "field 'momentdetailEditContent' and method 'onClick'");
        target.momentdetailEditContent = Utils.castView(view, R.id.momentdetail_edit_content, "field 'momentdetailEditContent'", EditText.class);
        editContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Submit is bound as a RelativeLayout, matching the field type in the activity.
        view = Utils.findRequiredView(source, R.id.momentdetail_submit, "field 'momentdetailSubmit' and method 'onClick'");
        target.momentdetailSubmit = Utils.castView(view, R.id.momentdetail_submit, "field 'momentdetailSubmit'", RelativeLayout.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The bottom bar is bound last and has no listener.
        target.momentdetailBottom = Utils.findRequiredViewAsType(source, R.id.momentdetail_bottom, "field 'momentdetailBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MomentDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, so the activity keeps no references into the released
        // layout.
        target.momentdetailHead = null;
        target.momentdetailNiackname = null;
        target.momentdetailSexAgeAdd = null;
        target.momentdetailDes = null;
        target.momentdetailNinegrid = null;
        target.momentdetailImgFrame = null;
        target.momentdetailImg = null;
        target.momentdetailTime = null;
        target.momentdetailDivider = null;
        target.momentdetailLike = null;
        target.momentdetailComment = null;
        target.momentdetailMore = null;
        target.momentdetailHandle = null;
        target.monentdetailRecyclerview = null;
        target.monentdetailRecyclerviewEmpty = null;
        target.momentdetailEditContent = null;
        target.momentdetailSubmit = null;
        target.momentdetailBottom = null;

        // Each listener captures the activity, so detaching it breaks the link from the views back
        // to the activity.
        headView.setOnClickListener(null);
        headView = null;
        imgView.setOnClickListener(null);
        imgView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        editContentView.setOnClickListener(null);
        editContentView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
