/*
 * Exercises the fan, follow, visitor and ranking screens against state the tests seed directly in
 * ProfileEndpoints and MineEndpoints. Each test logs in a fresh user, seeds relations or coin
 * records, and builds the activity with Robolectric. It then waits for a list to reach an expected
 * row count or for the shared empty-state text to show. showsEmpty and rows are the two probes
 * those waits poll. Before a row is clicked, its list is measured and laid out by hand so that
 * child views exist.
 */
package com.evsalia.secretchat.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.bean.response.RankingUser;
import com.evsalia.secretchat.server.MineEndpoints;
import com.evsalia.secretchat.server.ProfileEndpoints;
import com.evsalia.secretchat.server.UserEndpoints;
import com.evsalia.secretchat.view.fragment.AnchorRinkingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Fans, follows, visitors and the ranking show what the server holds, or their empty state. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {

    /**
     * Searches the whole decor view for the library's empty-status string and needs one match that
     * is actually shown, so an empty view left hidden in the layout does not count.
     */
    private static boolean showsEmpty(Activity a) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, a.getString(R.string.lib_status_empty), View.FIND_VIEWS_WITH_TEXT);
        return found.stream().anyMatch(View::isShown);
    }

    /**
     * Returns -1 instead of throwing while no adapter is attached, so conditions can be polled
     * before the first load; an attached adapter with no rows gives 0, which is a different
     * answer.
     */
    private static int rows(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void fansListShowsTheFansOrTheEmptyState() {
        UserEndpoints.User me = TestSupport.login("被关注", "FEMALE");
        MyFansActivity empty = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        // A brand-new user has no fans, so the first screen must settle on the empty state.
        TestSupport.waitUntil(() -> showsEmpty(empty));
        // A new user's follow set gains my id, which makes that user one of my fans; a second
        // activity is then built so the list loads fresh from the server.
        ProfileEndpoints.of(ProfileEndpoints.FOLLOWS, UserEndpoints.create("粉丝", "MALE").id).add(me.id);
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        TestSupport.waitUntil(() -> rows(fans, R.id.myfans_recyclerview) == 1);
    }

    @Test
    public void aFailedPullEndsSoTheNextPullLoadsTheFans() {
        UserEndpoints.User me = TestSupport.login("被拉取", "FEMALE");
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        TestSupport.waitUntil(() -> showsEmpty(fans));
        ProfileEndpoints.of(ProfileEndpoints.FOLLOWS, UserEndpoints.create("新粉丝", "MALE").id).add(me.id);
        View refresh = fans.findViewById(R.id.myfans_refresh);
        // The first pull runs with an expired session so its request fails; the second pull can
        // only load the new fan if the refresh control ended the failed pull rather than staying
        // stuck refreshing.
        TestSupport.withExpiredSession(() -> TestSupport.pullDown(refresh));
        TestSupport.pullDown(refresh);
        TestSupport.waitUntil(() -> rows(fans, R.id.myfans_recyclerview) == 1);
    }

    @Test
    public void unfollowRemovesTheRow() {
        UserEndpoints.User me = TestSupport.login("关注者", "MALE");
        UserEndpoints.User other = UserEndpoints.create("偶像", "FEMALE");
        // Seeds my follow set directly so the follow list opens with exactly one row.
        ProfileEndpoints.of(ProfileEndpoints.FOLLOWS, me.id).add(other.id);
        MyFollowActivity activity = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.myfollow_recyclerview);
        TestSupport.waitUntil(() -> rows(activity, R.id.myfollow_recyclerview) == 1);
        // Measuring and laying out at 480x800 makes the RecyclerView create its row views; without
        // it there is no child at index 0 to click.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.item_myfollow_cancelfollow).performClick();
        TestSupport.waitUntil(() -> rows(activity, R.id.myfollow_recyclerview) == 0);
        // Removing the row is not enough: the server's follow set must also have lost the other
        // user, and the screen must fall back to its empty state.
        assertFalse(ProfileEndpoints.FOLLOWS.get(me.id).contains(other.id));
        assertTrue(showsEmpty(activity));
    }

    @Test
    public void visitorsShowTheVisitorsUnderTheHeader() {
        UserEndpoints.User me = TestSupport.login("被访者", "FEMALE");
        MyVisitorsActivity empty = Robolectric.buildActivity(MyVisitorsActivity.class).setup().get();
        TestSupport.waitUntil(() -> rows(empty, R.id.myvisitor_recyclerview) == 1); // the header only
        // One recorded visit from a new user must add exactly one row on top of the header that
        // the empty screen already counted.
        MineEndpoints.visit(UserEndpoints.create("访客", "MALE").id, me.id);
        MyVisitorsActivity visitors = Robolectric.buildActivity(MyVisitorsActivity.class).setup().get();
        TestSupport.waitUntil(() -> rows(visitors, R.id.myvisitor_recyclerview) == 2); // header + 1
    }

    @Test
    public void monthlyRankingPutsTheAnchorWithMoreIncomeFirst() {
        UserEndpoints.User me = TestSupport.login("土豪", "MALE");
        UserEndpoints.User a = UserEndpoints.create("主播一", "FEMALE");
        UserEndpoints.User b = UserEndpoints.create("主播二", "FEMALE");
        // The anchor role is set on the server-side user objects directly, and that role is what
        // places them in the anchor ranking.
        a.role = "ANCHOR";
        b.role = "ANCHOR";
        // 100 and 300 coins are recorded as income for the two anchors, so the second anchor, with
        // 300, must head the list.
        MineEndpoints.recordCoins(me.id, a.id, 100, "礼物");
        MineEndpoints.recordCoins(me.id, b.id, 300, "礼物");
        RankingActivity activity = Robolectric.buildActivity(RankingActivity.class).setup().get();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.item_ranking_anchor_nickname) != null);
        // Walks up two parents from the first nickname view to reach its RecyclerView, which
        // assumes the nickname sits directly in the item root and the item root directly in the
        // list.
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.item_ranking_anchor_nickname).getParent().getParent();
        assertEquals("主播二", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.item_ranking_anchor_nickname)).getText().toString());
    }

    @Test
    public void followingInOneAnchorListShowsInTheOther() {
        UserEndpoints.User me = TestSupport.login("追随者", "MALE");
        UserEndpoints.User top = UserEndpoints.create("榜首", "FEMALE");
        top.role = "ANCHOR";
        // Glamour and coins are both set very high so this anchor ranks first in both lists, which
        // the test relies on when it clicks row 0 of one list and reads row 0 of the other.
        top.glamour = 1_000_000;
        MineEndpoints.recordCoins(me.id, top.id, 1_000_000, "礼物");
        RankingActivity activity = Robolectric.buildActivity(RankingActivity.class).setup().get();
        // The two ranking lists live in the AnchorRinkingFragment's view, so that fragment is
        // picked out of the activity's fragments by type.
        View page = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AnchorRinkingFragment).findFirst().get().getView();
        RecyclerView month = page.findViewById(R.id.rinking_month);
        RecyclerView all = page.findViewById(R.id.rinking_all);
        // Both lists must have loaded before the follow click; otherwise the all-time list could
        // load afterwards already showing the follow, and the cross-update would go untested.
        TestSupport.waitUntil(() -> month.getAdapter().getItemCount() > 0 && all.getAdapter().getItemCount() > 0);
        month.measure(0, 0);
        month.layout(0, 0, 480, 800);
        month.getChildAt(0).findViewById(R.id.item_ranking_anchor_follow).performClick();
        // Waits on the other list's data model rather than its views, then lays that list out so
        // the rebound row's button text can be read.
        TestSupport.waitUntil(() -> ((RankingUser) ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().get(0)).getFollow());
        all.measure(0, 0);
        all.layout(0, 0, 480, 800);
        assertEquals(activity.getString(R.string.attentioned),
                ((android.widget.TextView) all.getChildAt(0).findViewById(R.id.item_ranking_anchor_follow)).getText().toString());
        top.role = "NORMAL"; // leaves the other ranking tests' anchors on top
    }
}
