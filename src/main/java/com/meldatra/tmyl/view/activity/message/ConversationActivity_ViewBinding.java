/*
 * Connects ConversationActivity's bound fields and its onViewClicked handler to the inflated
 * layout. The constructor looks up each required view by id, casts it to the field's type, and
 * installs debouncing click listeners on the back, right-image and call views. It keeps those
 * three views so that unbind can later clear their listeners and null every bound field. unbind
 * may run only once.
 */
package com.meldatra.tmyl.view.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.evsalia.secretchat.R;
import com.meldatra.tmyl.view.widget.chat.RedpkgAwardView;

public class ConversationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call finds it null and throws.
   */
  private ConversationActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View conversationBackView;

  private View conversationRightimgView;

  private View conversationCallView;

  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.conversation_Rl = Utils.findRequiredViewAsType(source, R.id.conversation_rl, "field 'conversation_Rl'", RoundKornerRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.conversation_back, "field 'conversationBack' and method 'onViewClicked'");
    target.conversationBack = Utils.castView(view, R.id.conversation_back, "field 'conversationBack'", ImageView.class);
    conversationBackView = view;
    // The debouncing listener drops rapid repeat clicks before passing the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.conversationUserSelfId = Utils.findRequiredViewAsType(source, R.id.conversation_user_self_id, "field 'conversationUserSelfId'", TextView.class);
    target.conversationTitle = Utils.findRequiredViewAsType(source, R.id.conversation_title, "field 'conversationTitle'", TextView.class);
    target.conversationInfo = Utils.findRequiredViewAsType(source, R.id.conversation_info, "field 'conversationInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.conversation_rightimg, "field 'conversationRightimg' and method 'onViewClicked'");
    target.conversationRightimg = Utils.castView(view, R.id.conversation_rightimg, "field 'conversationRightimg'", ImageView.class);
    conversationRightimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.conversation_call, "field 'conversationCall' and method 'onViewClicked'");
    target.conversationCall = Utils.castView(view, R.id.conversation_call, "field 'conversationCall'", ImageView.class);
    conversationCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.conversationActionbar = Utils.findRequiredViewAsType(source, R.id.conversation_actionbar, "field 'conversationActionbar'", RelativeLayout.class);
    target.conversationRedpkgaward = Utils.findRequiredViewAsType(source, R.id.conversation_redpkgaward, "field 'conversationRedpkgaward'", RedpkgAwardView.class);
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    // Clearing target first makes a repeat call fail instead of touching fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversation_Rl = null;
    target.conversationBack = null;
    target.conversationUserSelfId = null;
    target.conversationTitle = null;
    target.conversationInfo = null;
    target.conversationRightimg = null;
    target.conversationCall = null;
    target.conversationActionbar = null;
    target.conversationRedpkgaward = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    conversationBackView.setOnClickListener(null);
    conversationBackView = null;
    conversationRightimgView.setOnClickListener(null);
    conversationRightimgView = null;
    conversationCallView.setOnClickListener(null);
    conversationCallView = null;
  }
}
