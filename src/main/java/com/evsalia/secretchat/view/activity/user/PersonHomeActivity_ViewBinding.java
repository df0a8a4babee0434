/*
 * Looks up every view the person-home screen needs in a source view hierarchy, stores each one in
 * the matching PersonHomeActivity field, and wires click handling for eight of them. The
 * constructor does all binding at once, and a required view that is missing or of the wrong type
 * stops it with an error. Each clickable view gets a debounced listener that passes the clicked
 * view to target.onViewClicked, so one handler on the activity tells them apart by view. The
 * clickable views are also kept in this object's own fields so that unbind can later detach their
 * listeners. unbind may run only once, after which the binding holds nothing.
 */
package com.evsalia.secretchat.view.activity.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.liangfeizc.flowlayout.FlowLayout;
import com.evsalia.secretchat.R;

/**
 * Holds the bound activity and the eight views that carry listeners. It must be unbound before the
 * activity is discarded so that those listeners and fields let go of the views.
 */
public class PersonHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a second call.
   */
  private PersonHomeActivity target;

  /**
   * These view fields exist only so that unbind can reach each clicked view and clear its
   * listener. The activity's own fields are nulled separately.
   */
  private View backView;

  private View giftEmptyView;

  private View moreView;

  private View hiView;

  private View singlechatView;

  private View sendgiftView;

  private View attentionView;

  private View voiceView;

  /**
   * Binds views in a fixed order against the given source. The first lookup that fails aborts the
   * constructor, so the fields after it stay unset and no listeners are added beyond that point.
   */
  public PersonHomeActivity_ViewBinding(final PersonHomeActivity target, View source) {
    this.target = target;

    View view;
    target.personhomeScrollview = Utils.findRequiredViewAsType(source, R.id.personhome_scrollview, "field 'personhomeScrollview'", ScrollView.class);
    target.personhomeBanner = Utils.findRequiredViewAsType(source, R.id.personhome_banner, "field 'personhomeBanner'", ConvenientBanner.class);
    target.personhomeName = Utils.findRequiredViewAsType(source, R.id.personhome_name, "field 'personhomeName'", TextView.class);
    target.personhomeLevel = Utils.findRequiredViewAsType(source, R.id.personhome_level, "field 'personhomeLevel'", TextView.class);
    target.personhomeInfo = Utils.findRequiredViewAsType(source, R.id.personhome_info, "field 'personhomeInfo'", TextView.class);
    target.personhomeChatprice = Utils.findRequiredViewAsType(source, R.id.personhome_chatprice, "field 'personhomeChatprice'", TextView.class);
    // For clickable views the lookup and the type check are separate steps. findRequiredView
    // fetches a plain View, which is kept for its listener. castView then checks it against the
    // field's type, and the description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.personhome_attention, "field 'personhomeAttention' and method 'onViewClicked'");
    target.personhomeAttention = Utils.castView(view, R.id.personhome_attention, "field 'personhomeAttention'", TextView.class);
    attentionView = view;
    // The debouncing listener drops taps that come too close after one another, which keeps a
    // double tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personhomeAlbum = Utils.findRequiredViewAsType(source, R.id.personhome_album, "field 'personhomeAlbum'", RecyclerView.class);
    target.personhomeAlbumEmpty = Utils.findRequiredViewAsType(source, R.id.personhome_album_empty, "field 'personhomeAlbumEmpty'", TextView.class);
    target.personhomeLable = Utils.findRequiredViewAsType(source, R.id.personhome_lable, "field 'personhomeLable'", FlowLayout.class);
    target.personhomeLableEmpty = Utils.findRequiredViewAsType(source, R.id.personhome_lable_empty, "field 'personhomeLableEmpty'", TextView.class);
    target.personhomeGift = Utils.findRequiredViewAsType(source, R.id.personhome_gift, "field 'personhomeGift'", RecyclerView.class);
    target.personhomeCharm = Utils.findRequiredViewAsType(source, R.id.personhome_charm, "field 'personhomeCharm'", TextView.class);
    target.personhomeTreasure = Utils.findRequiredViewAsType(source, R.id.personhome_treasure, "field 'personhomeTreasure'", TextView.class);
    target.personhomeGiftView = Utils.findRequiredViewAsType(source, R.id.personhome_gift_view, "field 'personhomeGiftView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.personhome_gift_empty, "field 'personhomeGiftEmpty' and method 'onViewClicked'");
    target.personhomeGiftEmpty = Utils.castView(view, R.id.personhome_gift_empty, "field 'personhomeGiftEmpty'", TextView.class);
    giftEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personhomeMoment = Utils.findRequiredViewAsType(source, R.id.personhome_moment, "field 'personhomeMoment'", RecyclerView.class);
    target.personhomeMomentEmpty = Utils.findRequiredViewAsType(source, R.id.personhome_moment_empty, "field 'personhomeMomentEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personhome_back, "field 'personhomeBack' and method 'onViewClicked'");
    target.personhomeBack = Utils.castView(view, R.id.personhome_back, "field 'personhomeBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personhomeUserid = Utils.findRequiredViewAsType(source, R.id.personhome_userid, "field 'personhomeUserid'", TextView.class);
    target.personhomeOnline = Utils.findRequiredViewAsType(source, R.id.personhome_online, "field 'personhomeOnline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personhome_more, "field 'personhomeMore' and method 'onViewClicked'");
    target.personhomeMore = Utils.castView(view, R.id.personhome_more, "field 'personhomeMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personhome_singlechat, "field 'personhomeSinglechat' and method 'onViewClicked'");
    target.personhomeSinglechat = Utils.castView(view, R.id.personhome_singlechat, "field 'personhomeSinglechat'", TextView.class);
    singlechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personhome_sendgift, "field 'personhomeSendgift' and method 'onViewClicked'");
    target.personhomeSendgift = Utils.castView(view, R.id.personhome_sendgift, "field 'personhomeSendgift'", TextView.class);
    sendgiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text inside the greeting area is bound as a plain field. Clicks are taken on its
    // container, personhome_hi, just below.
    target.personhomeHiTv = Utils.findRequiredViewAsType(source, R.id.personhome_hi_tv, "field 'personhomeHiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personhome_hi, "field 'personhomeHi' and method 'onViewClicked'");
    target.personhomeHi = Utils.castView(view, R.id.personhome_hi, "field 'personhomeHi'", LinearLayout.class);
    hiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view. Every listener in this constructor forwards to the same
    // onViewClicked method.
    view = Utils.findRequiredView(source, R.id.personhome_voice, "field 'personhomeVoice' and method 'onViewClicked'");
    target.personhomeVoice = Utils.castView(view, R.id.personhome_voice, "field 'personhomeVoice'", LinearLayout.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    PersonHomeActivity target = this.target;
    // A second unbind call fails here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so the guard above holds even if a later step
    // throws.
    this.target = null;

    // Nulls every activity field this constructor set, so the activity keeps no references to the
    // old views after unbinding.
    target.personhomeScrollview = null;
    target.personhomeBanner = null;
    target.personhomeName = null;
    target.personhomeLevel = null;
    target.personhomeInfo = null;
    target.personhomeChatprice = null;
    target.personhomeAttention = null;
    target.personhomeAlbum = null;
    target.personhomeAlbumEmpty = null;
    target.personhomeLable = null;
    target.personhomeLableEmpty = null;
    target.personhomeGift = null;
    target.personhomeCharm = null;
    target.personhomeTreasure = null;
    target.personhomeGiftView = null;
    target.personhomeGiftEmpty = null;
    target.personhomeMoment = null;
    target.personhomeMomentEmpty = null;
    target.personhomeBack = null;
    target.personhomeUserid = null;
    target.personhomeOnline = null;
    target.personhomeMore = null;
    target.personhomeSinglechat = null;
    target.personhomeSendgift = null;
    target.personhomeHiTv = null;
    target.personhomeHi = null;
    target.personhomeVoice = null;

    // Each listener is removed before its field is cleared. Otherwise the view would keep a
    // listener that still references the activity.
    attentionView.setOnClickListener(null);
    attentionView = null;
    giftEmptyView.setOnClickListener(null);
    giftEmptyView = null;
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    singlechatView.setOnClickListener(null);
    singlechatView = null;
    sendgiftView.setOnClickListener(null);
    sendgiftView = null;
    hiView.setOnClickListener(null);
    hiView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
  }
}
