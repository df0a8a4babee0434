/*
 * Connects MineFragment's annotated fields and its onViewClicked handler to the inflated view
 * tree. The constructor looks up every required view, assigns it to the fragment, and for eight of
 * them installs a click listener that forwards to onViewClicked. It keeps references to those
 * eight views so that unbind can detach their listeners. unbind then clears the fragment's fields
 * and listeners and may be called only once per binding.
 */
package com.evsalia.secretchat.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder{

	/**
	 * Non-null exactly while bound. unbind sets it to null and uses that to detect a second call.
	 */
	private MineFragment target;

	/**
	 * These eight views carry click listeners and are kept only so unbind can remove those
	 * listeners.
	 */
	private View mineHeadView;
	private View mineVipTimeView;
	private View mineEditView;
	private View mineMyFollowView;
	private View mineFollowmeView;
	private View mineVisitemeView;
	private View mineGoldcoinBalanceView;
	private View mineIntegralBalanceView;

	public MineFragment_ViewBinding(final MineFragment fragment, View view) {
		this.target = fragment;

		// Each lookup throws with the quoted field description if the id is missing or the view
		// has the wrong type, so a layout mismatch fails at bind time rather than later.
		fragment.mineScrollview = Utils.findRequiredViewAsType(view, R.id.mine_scrollview, "field 'mineScrollview'", ScrollView.class);
		fragment.mineTopview = Utils.findRequiredViewAsType(view, R.id.mine_topview, "field 'mineTopview'", TextView.class);
		// Clickable views are found first as plain views, then cast for the field, so the same
		// view object gets both the field assignment and the listener.
		View headView = Utils.findRequiredView(view, R.id.mine_head, "field 'mineHead' and method 'onViewClicked'");
		fragment.mineHead = Utils.castView(headView, R.id.mine_head, "field 'mineHead'", CircleImageView.class);
		mineHeadView = headView;
		// The debouncing listener collapses rapid repeated taps into one doClick, and so into one
		// onViewClicked, which keeps a double tap from opening a screen twice.
		headView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View clicked) {
				fragment.onViewClicked(clicked);
			}
		});

		View vipTimeView = Utils.findRequiredView(view, R.id.mine_vip_time, "field 'mineVipTime' and method 'onViewClicked'");
		fragment.mineVipTime = Utils.castView(vipTimeView, R.id.mine_vip_time, "field 'mineVipTime'", TextView.class);
		mineVipTimeView = vipTimeView;
		vipTimeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View clicked) {
				fragment.onViewClicked(clicked);
			}
		});

		View editView = Utils.findRequiredView(view, R.id.mine_edit, "field 'mineEdit' and method 'onViewClicked'");
		fragment.mineEdit = Utils.castView(editView, R.id.mine_edit, "field 'mineEdit'", TextView.class);
		mineEditView = editView;
		editView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View clicked) {
				fragment.onViewClicked(clicked);
			}
		});

		fragment.mineNickname = Utils.findRequiredViewAsType(view, R.id.mine_nickname, "field 'mineNickname'", TextView.class);
		fragment.mineUserid = Utils.findRequiredViewAsType(view, R.id.mine_userid, "field 'mineUserid'", TextView.class);
		fragment.mineLevel = Utils.findRequiredViewAsType(view, R.id.mine_level, "field 'mineLevel'", TextView.class);
		fragment.mineCharm = Utils.findRequiredViewAsType(view, R.id.mine_charm, "field 'mineCharm'", TextView.class);
		fragment.mineWealth = Utils.findRequiredViewAsType(view, R.id.mine_wealth, "field 'mineWealth'", TextView.class);
		fragment.mineLevelCharm = Utils.findRequiredViewAsType(view, R.id.mine_level_charm, "field 'mineLevelCharm'", LinearLayout.class);
		fragment.mineMyFollowCount = Utils.findRequiredViewAsType(view, R.id.mine_my_follow_count, "field 'mineMyFollowCount'", TextView.class);
		View myFollowView = Utils.findRequiredView(view, R.id.mine_my_follow, "field 'mineMyFollow' and method 'onViewClicked'");
		fragment.mineMyFollow = Utils.castView(myFollowView, R.id.mine_my_follow, "field 'mineMyFollow'", LinearLayout.class);
		mineMyFollowView = myFollowView;
		myFollowView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View clicked) {
				fragment.onViewClicked(clicked);
			}
		});

		fragment.mineFollowmeCount = Utils.findRequiredViewAsType(view, R.id.mine_followme_count, "field 'mineFollowmeCount'", TextView.class);
		View followmeView = Utils.findRequiredView(view, R.id.mine_followme, "field 'mineFollowme' and method 'onViewClicked'");
		fragment.mineFollowme = Utils.castView(followmeView, R.id.mine_followme, "field 'mineFollowme'", LinearLayout.class);
		mineFollowmeView = followmeView;
		followmeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View clicked) {
				fragment.onViewClicked(clicked);
			}
		});

		fragment.mineVisitemeCount = Utils.findRequiredViewAsType(view, R.id.mine_visiteme_count, "field 'mineVisitemeCount'", TextView.class);
		View visitemeView = Utils.findRequiredView(view, R.id.mine_visiteme, "field 'mineVisiteme' and method 'onViewClicked'");
		fragment.mineVisiteme = Utils.castView(visitemeView, R.id.mine_visiteme, "field 'mineVisiteme'", LinearLayout.class);
		mineVisitemeView = visitemeView;
		visitemeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View clicked) {
				fragment.onViewClicked(clicked);
			}
		});

		fragment.mineBalanceCount = Utils.findRequiredViewAsType(view, R.id.mine_balance_count, "field 'mineBalanceCount'", TextView.class);
		View goldcoinBalanceView = Utils.findRequiredView(view, R.id.mine_goldcoin_balance, "field 'mineGoldcoinBalance' and method 'onViewClicked'");
		fragment.mineGoldcoinBalance = Utils.castView(goldcoinBalanceView, R.id.mine_goldcoin_balance, "field 'mineGoldcoinBalance'", LinearLayout.class);
		mineGoldcoinBalanceView = goldcoinBalanceView;
		goldcoinBalanceView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View clicked) {
				fragment.onViewClicked(clicked);
			}
		});

		fragment.mineIntegralCount = Utils.findRequiredViewAsType(view, R.id.mine_integral_count, "field 'mineIntegralCount'", TextView.class);
		View integralBalanceView = Utils.findRequiredView(view, R.id.mine_integral_balance, "field 'mineIntegralBalance' and method 'onViewClicked'");
		fragment.mineIntegralBalance = Utils.castView(integralBalanceView, R.id.mine_integral_balance, "field 'mineIntegralBalance'", LinearLayout.class);
		mineIntegralBalanceView = integralBalanceView;
		integralBalanceView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View clicked) {
				fragment.onViewClicked(clicked);
			}
		});

		// The recycler view has no click listener here. Grid taps reach onItemClick through the
		// adapter listener set in onViewCreated.
		fragment.mineRecyclerview = Utils.findRequiredViewAsType(view, R.id.mine_recyclerview, "field 'mineRecyclerview'", RecyclerView.class);
	}

	@Override
	public final void unbind() {

		// Reads the target into a local first so the fields can still be cleared after target is
		// reset.
		MineFragment fragment = this.target;
		// A second unbind finds target already null and throws instead of clearing twice.
		if (fragment == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		// Clears target before the fields so a failure further down still marks this binding as
		// finished.
		this.target = null;

		// Nulling the fragment's fields releases the views, and any later use of them from the
		// fragment will then fail.
		fragment.mineScrollview = null;
		fragment.mineTopview = null;
		fragment.mineHead = null;
		fragment.mineVipTime = null;
		fragment.mineEdit = null;
		fragment.mineNickname = null;
		fragment.mineUserid = null;
		fragment.mineLevel = null;
		fragment.mineCharm = null;
		fragment.mineWealth = null;
		fragment.mineLevelCharm = null;
		fragment.mineMyFollowCount = null;
		fragment.mineMyFollow = null;
		fragment.mineFollowmeCount = null;
		fragment.mineFollowme = null;
		fragment.mineVisitemeCount = null;
		fragment.mineVisiteme = null;
		fragment.mineBalanceCount = null;
		fragment.mineGoldcoinBalance = null;
		fragment.mineIntegralCount = null;
		fragment.mineIntegralBalance = null;
		fragment.mineRecyclerview = null;

		// Detaches each stored listener so the views no longer hold the fragment through
		// onViewClicked, then drops the view references.
		this.mineHeadView.setOnClickListener(null);
		this.mineHeadView = null;
		this.mineVipTimeView.setOnClickListener(null);
		this.mineVipTimeView = null;
		this.mineEditView.setOnClickListener(null);
		this.mineEditView = null;
		this.mineMyFollowView.setOnClickListener(null);
		this.mineMyFollowView = null;
		this.mineFollowmeView.setOnClickListener(null);
		this.mineFollowmeView = null;
		this.mineVisitemeView.setOnClickListener(null);
		this.mineVisitemeView = null;
		this.mineGoldcoinBalanceView.setOnClickListener(null);
		this.mineGoldcoinBalanceView = null;
		this.mineIntegralBalanceView.setOnClickListener(null);
		this.mineIntegralBalanceView = null;
	}
}
