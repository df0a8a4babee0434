/*
 * Connects a MineAnchorFragment to the views of its inflated layout, and later disconnects it. The
 * constructor looks up each id in the source view and writes the found view into the matching
 * fragment field. For twenty-one of those views it also installs a debounced click listener, and
 * every listener forwards to the fragment's single onViewClicked(View). The binding keeps its own
 * reference to each clickable view so that unbind() can remove those listeners. It holds the
 * fragment in target from construction until unbind() clears it, and unbind() may run only once.
 */
package com.evsalia.secretchat.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.comm.lib.view.widgets.SwitchButton;
import com.evsalia.secretchat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineAnchorFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. It is non-null from construction until unbind(), and
   * unbind() uses a null here to detect a second call.
   */
  private MineAnchorFragment target;

  // Views that got a click listener; the listeners are removed again in unbind()
  private View viewSetting;

  private View viewHead;

  private View viewDynamic;

  private View viewFollow;

  private View viewFans;

  /**
   * Refers to the clickable row around the voice-answer switch. The switch itself is bound as a
   * field only, with no listener.
   */
  private View viewVoiceAnswerLl;

  private View viewMsgLl;

  private View viewMychatroom;

  private View viewMywallet;

  private View viewMyintegral;

  private View viewMylevel;

  private View viewGeneralizeMoney;

  private View viewWechatGetcoin;

  private View viewWhoVisiteme;

  private View viewMyknapsack;

  private View viewModifyWithdrawAccount;

  private View viewIdeaFeedback;

  /**
   * The makemoney, strategy, ranking and sentence views have no fragment field. These four
   * references are the only handle the binding has for removing their listeners later.
   */
  private View viewMakemoney;

  private View viewStrategy;

  private View viewRanking;

  private View viewSentence;

  /**
   * source should be the root of the fragment's inflated layout, containing every id used below.
   * Every lookup is required: ButterKnife's Utils throws IllegalStateException with the quoted
   * description when an id is missing or the view has the wrong class. Because of this, the layout
   * and this class must change together. Lookups run top to bottom, so if one throws, the fields
   * assigned before it stay set on the fragment.
   */
  public MineAnchorFragment_ViewBinding(final MineAnchorFragment target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that both fills a field and needs a listener.
    View view;
    target.mineanchorId = Utils.findRequiredViewAsType(source, R.id.mineanchor_id, "field 'mineanchorId'", TextView.class);
    // When the raw view is also needed for a listener, the code uses findRequiredView followed by
    // castView instead of findRequiredViewAsType. For example, mineanchor_setting is found, cast
    // to ImageView and stored in mineanchorSetting. It is then kept in viewSetting and wired to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.mineanchor_setting, "field 'mineanchorSetting' and method 'onViewClicked'");
    target.mineanchorSetting = Utils.castView(view, R.id.mineanchor_setting, "field 'mineanchorSetting'", ImageView.class);
    viewSetting = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it by posting to the main thread. A second tap on any of these views before that
    // post runs is therefore dropped, not just a second tap on the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener calls the captured constructor parameter, not the target field, so it keeps
        // the fragment reachable until unbind() removes it. All listeners call the same method
        // with the clicked view as its only argument.
        target.onViewClicked(v);
      }
    });
    // The avatar is cast to CircleImageView, a third-party ImageView subclass. If the layout uses
    // a plain ImageView here, castView throws.
    view = Utils.findRequiredView(source, R.id.mineanchor_head, "field 'mineanchorHead' and method 'onViewClicked'");
    target.mineanchorHead = Utils.castView(view, R.id.mineanchor_head, "field 'mineanchorHead'", CircleImageView.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These display-only views are found and cast in one step. None of them is stored in the
    // binding, because they carry no listener that must be removed later.
    target.mineanchorNickname = Utils.findRequiredViewAsType(source, R.id.mineanchor_nickname, "field 'mineanchorNickname'", TextView.class);
    target.mineanchorLevel = Utils.findRequiredViewAsType(source, R.id.mineanchor_level, "field 'mineanchorLevel'", TextView.class);
    target.mineanchorLl = Utils.findRequiredViewAsType(source, R.id.mineanchor_ll, "field 'mineanchorLl'", LinearLayout.class);
    target.mineCoinIntegral = Utils.findRequiredViewAsType(source, R.id.mine_coin_integral, "field 'mineCoinIntegral'", TextView.class);
    target.mineanchorCharm = Utils.findRequiredViewAsType(source, R.id.mineanchor_charm, "field 'mineanchorCharm'", TextView.class);
    target.mineanchorTreasure = Utils.findRequiredViewAsType(source, R.id.mineanchor_treasure, "field 'mineanchorTreasure'", TextView.class);
    target.mineanchorLl2 = Utils.findRequiredViewAsType(source, R.id.mineanchor_ll2, "field 'mineanchorLl2'", LinearLayout.class);
    target.mineanchorDynamicCount = Utils.findRequiredViewAsType(source, R.id.mineanchor_dynamic_count, "field 'mineanchorDynamicCount'", TextView.class);
    // This pattern pairs a count TextView with its clickable LinearLayout. The count view is bound
    // directly, and only the enclosing layout forwards clicks.
    view = Utils.findRequiredView(source, R.id.mineanchor_dynamic, "field 'mineanchorDynamic' and method 'onViewClicked'");
    target.mineanchorDynamic = Utils.castView(view, R.id.mineanchor_dynamic, "field 'mineanchorDynamic'", LinearLayout.class);
    viewDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineanchorFollowCount = Utils.findRequiredViewAsType(source, R.id.mineanchor_follow_count, "field 'mineanchorFollowCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mineanchor_follow, "field 'mineanchorFollow' and method 'onViewClicked'");
    target.mineanchorFollow = Utils.castView(view, R.id.mineanchor_follow, "field 'mineanchorFollow'", LinearLayout.class);
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineanchorFansCount = Utils.findRequiredViewAsType(source, R.id.mineanchor_fans_count, "field 'mineanchorFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mineanchor_fans, "field 'mineanchorFans' and method 'onViewClicked'");
    target.mineanchorFans = Utils.castView(view, R.id.mineanchor_fans, "field 'mineanchorFans'", LinearLayout.class);
    viewFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the row bound just below forwards clicks to onViewClicked; the switch gets no listener
    // here. The same holds for the message switch and its row.
    target.mineanchorVoiceAnswer = Utils.findRequiredViewAsType(source, R.id.mineanchor_voice_answer, "field 'mineanchorVoiceAnswer'", SwitchButton.class);
    target.mineanchorVoiceAnswerFee = Utils.findRequiredViewAsType(source, R.id.mineanchor_voice_answer_fee, "field 'mineanchorVoiceAnswerFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mineanchor_voice_answer_ll, "field 'mineanchorVoiceAnswerLl' and method 'onViewClicked'");
    target.mineanchorVoiceAnswerLl = Utils.castView(view, R.id.mineanchor_voice_answer_ll, "field 'mineanchorVoiceAnswerLl'", LinearLayout.class);
    viewVoiceAnswerLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The message switch follows the voice-answer pattern: switch and fee text are bound as
    // fields, and the row is the clickable part.
    target.mineanchorMsg = Utils.findRequiredViewAsType(source, R.id.mineanchor_msg, "field 'mineanchorMsg'", SwitchButton.class);
    target.mineanchorMsgFee = Utils.findRequiredViewAsType(source, R.id.mineanchor_msg_fee, "field 'mineanchorMsgFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mineanchor_msg_ll, "field 'mineanchorMsgLl' and method 'onViewClicked'");
    target.mineanchorMsgLl = Utils.castView(view, R.id.mineanchor_msg_ll, "field 'mineanchorMsgLl'", LinearLayout.class);
    viewMsgLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The online-notice switch is bound as a field only. Unlike the voice and message switches, it
    // has no clickable row in this class.
    target.mineanchorOnlineNoti = Utils.findRequiredViewAsType(source, R.id.mineanchor_online_noti, "field 'mineanchorOnlineNoti'", SwitchButton.class);
    // From here on, several entries are single TextViews that act as both display field and click
    // target, so the same view is stored in the fragment field and in the binding.
    view = Utils.findRequiredView(source, R.id.mineanchor_mychatroom, "field 'mineanchorMychatroom' and method 'onViewClicked'");
    target.mineanchorMychatroom = Utils.castView(view, R.id.mineanchor_mychatroom, "field 'mineanchorMychatroom'", TextView.class);
    viewMychatroom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineanchorMywalletCount = Utils.findRequiredViewAsType(source, R.id.mineanchor_mywallet_count, "field 'mineanchorMywalletCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mineanchor_mywallet, "field 'mineanchorMywallet' and method 'onViewClicked'");
    target.mineanchorMywallet = Utils.castView(view, R.id.mineanchor_mywallet, "field 'mineanchorMywallet'", LinearLayout.class);
    viewMywallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineanchorMyintegralCount = Utils.findRequiredViewAsType(source, R.id.mineanchor_myintegral_count, "field 'mineanchorMyintegralCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mineanchor_myintegral, "field 'mineanchorMyintegral' and method 'onViewClicked'");
    target.mineanchorMyintegral = Utils.castView(view, R.id.mineanchor_myintegral, "field 'mineanchorMyintegral'", LinearLayout.class);
    viewMyintegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineanchor_mylevel, "field 'mineanchorMylevel' and method 'onViewClicked'");
    target.mineanchorMylevel = Utils.castView(view, R.id.mineanchor_mylevel, "field 'mineanchorMylevel'", TextView.class);
    viewMylevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineanchor_generalize_money, "field 'mineanchorGeneralizeMoney' and method 'onViewClicked'");
    target.mineanchorGeneralizeMoney = Utils.castView(view, R.id.mineanchor_generalize_money, "field 'mineanchorGeneralizeMoney'", TextView.class);
    viewGeneralizeMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineanchorWechatGetcoinCount = Utils.findRequiredViewAsType(source, R.id.mineanchor_wechat_getcoin_count, "field 'mineanchorWechatGetcoinCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mineanchor_wechat_getcoin, "field 'mineanchorWechatGetcoin' and method 'onViewClicked'");
    target.mineanchorWechatGetcoin = Utils.castView(view, R.id.mineanchor_wechat_getcoin, "field 'mineanchorWechatGetcoin'", LinearLayout.class);
    viewWechatGetcoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineanchor_who_visiteme, "field 'mineanchorWhoVisiteme' and method 'onViewClicked'");
    target.mineanchorWhoVisiteme = Utils.castView(view, R.id.mineanchor_who_visiteme, "field 'mineanchorWhoVisiteme'", TextView.class);
    viewWhoVisiteme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineanchor_myknapsack, "field 'mineanchorMyknapsack' and method 'onViewClicked'");
    target.mineanchorMyknapsack = Utils.castView(view, R.id.mineanchor_myknapsack, "field 'mineanchorMyknapsack'", TextView.class);
    viewMyknapsack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineanchor_modify_withdraw_account, "field 'mineanchorModifyWithdrawAccount' and method 'onViewClicked'");
    target.mineanchorModifyWithdrawAccount = Utils.castView(view, R.id.mineanchor_modify_withdraw_account, "field 'mineanchorModifyWithdrawAccount'", TextView.class);
    viewModifyWithdrawAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineanchor_idea_feedback, "field 'mineanchorIdeaFeedback' and method 'onViewClicked'");
    target.mineanchorIdeaFeedback = Utils.castView(view, R.id.mineanchor_idea_feedback, "field 'mineanchorIdeaFeedback'", TextView.class);
    viewIdeaFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description mentions only the method because this view is never written to a fragment
    // field. Its only reference lives in viewMakemoney.
    view = Utils.findRequiredView(source, R.id.mineanchor_makemoney, "method 'onViewClicked'");
    viewMakemoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Listener-only entry like the one above. If it is missing from the layout, construction still
    // fails, because findRequiredView is used rather than an optional lookup.
    view = Utils.findRequiredView(source, R.id.mineanchor_strategy, "method 'onViewClicked'");
    viewStrategy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineanchor_ranking, "method 'onViewClicked'");
    viewRanking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding. Any new clickable view added after it also needs a binding field, a stored
    // reference and a matching removal in unbind().
    view = Utils.findRequiredView(source, R.id.mineanchor_sentence, "method 'onViewClicked'");
    viewSentence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Meant to run when the fragment's view hierarchy is torn down. It releases every view reference
   * so the fragment does not keep a destroyed hierarchy alive.
   */
  @Override
  public void unbind() {
    // A local copy keeps the fragment in hand while the field is cleared.
    MineAnchorFragment target = this.target;
    // A second call finds null here and throws, because this.target is cleared before any other
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, every field the constructor assigned on the fragment is null, and fragment
    // code that reads them afterwards gets null. The four listener-only views have no fragment
    // field, so they appear only in the listener block below.
    target.mineanchorId = null;
    target.mineanchorSetting = null;
    target.mineanchorHead = null;
    target.mineanchorNickname = null;
    target.mineanchorLevel = null;
    target.mineanchorLl = null;
    target.mineCoinIntegral = null;
    target.mineanchorCharm = null;
    target.mineanchorTreasure = null;
    target.mineanchorLl2 = null;
    target.mineanchorDynamicCount = null;
    target.mineanchorDynamic = null;
    target.mineanchorFollowCount = null;
    target.mineanchorFollow = null;
    target.mineanchorFansCount = null;
    target.mineanchorFans = null;
    target.mineanchorVoiceAnswer = null;
    target.mineanchorVoiceAnswerFee = null;
    target.mineanchorVoiceAnswerLl = null;
    target.mineanchorMsg = null;
    target.mineanchorMsgFee = null;
    target.mineanchorMsgLl = null;
    target.mineanchorOnlineNoti = null;
    target.mineanchorMychatroom = null;
    target.mineanchorMywalletCount = null;
    target.mineanchorMywallet = null;
    target.mineanchorMyintegralCount = null;
    target.mineanchorMyintegral = null;
    target.mineanchorMylevel = null;
    target.mineanchorGeneralizeMoney = null;
    target.mineanchorWechatGetcoinCount = null;
    target.mineanchorWechatGetcoin = null;
    target.mineanchorWhoVisiteme = null;
    target.mineanchorMyknapsack = null;
    target.mineanchorModifyWithdrawAccount = null;
    target.mineanchorIdeaFeedback = null;

    // Listeners are removed through the binding's own references, not the fragment's fields, so
    // this block works no matter what the block above already cleared. Setting each listener to
    // null drops the anonymous listener, and with it the fragment it captured.
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewDynamic.setOnClickListener(null);
    viewDynamic = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewFans.setOnClickListener(null);
    viewFans = null;
    viewVoiceAnswerLl.setOnClickListener(null);
    viewVoiceAnswerLl = null;
    viewMsgLl.setOnClickListener(null);
    viewMsgLl = null;
    viewMychatroom.setOnClickListener(null);
    viewMychatroom = null;
    viewMywallet.setOnClickListener(null);
    viewMywallet = null;
    viewMyintegral.setOnClickListener(null);
    viewMyintegral = null;
    viewMylevel.setOnClickListener(null);
    viewMylevel = null;
    viewGeneralizeMoney.setOnClickListener(null);
    viewGeneralizeMoney = null;
    viewWechatGetcoin.setOnClickListener(null);
    viewWechatGetcoin = null;
    viewWhoVisiteme.setOnClickListener(null);
    viewWhoVisiteme = null;
    viewMyknapsack.setOnClickListener(null);
    viewMyknapsack = null;
    viewModifyWithdrawAccount.setOnClickListener(null);
    viewModifyWithdrawAccount = null;
    viewIdeaFeedback.setOnClickListener(null);
    viewIdeaFeedback = null;
    // These four views exist only in the binding, so this is the one place their listeners can be
    // detached.
    viewMakemoney.setOnClickListener(null);
    viewMakemoney = null;
    viewStrategy.setOnClickListener(null);
    viewStrategy = null;
    viewRanking.setOnClickListener(null);
    viewRanking = null;
    // Each view given a listener in the constructor needs a matching removal pair in this block,
    // or its listener keeps the fragment reachable after unbind().
    viewSentence.setOnClickListener(null);
    viewSentence = null;
  }
}
