/*
 * Binds SettingActivity's views in ButterKnife style. The constructor looks up each required view
 * in source, stores it in the activity's fields and routes clicks on five rows to onViewClicked
 * through debouncing listeners. The two switches are bound by type only. unbind reverses all of
 * this once: it nulls the activity fields and removes the listeners.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.comm.lib.view.widgets.SwitchButton;
import com.evsalia.secretchat.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private SettingActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View blockUsersView;

  private View cleanCacheView;

  private View aboutUsView;

  private View logoutView;

  /**
   * This row has no field in SettingActivity, so this reference is the only one unbind can use to
   * detach its listener.
   */
  private View cleanChatRecordsView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.setting_blockusers, "field 'settingBlockusers' and method 'onViewClicked'");
    target.settingBlockusers = Utils.castView(view, R.id.setting_blockusers, "field 'settingBlockusers'", TextView.class);
    blockUsersView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a fast double
    // tap reaches onViewClicked once and opens one dialog or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switches get no click listener here. Their changes reach onCheckedChanged through the
    // listener set in initData.
    target.settingGiftNoti = Utils.findRequiredViewAsType(source, R.id.setting_gift_noti, "field 'settingGiftNoti'", SwitchButton.class);
    target.settingMsgSoundNoti = Utils.findRequiredViewAsType(source, R.id.setting_msg_sound_noti, "field 'settingMsgSoundNoti'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.setting_clean_cache, "field 'settingCleanCache' and method 'onViewClicked'");
    target.settingCleanCache = Utils.castView(view, R.id.setting_clean_cache, "field 'settingCleanCache'", TextView.class);
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_aboutus, "field 'settingAboutus' and method 'onViewClicked'");
    target.settingAboutus = Utils.castView(view, R.id.setting_aboutus, "field 'settingAboutus'", TextView.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "field 'settingLogout' and method 'onViewClicked'");
    target.settingLogout = Utils.castView(view, R.id.setting_logout, "field 'settingLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.setting_clean_chatrecords, "method 'onViewClicked'");
    cleanChatRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws rather than clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingBlockusers = null;
    target.settingGiftNoti = null;
    target.settingMsgSoundNoti = null;
    target.settingCleanCache = null;
    target.settingAboutus = null;
    target.settingLogout = null;

    // Removing the listeners drops the anonymous classes' hold on target along with the views.
    blockUsersView.setOnClickListener(null);
    blockUsersView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    cleanChatRecordsView.setOnClickListener(null);
    cleanChatRecordsView = null;
  }
}
