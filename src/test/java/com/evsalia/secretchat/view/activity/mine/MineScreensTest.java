package com.evsalia.secretchat.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.server.MineEndpoints;
import com.evsalia.secretchat.server.UserEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @Test
    public void blackListShowsTheBlockedAndUnblocksByLongPress() {
        UserEndpoints.User me = TestSupport.login("我", "MALE");
        UserEndpoints.User other = UserEndpoints.create("阿黑", "MALE");
        MineEndpoints.BLOCKS.computeIfAbsent(me.id, k -> new java.util.LinkedHashSet<>()).add(other.id);
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.blacklist_recyclerview);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performLongClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(MineEndpoints.BLOCKS.get(me.id).isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.blacklist_refresh).getVisibility());
    }

    @Test
    public void emptyBlackListShowsTheEmptyState() {
        TestSupport.login("空", "MALE");
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        View refresh = activity.findViewById(R.id.blacklist_refresh);
        TestSupport.waitUntil(() -> refresh.getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.blacklist_recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void feedbackRefusesNoTextAndStoresText() {
        UserEndpoints.User me = TestSupport.login("反馈者", "FEMALE");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.feedback_submit).performClick();
        assertEquals(activity.getString(R.string.hint_please_input_feedback_content), ShadowToast.getTextOfLatestToast());
        TestSupport.waitUntil(() -> true); // lets ButterKnife's click debounce pass
        ((EditText) activity.findViewById(R.id.feedback_content)).setText(" 太好用了 ");
        activity.findViewById(R.id.feedback_submit).performClick();
        TestSupport.waitUntil(activity::isFinishing);
        assertTrue(MineEndpoints.FEEDBACK.stream().anyMatch(f -> f[0].equals(me.id) && f[1].equals("太好用了")));
    }

    @Test
    public void voicePriceOutsideTheRangeIsRefused() {
        UserEndpoints.User me = TestSupport.login("主播", "FEMALE");
        UpdatePriceActivity activity = Robolectric.buildActivity(UpdatePriceActivity.class).setup().get();
        EditText price = activity.findViewById(R.id.updateprice_price);
        TestSupport.waitUntil(() -> price.getHint() != null);
        price.setText("5000");
        activity.findViewById(R.id.base_right_text).performClick();
        assertEquals(activity.getString(R.string.hint_error_range_voiceprice, 10, 200), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        price.setText("30");
        activity.findViewById(R.id.base_right_text).performClick();
        TestSupport.waitUntil(activity::isFinishing);
        assertEquals(30, me.voicePrice);
    }
}
