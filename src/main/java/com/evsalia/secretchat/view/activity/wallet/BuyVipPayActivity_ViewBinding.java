/*
 * Binds BuyVipPayActivity's nine view fields from the inflated layout. The backdes, Alipay and
 * WeChat views also get click listeners that forward to the activity's onClick. unbind clears
 * every field and removes those three listeners.
 */
package com.evsalia.secretchat.view.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class BuyVipPayActivity_ViewBinding implements Unbinder {
  private BuyVipPayActivity target;

  /**
   * These hold the three clickable views so that unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View backdesView;
  private View alipayView;
  private View wechatView;

  public BuyVipPayActivity_ViewBinding(BuyVipPayActivity target, View source) {
    this.target = target;

    View view;
    // The view is found first and cast second, because the same view object also gets a click
    // listener. The quoted text names both the field and the method for the failure message.
    view = Utils.findRequiredView(source, R.id.buyvippay_backdes, "field 'buyvippayBackdes' and method 'onClick'");
    target.buyvippayBackdes = Utils.castView(view, R.id.buyvippay_backdes, "field 'buyvippayBackdes'", TextView.class);
    backdesView = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that comes in quick succession after
    // another. This helps keep a double tap on a pay row from starting two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.buyvippayAmount = Utils.findRequiredViewAsType(source, R.id.buyvippay_amount, "field 'buyvippayAmount'", TextView.class);
    target.buyvippayService = Utils.findRequiredViewAsType(source, R.id.buyvippay_srevice, "field 'buyvippayService'", TextView.class);
    target.buyvippayTelphone = Utils.findRequiredViewAsType(source, R.id.buyvippay_telphone, "field 'buyvippayTelphone'", EditText.class);
    target.buyvippayTelphoneParent = Utils.findRequiredViewAsType(source, R.id.buyvippay_telphone_parent, "field 'buyvippayTelphoneParent'", LinearLayout.class);
    target.buyvippayAlipayDes = Utils.findRequiredViewAsType(source, R.id.buyvippay_alipay_des, "field 'buyvippayAlipayDes'", TextView.class);
    // The Alipay row is bound the same way as backdes: it is found, cast, kept in alipayView, and
    // forwards taps to onClick.
    view = Utils.findRequiredView(source, R.id.buyvippay_alipay, "field 'buyvippayAlipay' and method 'onClick'");
    target.buyvippayAlipay = Utils.castView(view, R.id.buyvippay_alipay, "field 'buyvippayAlipay'", LinearLayout.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.buyvippayWechatDes = Utils.findRequiredViewAsType(source, R.id.buyvippay_wechat_des, "field 'buyvippayWechatDes'", TextView.class);
    // The WeChat row follows the same pattern and is kept in wechatView.
    view = Utils.findRequiredView(source, R.id.buyvippay_wechat, "field 'buyvippayWechat' and method 'onClick'");
    target.buyvippayWechat = Utils.castView(view, R.id.buyvippay_wechat, "field 'buyvippayWechat'", LinearLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    BuyVipPayActivity target = this.target;
    // As with the other binding, a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyvippayBackdes = null;
    target.buyvippayAmount = null;
    target.buyvippayService = null;
    target.buyvippayTelphone = null;
    target.buyvippayTelphoneParent = null;
    target.buyvippayAlipayDes = null;
    target.buyvippayAlipay = null;
    target.buyvippayWechatDes = null;
    target.buyvippayWechat = null;

    // Once the listeners are detached, taps on these views no longer reach the released activity.
    backdesView.setOnClickListener(null);
    backdesView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}
