/*
 * Binds FriendActivity's rounded content view after the parent binding has bound the follow list's
 * views. Unbinding runs in the opposite order: this level's field is nulled first, then the
 * parent's. The id lookup is a required one, so a layout without friend_contentview fails at bind
 * time with the quoted field name.
 */
package com.meldatra.tmyl.view.activity.message;

import android.view.View;

import butterknife.internal.Utils;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.view.activity.mine.MyFollowActivity_ViewBinding;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;

/**
 * Binds the content view on top of the follow list's views.
 */
public class FriendActivity_ViewBinding extends MyFollowActivity_ViewBinding {
  private FriendActivity target;

  public FriendActivity_ViewBinding(FriendActivity target, View source) {
    super(target, source);

    this.target = target;
    target.friendContentview = Utils.findRequiredViewAsType(source, R.id.friend_contentview, "field 'friendContentview'", RoundKornerRelativeLayout.class);
  }

  @Override
  public void unbind() {
    FriendActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendContentview = null;

    super.unbind();
  }
}
