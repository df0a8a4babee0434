/*
 * Hosts VisitorsFragment in a bare FragmentActivity and reads its RecyclerView adapter to check
 * the visitor list built from visits recorded on the test server. open commits the fragment
 * synchronously so its views can be found right away, and adapter fetches the adapter fresh on
 * each call. One test checks distinct visitors, their order and the header count. The other checks
 * that a pull that fails on an expired session does not block the next pull.
 */
package com.evsalia.secretchat.view.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.bean.response.VisitUserVO;
import com.evsalia.secretchat.server.MineEndpoints;
import com.evsalia.secretchat.server.UserEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Who opened my profile. */
@RunWith(RobolectricTestRunner.class)
public class VisitorsFragmentTest {

    private static FragmentActivity open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VisitorsFragment()).commitNow();
        return activity;
    }

    private static BaseQuickAdapter<?, ?> adapter(FragmentActivity activity) {
        // The adapter is cast to BaseQuickAdapter so its backing data list can be read.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.visitors_recyclerview)).getAdapter();
    }

    @Test
    public void showsWhoOpenedMyProfile() {
        UserEndpoints.User visitor = UserEndpoints.create("来访者", "FEMALE");
        UserEndpoints.User me = TestSupport.login("被访者", "MALE");
        // The visitor comes back after the passer-by, so that visitor's visit is the latest; the
        // list holds two entries with the visitor first.
        MineEndpoints.visit(visitor.id, me.id);
        MineEndpoints.visit(UserEndpoints.create("路人", "MALE").id, me.id);
        MineEndpoints.visit(visitor.id, me.id);
        FragmentActivity activity = open();
        BaseQuickAdapter<?, ?> adapter = adapter(activity);
        TestSupport.waitUntil(() -> adapter.getData().size() == 2);
        assertEquals(visitor.id, ((VisitUserVO) adapter.getData().get(0)).getId());
        // The header counts distinct visitors, so three visits give 2.
        assertEquals("2", ((TextView) activity.findViewById(R.id.header_visitor_peroplecount)).getText().toString());
    }

    @Test
    public void aFailedPullEndsSoTheNextPullShowsTheVisitor() {
        UserEndpoints.User me = TestSupport.login("被拉访", "MALE");
        MineEndpoints.visit(UserEndpoints.create("访客甲", "FEMALE").id, me.id);
        FragmentActivity activity = open();
        TestSupport.waitUntil(() -> adapter(activity).getData().size() == 1);
        // This second visitor is added after the first load, so only a new pull can show them.
        MineEndpoints.visit(UserEndpoints.create("访客乙", "FEMALE").id, me.id);
        View refresh = activity.findViewById(R.id.visitors_refresh);
        // The first pull runs with an expired session and fails. The second, normal pull must
        // still load the new visitor, so the failed pull has to have ended its refresh.
        TestSupport.withExpiredSession(() -> TestSupport.pullDown(refresh));
        TestSupport.pullDown(refresh);
        TestSupport.waitUntil(() -> adapter(activity).getData().size() == 2);
    }
}
