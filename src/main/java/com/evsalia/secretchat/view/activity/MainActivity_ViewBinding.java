/*
 * Connects MainActivity's fields to the views inside a given root. The constructor looks up each
 * view by id, checks its type, stores it on the activity and gives the tab buttons click
 * listeners; unbind clears all of that again. unbind works once per binding and throws on a second
 * call.
 */
package com.evsalia.secretchat.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.comm.lib.view.widgets.BanSlideViewPager;
import com.evsalia.secretchat.R;

/**
 * Binds the tab bar and the pager of MainActivity. The five tab buttons all call onViewClicked
 * with their own view.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * Each tab's view is kept separately so unbind can remove its listener after the activity's
   * fields are nulled.
   */
  private View homeView;

  private View msgView;

  private View mineView;

  private View momentView;

  private View fatebaView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if the layout
    // lacks the id. castView fails the same way if the view is not a RadioButton.
    view = Utils.findRequiredView(source, R.id.main_tab_home, "field 'mainTabHome' and method 'onViewClicked'");
    target.mainTabHome = Utils.castView(view, R.id.main_tab_home, "field 'mainTabHome'", RadioButton.class);
    homeView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run again after a
    // click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_msg, "field 'mainTabMsg' and method 'onViewClicked'");
    target.mainTabMsg = Utils.castView(view, R.id.main_tab_msg, "field 'mainTabMsg'", RadioButton.class);
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_mine, "field 'mainTabMine' and method 'onViewClicked'");
    target.mainTabMine = Utils.castView(view, R.id.main_tab_mine, "field 'mainTabMine'", RadioButton.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_moment, "field 'mainTabMoment' and method 'onViewClicked'");
    target.mainTabMoment = Utils.castView(view, R.id.main_tab_moment, "field 'mainTabMoment'", RadioButton.class);
    momentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views take no click listener, so they need no stored view for unbind.
    target.mainViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mainViewpager'", BanSlideViewPager.class);
    target.mainTabs = Utils.findRequiredViewAsType(source, R.id.main_tabs, "field 'mainTabs'", LinearLayout.class);
    target.mainMsgUnred = Utils.findRequiredViewAsType(source, R.id.main_msg_unred, "field 'mainMsgUnred'", TextView.class);
    target.mainDivider = Utils.findRequiredView(source, R.id.main_divider, "field 'mainDivider'");
    view = Utils.findRequiredView(source, R.id.main_tab_fateba, "field 'mainTabFateba' and method 'onViewClicked'");
    target.mainTabFateba = Utils.castView(view, R.id.main_tab_fateba, "field 'mainTabFateba'", RadioButton.class);
    fatebaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    MainActivity target = this.target;
    // target is read and nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabHome = null;
    target.mainTabMsg = null;
    target.mainTabMine = null;
    target.mainTabMoment = null;
    target.mainViewpager = null;
    target.mainTabs = null;
    target.mainMsgUnred = null;
    target.mainDivider = null;
    target.mainTabFateba = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // keeping it reachable.
    homeView.setOnClickListener(null);
    homeView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    mineView.setOnClickListener(null);
    mineView = null;
    momentView.setOnClickListener(null);
    momentView = null;
    fatebaView.setOnClickListener(null);
    fatebaView = null;
  }
}
