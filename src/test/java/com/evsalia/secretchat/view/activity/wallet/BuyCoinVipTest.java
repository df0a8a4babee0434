/*
 * Robolectric tests of the coin-pack and VIP purchase screens against the local server. Each test
 * logs a user in through TestSupport and builds a screen with the extras it reads. It then waits
 * for the server-fed list to arrive and checks the item counts, a label, or the intent that a
 * click starts. The VIP tests also check which purchase screen the mine tab opens for the VIP
 * version the server gives the user. Last, they check that a plan paid through the pay screen is
 * then listed on the VIP screen.
 */
package com.evsalia.secretchat.view.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.bean.emums.PayEntry;
import com.evsalia.secretchat.bean.emums.VipProductVersion;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.server.UserEndpoints;
import com.evsalia.secretchat.server.WalletEndpoints;
import com.evsalia.secretchat.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coin packs and VIP plans from the server, each pick handed to the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class BuyCoinVipTest {

    @Test
    public void coinPackPickOpensThePayScreenWithItsPid() {
        TestSupport.login("小明", "MALE");
        BuyCoinActivity activity = Robolectric.buildActivity(BuyCoinActivity.class,
                new Intent().putExtra("pay_entity", PayEntry.USER_CENTER)).setup().get();
        RecyclerView list = activity.findViewById(R.id.buycoin_recyclerview);
        // The adapter is only set once the server reply arrives, so counting items before this
        // wait would dereference a null adapter.
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        // The amount field shows the preselected pack's price; with the expected pid c300 below,
        // that pack is the one priced 30.
        assertEquals("30" + activity.getString(R.string.unit_of_money),
                ((TextView) activity.findViewById(R.id.buycoin_amount)).getText().toString());
        // Pay with the preselected pack: the next started intent must target BuyVipPayActivity and
        // carry that pack's pid.
        activity.findViewById(R.id.buycoin_pay).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyVipPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c300", next.getStringExtra("pid"));
    }

    @Test
    public void payWithoutThePacksLoadedOpensNothing() {
        TestSupport.login("小亮", "MALE");
        // A one-element array lets the lambda passed to withExpiredSession assign the activity,
        // because a lambda may only capture effectively final locals.
        BuyCoinActivity[] activity = new BuyCoinActivity[1];
        // With the session expired the pack request fails, so the screen never gets a pack to pay
        // for.
        TestSupport.withExpiredSession(() -> activity[0] = Robolectric.buildActivity(BuyCoinActivity.class,
                new Intent().putExtra("pay_entity", PayEntry.USER_CENTER)).setup().get());
        activity[0].findViewById(R.id.buycoin_pay).performClick();
        // A null next intent means the pay click started no activity at all.
        assertNull(shadowOf(activity[0]).getNextStartedActivity());
    }

    @Test
    public void vipV2ListsThePlansAndPrivileges() {
        TestSupport.login("小红", "FEMALE");
        BuyVipV2Activity activity = Robolectric.buildActivity(BuyVipV2Activity.class,
                new Intent().putExtra("pay_entity", PayEntry.SEND_MSG)).setup().get();
        RecyclerView plans = activity.findViewById(R.id.buyvipv2_combo_recyclerview);
        TestSupport.waitUntil(() -> plans.getAdapter() != null);
        assertEquals(3, plans.getAdapter().getItemCount());
        // The privilege label is the have_privilege format string filled with 3 and 3.
        assertEquals(activity.getString(R.string.have_privilege, 3, 3),
                ((TextView) activity.findViewById(R.id.buyvipv2_privilege_count)).getText().toString());
    }

    /** The mine tab's VIP entry, once the tab has the session user's version from the server: the screen it opens. */
    private static String vipEntryOpens(VipProductVersion version) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        // Both conditions are needed: the session must hold the version the server now reports,
        // and the mine tab's VIP entry must be inflated, or the click below could miss the view or
        // act on a stale version.
        TestSupport.waitUntil(() -> AppHolder.SessionHolder.getInstance().userInfo.getVipVersion() == version
                && main.findViewById(R.id.mine_vip_time) != null);
        // Drops activity starts queued by setup and the tab click, so the next started activity
        // read below is the VIP entry's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.mine_vip_time).performClick();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theVipEntryOpensTheScreenOfTheVersionTheServerGivesTheUser() {
        TestSupport.login("小青", "MALE");
        assertEquals(BuyVipActivity.class.getName(), vipEntryOpens(VipProductVersion.V1));
        // login returns the server-side record, so setting vipVersion on it makes the server
        // report V2 when the mine tab next fetches the user.
        UserEndpoints.User v2 = TestSupport.login("小紫", "MALE");
        v2.vipVersion = "V2";
        assertEquals(BuyVipV2Activity.class.getName(), vipEntryOpens(VipProductVersion.V2));
    }

    @Test
    public void aPaidPlanThatSendsPhoneFeeIsListedOnTheVipScreen() {
        UserEndpoints.User me = TestSupport.login("小橙", "MALE");
        BuyVipPayActivity pay = Robolectric.buildActivity(BuyVipPayActivity.class, new Intent().putExtra("pid", "v12m")
                .putExtra("showAlipay", true)).setup().get();
        ((android.widget.EditText) pay.findViewById(R.id.buyvippay_telphone)).setText("13912345678");
        // The phone number is entered first because this plan sends phone fee; the Alipay click
        // then places the order.
        pay.findViewById(R.id.buyvippay_alipay).performClick();
        // The order is created asynchronously, so wait until the server holds one for this user
        // before settling it.
        TestSupport.waitUntil(() -> WalletEndpoints.lastOrder(me.id) != null);
        // Settling the order server-side is what makes the plan count as paid for the VIP screen
        // below.
        WalletEndpoints.markPaid(WalletEndpoints.lastOrder(me.id));
        BuyVipActivity vip = Robolectric.buildActivity(BuyVipActivity.class,
                new Intent().putExtra("pay_entity", PayEntry.USER_CENTER)).setup().get();
        RecyclerView telFee = vip.findViewById(R.id.buyvip_telfee_recyclerview);
        TestSupport.waitUntil(() -> telFee.getAdapter() != null);
        // Exactly one phone-fee row is expected: the one paid plan.
        assertEquals(1, telFee.getAdapter().getItemCount());
    }
}
