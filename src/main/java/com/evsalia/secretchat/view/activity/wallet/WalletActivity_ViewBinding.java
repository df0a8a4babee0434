/*
 * Finds the balance TextView and the wallet's entry views in the root view, and gives each entry a
 * listener that passes the tapped view to WalletActivity.onViewClicked, which tells the entries
 * apart by id. Each entry view is stored only so that unbind can later detach its listener.
 */
package com.evsalia.secretchat.view.activity.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

/**
 * Binds the wallet's balance and wires its eight entries to onViewClicked. Unbind may be called
 * only once.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind. That null is the only sign that the bindings have been released.
   */
  private WalletActivity target;

  /**
   * These entry views are never assigned to the activity. Each is held just to detach its listener
   * and is nulled right after.
   */
  private View viewWithdraw;
  private View viewBindAlipay;
  private View viewBindBank;
  private View viewWithdrawRecord;
  private View viewIncome;
  private View viewExpend;
  private View viewRechargeRecord;
  private View viewBill;

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // Only the balance becomes an activity field, and its lookup also checks the type. The entries
    // are found with findRequiredView, which fails on a missing id but does not check the type.
    target.walletBalance = Utils.findRequiredViewAsType(source, R.id.wallet_balance, "field 'walletBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_withdraw, "method 'onViewClicked'");
    viewWithdraw = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens one screen. All eight
    // entries route to the single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Alipay and bank share one case in onViewClicked, which sets the "type" extra from this
    // view's id.
    view = Utils.findRequiredView(source, R.id.wallet_bind_alipay, "method 'onViewClicked'");
    viewBindAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same wiring as the Alipay entry. Only the id differs.
    view = Utils.findRequiredView(source, R.id.wallet_bind_bank, "method 'onViewClicked'");
    viewBindBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Opens the withdraw record list, with no extras.
    view = Utils.findRequiredView(source, R.id.wallet_withdraw_record, "method 'onViewClicked'");
    viewWithdrawRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Income and expend also share one case, where the id picks INCOME or EXPEND.
    view = Utils.findRequiredView(source, R.id.wallet_income, "method 'onViewClicked'");
    viewIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_expend, "method 'onViewClicked'");
    viewExpend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The recharge record entry opens the screen bound by RechargeRecordActivity_ViewBinding.
    view = Utils.findRequiredView(source, R.id.wallet_recharge_record, "method 'onViewClicked'");
    viewRechargeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the entries, and the last to be detached in unbind.
    view = Utils.findRequiredView(source, R.id.wallet_bill, "method 'onViewClicked'");
    viewBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    WalletActivity target = this.target;
    // A second unbind is a usage error and fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled before the listeners are detached. Activity code that runs after unbind sees null for
    // this field.
    target.walletBalance = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    viewWithdraw.setOnClickListener(null);
    // Every entry is detached and then dropped, in the same order it was bound.
    viewWithdraw = null;
    viewBindAlipay.setOnClickListener(null);
    viewBindAlipay = null;
    viewBindBank.setOnClickListener(null);
    viewBindBank = null;
    viewWithdrawRecord.setOnClickListener(null);
    viewWithdrawRecord = null;
    viewIncome.setOnClickListener(null);
    viewIncome = null;
    viewExpend.setOnClickListener(null);
    viewExpend = null;
    viewRechargeRecord.setOnClickListener(null);
    viewRechargeRecord = null;
    viewBill.setOnClickListener(null);
    viewBill = null;
  }
}
