/*
 * Binds the step-5 fragment's record button, time label, play button and next button to the
 * layout. The three buttons send their clicks to the fragment's onViewClicked, and unbind undoes
 * every binding once.
 */
package com.evsalia.secretchat.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class AnchorAuthStep5Fragment_ViewBinding implements Unbinder {
  private AnchorAuthStep5Fragment target;

  /**
   * Only clickable views are kept in fields, so unbind can remove their listeners. The time label
   * needs no listener and is not stored.
   */
  private View recordStartView;

  private View recordPlayView;

  private View nextView;

  /**
   * A missing id or a wrong view type throws with the quoted field name, so the fragment cannot
   * bind to an incomplete layout. The debouncing listener ignores a second click that arrives
   * while the first is still being dispatched.
   */
  public AnchorAuthStep5Fragment_ViewBinding(final AnchorAuthStep5Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.anchorauthstep5_voice_record_start, "field 'anchorauthstep5VoiceRecordStart' and method 'onViewClicked'");
    target.anchorauthstep5VoiceRecordStart = Utils.castView(view, R.id.anchorauthstep5_voice_record_start, "field 'anchorauthstep5VoiceRecordStart'", ImageView.class);
    recordStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The label is found and cast in one call, since nothing else is attached to it.
    target.anchorauthstep5VoiceRecordTime = Utils.findRequiredViewAsType(source, R.id.anchorauthstep5_voice_record_time, "field 'anchorauthstep5VoiceRecordTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.anchorauthstep5_voice_record_play, "field 'anchorauthstep5VoiceRecordPlay' and method 'onViewClicked'");
    target.anchorauthstep5VoiceRecordPlay = Utils.castView(view, R.id.anchorauthstep5_voice_record_play, "field 'anchorauthstep5VoiceRecordPlay'", ImageView.class);
    recordPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.anchorauthstep5_next, "field 'anchorauthstep5Next' and method 'onViewClicked'");
    target.anchorauthstep5Next = Utils.castView(view, R.id.anchorauthstep5_next, "field 'anchorauthstep5Next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second unbind throws because target is already null. Every bound field in the fragment is
   * nulled, including the label, and each of the three listeners is removed before its view
   * reference is dropped.
   */
  @Override
  public void unbind() {
    AnchorAuthStep5Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anchorauthstep5VoiceRecordStart = null;
    target.anchorauthstep5VoiceRecordTime = null;
    target.anchorauthstep5VoiceRecordPlay = null;
    target.anchorauthstep5Next = null;

    recordStartView.setOnClickListener(null);
    recordStartView = null;
    recordPlayView.setOnClickListener(null);
    recordPlayView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
