/*
 * Robolectric test of HomeFragment's category lists, hosted in a plain FragmentActivity. It seeds
 * the server with a very high-glamour user and a logged-in user, then logs in the viewer. After
 * each category click it waits until the adapter has been replaced by a RecommendAdapter holding
 * the expected users.
 */
package com.evsalia.secretchat.view.fragment;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.bean.emums.OnlineState;
import com.evsalia.secretchat.bean.response.HomeUserResponse;
import com.evsalia.secretchat.server.AppServer;
import com.evsalia.secretchat.server.UserEndpoints;
import com.evsalia.secretchat.view.adapter.RecommendAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The V1 home tab's user lists by category. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Casts each adapter item to HomeUserResponse and is true if any nickname matches.
     */
    private static boolean shows(RecyclerView list, String nickname) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .anyMatch(u -> nickname.equals(((HomeUserResponse) u).getNickname()));
    }

    @Test
    public void listsTheServersUsersByCategory() {
        UserEndpoints.User star = UserEndpoints.create("人气王", "FEMALE");
        // Glamour is set far above the other users so this one appears in the popularity category.
        star.glamour = 1_000_000;
        // Logging this user in on the started server is what puts them in the online category.
        UserEndpoints.login(AppServer.ensureStarted(), UserEndpoints.create("在线的", "FEMALE"));
        TestSupport.login("逛首页", "MALE");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment fragment = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = activity.findViewById(R.id.home_recyclerview);
        // The default list must load before the category buttons are clicked.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0);

        activity.findViewById(R.id.home_cate_pulse).performClick();
        // Checks both the adapter type and its content, since the previous adapter may still be
        // set when the click returns.
        TestSupport.waitUntil(() -> list.getAdapter() instanceof RecommendAdapter && shows(list, "人气王"));

        activity.findViewById(R.id.home_cate_online).performClick();
        TestSupport.waitUntil(() -> list.getAdapter() instanceof RecommendAdapter && list.getAdapter().getItemCount() > 0);
        // Every row of the online category must be in the ONLINE state.
        assertTrue(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .allMatch(u -> ((HomeUserResponse) u).getOnlineState() == OnlineState.ONLINE));
    }
}
