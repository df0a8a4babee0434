/*
 * Robolectric tests of the wallet screens against the local server: buying coins, withdrawing,
 * binding a payout account, and the record screens. Helpers open a fresh screen, wait for its
 * server-fed view to fill, and read the text back. Tests compare that text with server-side user
 * and order records that they also change directly (coins, markPaid). An order placed through the
 * pay screen stays unpaid until WalletEndpoints.markPaid settles it, and only then do the balance
 * and the recharge list change.
 */
package com.evsalia.secretchat.view.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.bean.emums.WithdrawState;
import com.evsalia.secretchat.bean.request.AlipayResult;
import com.evsalia.secretchat.server.UserEndpoints;
import com.evsalia.secretchat.server.WalletEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying coins (unpaid until marked paid), withdrawing against the balance, binding a card, records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Builds a new WalletActivity on each call, so the balance shown reflects the server's state
     * at that moment, not an earlier screen's.
     */
    private static String balance(UserEndpoints.User user) {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView view = wallet.findViewById(R.id.wallet_balance);
        // The balance text is filled asynchronously from the server; an empty text means it has
        // not loaded yet.
        TestSupport.waitUntil(() -> view.getText().length() > 0);
        return view.getText().toString();
    }

    @Test
    public void buyingCoinsStaysUnpaidUntilTheOrderIsMarkedPaid() {
        UserEndpoints.User user = TestSupport.login("小明", "MALE");
        // Extras the pay screen reads: the labels, the amount, the product pid and which payment
        // buttons to show.
        Intent intent = new Intent().putExtra("title", "购买金币").putExtra("service", "60金币").putExtra("amount", "6")
                .putExtra("pid", "c60").putExtra("showAlipay", true).putExtra("showWeixin", true);
        BuyVipPayActivity pay = Robolectric.buildActivity(BuyVipPayActivity.class, intent).setup().get();
        pay.findViewById(R.id.buyvippay_alipay).performClick();
        // Waits for the pay screen's toast for an unfinished payment; the order has been placed by
        // then.
        TestSupport.waitUntil(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        WalletEndpoints.Order order = WalletEndpoints.lastOrder(user.id);
        assertEquals("c60", order.pid);
        // Placed but unpaid: the order exists with the right pid, the pay screen stays open and no
        // coins are credited.
        assertFalse(order.paid);
        assertFalse(pay.isFinishing());
        assertEquals("0金币", balance(user));

        // Settling the 60-coin order credits the balance, which a fresh wallet screen then shows
        // as 60 coins.
        WalletEndpoints.markPaid(order);
        assertEquals("60金币", balance(user));
        RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recharge_record_recyclerview);
        // Waits for exactly one row, the settled order; its amount text is the pack's 60.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("60", ((TextView) records.findViewById(R.id.rechargerecord_amount)).getText().toString());
    }

    /** Whether the window under the view shows the string. */
    private static boolean shows(android.view.View view, int text) {
        // Searches the whole window from the root view for views whose text contains the string.
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        view.getRootView().findViewsWithText(found, view.getContext().getString(text), android.view.View.FIND_VIEWS_WITH_TEXT);
        // Passes only for exactly one match that is shown, i.e. it and all its ancestors are
        // visible; no match or a duplicate gives false.
        return found.size() == 1 && found.get(0).isShown();
    }

    @Test
    public void theRefundNoteThePayHintAndTheBillShowTheirText() {
        TestSupport.login("小周", "MALE");
        BuyVipPayActivity pay = Robolectric.buildActivity(BuyVipPayActivity.class, new Intent().putExtra("pid", "c60")).setup().get();
        // The refund-note link starts BackDesActivity; Robolectric does not launch it, so the test
        // builds it from the captured intent.
        pay.findViewById(R.id.buyvippay_backdes).performClick();
        BackDesActivity refund = Robolectric.buildActivity(BackDesActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        // Clicking the first title expands its content, which must then be on screen.
        refund.findViewById(R.id.backdes_title1).performClick();
        assertTrue(shows(refund.findViewById(R.id.backdes_title1), R.string.back_des_content));
        // Called directly with the ALIPAY_AIBEI type, showPayResult opens the dialog whose confirm
        // view's window must show the hint.
        pay.showPayResult(AlipayResult.AlipayType.ALIPAY_AIBEI, "");
        assertTrue(shows(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_aibeipay_confirm), R.string.aibeipay_hint));
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        wallet.findViewById(R.id.wallet_bill).performClick();
        // The bill screen is built from the intent the wallet's bill entry started.
        BillActivity bill = Robolectric.buildActivity(BillActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        assertTrue(shows(bill.getWindow().getDecorView(), R.string.bill_content));
    }

    /**
     * Waits until the coin field is filled, so the screen has the balance before the amount is
     * typed and confirmed; returns the screen so callers can wait on its outcome.
     */
    private static WithDrawFinalActivity withdraw(String amount) {
        WithDrawFinalActivity activity = Robolectric.buildActivity(WithDrawFinalActivity.class).setup().get();
        TextView coins = activity.findViewById(R.id.withdrawfinal_coin);
        TestSupport.waitUntil(() -> coins.getText().length() > 0);
        ((EditText) activity.findViewById(R.id.withdrawfinal_amount_want)).setText(amount);
        activity.findViewById(R.id.withdrawfinal_confirm).performClick();
        return activity;
    }

    @Test
    public void withdrawAboveTheBalanceIsRefusedAndOneWithinIsListed() {
        UserEndpoints.User user = TestSupport.login("小丽", "FEMALE");
        // With 100 coins, withdrawing 5 leaves 50, so each withdrawn unit costs 10 coins here; 11
        // would need 110, more than the balance.
        user.coins = 100;
        // A payout account is bound first so the withdrawal reaches the balance check.
        bindAlipay(user);
        withdraw("11");
        // The refusal shows a toast and leaves the balance untouched at 100.
        TestSupport.waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, user.coins);

        WithDrawFinalActivity ok = withdraw("5");
        // The screen finishing marks an accepted withdrawal.
        TestSupport.waitUntil(ok::isFinishing);
        assertEquals(50, user.coins);
        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        TextView total = records.findViewById(R.id.withdrawrecord_amount);
        TestSupport.waitUntil(() -> total.getText().length() > 0);
        // The record total shows the 5 withdrawn, followed by the currency unit.
        assertEquals("5元", total.getText().toString());
        TestSupport.waitUntil(() -> records.findViewById(R.id.item_rechargerecord_state) != null);
        // A fresh withdrawal is listed in the IN_PROCESS state.
        assertEquals(WithdrawState.IN_PROCESS.getDesc(), ((TextView) records.findViewById(R.id.item_rechargerecord_state)).getText().toString());
    }

    /**
     * Fills in the Alipay binding form, has the server issue an SMS code, types that code back in
     * and waits until the screen closes on success.
     */
    private static void bindAlipay(UserEndpoints.User user) {
        BindWithdrawActivity bind = Robolectric.buildActivity(BindWithdrawActivity.class,
                new Intent().putExtra("type", "ALI_PAY")).setup().get();
        ((EditText) bind.findViewById(R.id.binwithdraw_name)).setText("小丽");
        ((EditText) bind.findViewById(R.id.binwithdraw_account)).setText("xiaoli@example.com");
        ((EditText) bind.findViewById(R.id.binwithdraw_phone)).setText("13812345678");
        bind.findViewById(R.id.binwithdraw_send_authcode).performClick();
        // The code is issued asynchronously; it is read back from the server's record for this
        // user.
        TestSupport.waitUntil(() -> WalletEndpoints.smsCode(user.id) != null);
        ((EditText) bind.findViewById(R.id.binwithdraw_authcode)).setText(WalletEndpoints.smsCode(user.id));
        bind.findViewById(R.id.binwithdraw_confirm).performClick();
        TestSupport.waitUntil(bind::isFinishing);
    }

    @Test
    public void bankCardWithABadNumberIsRefused() {
        UserEndpoints.User user = TestSupport.login("小王", "MALE");
        BindWithdrawActivity bind = Robolectric.buildActivity(BindWithdrawActivity.class,
                new Intent().putExtra("type", "BANK")).setup().get();
        ((EditText) bind.findViewById(R.id.binwithdraw_name)).setText("小王");
        ((EditText) bind.findViewById(R.id.binwithdraw_account)).setText("6222021234567890124");
        // Confirms a bank binding without requesting a code, so the card number check runs on its
        // own.
        bind.findViewById(R.id.binwithdraw_confirm).performClick();
        // runs ButterKnife's re-enabling of clicks, which the next test's clicks need
        shadowOf(Looper.getMainLooper()).idle();
        // The number is refused with a toast, the screen stays open and no SMS code was ever
        // requested.
        assertEquals("银行卡号无效", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
        assertNull(WalletEndpoints.smsCode(user.id));
    }

    /** The session user's income or expense screen once it lists the rows: the total it shows. */
    public static String coinTotal(String type, int rows) {
        // The type extra selects income or expense; the wait needs exactly the given row count
        // before the total is read.
        IncomeExpendActivity income = Robolectric.buildActivity(IncomeExpendActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        RecyclerView list = income.findViewById(R.id.incomeexpend_recyclerview);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == rows);
        return ((TextView) income.findViewById(R.id.incomeexpend_coin)).getText().toString();
    }

    /** The session user's points screen once it lists the rows: the total it shows. */
    public static String pointTotal(int rows) {
        // Same pattern for points: wait for the exact row count, then read the displayed total.
        IntegralDetailActivity points = Robolectric.buildActivity(IntegralDetailActivity.class).setup().get();
        RecyclerView pointList = points.findViewById(R.id.integraldetail_recyclerview);
        TestSupport.waitUntil(() -> pointList.getAdapter().getItemCount() == rows);
        return ((TextView) points.findViewById(R.id.integraldetail_coin)).getText().toString();
    }

    @Test
    public void incomeAndPointRecordsListWhatTheServerHolds() {
        UserEndpoints.User user = TestSupport.login("小张", "MALE");
        // An order built in memory and settled directly, without going through the pay screen.
        WalletEndpoints.markPaid(order(user, "c300"));
        // The 300-coin pack yields one income row totalling 300 and one points row totalling 30.
        assertEquals("300", coinTotal("INCOME", 1));
        assertEquals("30", pointTotal(1));
    }

    @Test
    public void aFailedPullEndsSoTheNextPullListsTheRecharge() {
        UserEndpoints.User user = TestSupport.login("小拉", "MALE");
        RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recharge_record_recyclerview);
        // The first load finds no recharge, so the empty-status text is shown.
        TestSupport.waitUntil(() -> shows(list, R.string.lib_status_empty));
        WalletEndpoints.markPaid(order(user, "c60"));
        android.view.View refresh = records.findViewById(R.id.recharge_record_refresh);
        // A pull made with an expired session fails; the plain pull after it must still load,
        // which only happens if the failed refresh ended.
        TestSupport.withExpiredSession(() -> TestSupport.pullDown(refresh));
        TestSupport.pullDown(refresh);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
    }

    /**
     * Only uid and pid are set; paid keeps its default until markPaid.
     */
    private static WalletEndpoints.Order order(UserEndpoints.User user, String pid) {
        WalletEndpoints.Order o = new WalletEndpoints.Order();
        o.uid = user.id;
        o.pid = pid;
        return o;
    }
}
