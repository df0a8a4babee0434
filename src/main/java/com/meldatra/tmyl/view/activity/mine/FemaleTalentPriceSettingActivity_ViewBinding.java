/*
 * Fills FemaleTalentPriceSettingActivity's eleven bound fields by looking each one up by id in the
 * source view: the rules list, three MySeekBars, two SwitchButtons and five TextViews. Each lookup
 * checks the class and fails with the quoted field description if the view is missing or of
 * another type. No listeners are set here; the activity attaches its switch listeners itself in
 * initData. unbind sets every one of those fields back to null.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.evsalia.secretchat.R;
import com.meldatra.tmyl.view.widget.MySeekBar;

public class FemaleTalentPriceSettingActivity_ViewBinding implements Unbinder {
  private FemaleTalentPriceSettingActivity target;

  public FemaleTalentPriceSettingActivity_ViewBinding(FemaleTalentPriceSettingActivity target,
      View source) {
    this.target = target;

    // All lookups run in the constructor, so the layout must already be in place when binding
    // starts. The quoted text is used only in the failure message.
    target.RecyclerChatRules = Utils.findRequiredViewAsType(source, R.id.recyclerChatRules, "field 'RecyclerChatRules'", RecyclerView.class);
    target.seeBar1 = Utils.findRequiredViewAsType(source, R.id.seeBar1, "field 'seeBar1'", MySeekBar.class);
    target.seeBar2 = Utils.findRequiredViewAsType(source, R.id.seeBar2, "field 'seeBar2'", MySeekBar.class);
    target.seeBar3 = Utils.findRequiredViewAsType(source, R.id.seeBar3, "field 'seeBar3'", MySeekBar.class);
    target.mineanchorVoiceAnswer = Utils.findRequiredViewAsType(source, R.id.mineanchor_voice_answer, "field 'mineanchorVoiceAnswer'", SwitchButton.class);
    target.mineanchorVideoAnswer = Utils.findRequiredViewAsType(source, R.id.mineanchor_video_answer, "field 'mineanchorVideoAnswer'", SwitchButton.class);
    target.msgPrice = Utils.findRequiredViewAsType(source, R.id.msgPrice, "field 'msgPrice'", TextView.class);
    target.audioPrice = Utils.findRequiredViewAsType(source, R.id.audioPrice, "field 'audioPrice'", TextView.class);
    target.videoPrice = Utils.findRequiredViewAsType(source, R.id.videoPrice, "field 'videoPrice'", TextView.class);
    target.descFemale1 = Utils.findRequiredViewAsType(source, R.id.descFemale1, "field 'descFemale1'", TextView.class);
    target.descFemale2 = Utils.findRequiredViewAsType(source, R.id.descFemale2, "field 'descFemale2'", TextView.class);
  }

  @Override
  public void unbind() {
    FemaleTalentPriceSettingActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecyclerChatRules = null;
    target.seeBar1 = null;
    target.seeBar2 = null;
    target.seeBar3 = null;
    target.mineanchorVoiceAnswer = null;
    target.mineanchorVideoAnswer = null;
    target.msgPrice = null;
    target.audioPrice = null;
    target.videoPrice = null;
    target.descFemale1 = null;
    target.descFemale2 = null;
  }
}
