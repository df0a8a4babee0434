package com.evsalia.secretchat.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.response.DatingBean;
import com.evsalia.secretchat.bean.response.HomeUserResponse;
import com.evsalia.secretchat.bean.response.RecommendTheme;
import com.evsalia.secretchat.server.HomeEndpoints;
import com.evsalia.secretchat.server.UserEndpoints;
import com.evsalia.secretchat.view.activity.home.FindMeetFilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** The find and dating tabs against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private static <F extends Fragment> F show(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static List<HomeUserResponse> users(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .map(u -> (HomeUserResponse) u).collect(Collectors.toList());
    }

    private static boolean hasUser(RecyclerView list, String nickname) {
        return users(list).stream().anyMatch(u -> nickname.equals(u.getNickname()));
    }

    private static UserEndpoints.User near(UserEndpoints.User user) {
        user.lat = 31.23;
        user.lng = 121.47;
        return user;
    }

    @Test
    public void findListShowsTheServersUsersAndFollowsTheFilter() {
        near(TestSupport.login("找人的", "MALE"));
        near(UserEndpoints.create("小美", "FEMALE"));
        near(UserEndpoints.create("小帅", "MALE"));
        FindMeetFragment fragment = show(new FindMeetFragment());
        RecyclerView list = fragment.getView().findViewById(R.id.findmeet_recyclerview);
        TestSupport.waitUntil(() -> hasUser(list, "小美") && hasUser(list, "小帅"));

        FindMeetFilterActivity filter = Robolectric.buildActivity(FindMeetFilterActivity.class).setup().get();
        ((RadioButton) filter.findViewById(R.id.findmeetfilter_sex_female)).setChecked(true);
        filter.findViewById(R.id.base_right_text).performClick();
        TestSupport.waitUntil(() -> !hasUser(list, "小帅"));
        assertTrue(hasUser(list, "小美"));
        assertTrue(users(list).stream().allMatch(u -> u.getGender() == Gender.FEMALE));
    }

    @Test
    public void applyingToADatingPostMarksIt() {
        UserEndpoints.User poster = UserEndpoints.create("发起人", "FEMALE");
        UserEndpoints.User me = TestSupport.login("报名的", "MALE");
        HomeEndpoints.Dating dating = new HomeEndpoints.Dating();
        dating.publisher = poster.id;
        dating.type = "MOVIE";
        dating.content = "一起看电影";
        HomeEndpoints.DATINGS.add(0, dating);
        FateBaFragment fragment = show(new FateBaFragment());
        RecyclerView list = fragment.getView().findViewById(R.id.fateba_recyclerview);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(dating.id, ((DatingBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).getId());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_dating_do).performClick();
        TestSupport.waitUntil(() -> ((DatingBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).isHasApply());
        assertTrue(dating.applicants.contains(me.id));
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView button = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_dating_do);
        assertEquals(fragment.getString(R.string.i_have_dated), button.getText().toString());
    }

    @Test
    public void datingTypeShowsItsThemes() {
        UserEndpoints.User fan = UserEndpoints.create("爱唱歌", "FEMALE");
        TestSupport.login("看主题的", "MALE");
        HomeEndpoints.Theme theme = new HomeEndpoints.Theme();
        theme.type = "SING";
        theme.title = "KTV之夜";
        theme.interested.add(fan.id);
        HomeEndpoints.THEMES.add(theme);
        DatingAndLocationFragment fragment = show(new DatingAndLocationFragment());
        RecyclerView types = fragment.getView().findViewById(R.id.datingandlocation_types);
        RecyclerView themes = fragment.getView().findViewById(R.id.datingandlocation_themes);
        TestSupport.waitUntil(() -> types.findViewHolderForAdapterPosition(11) != null);

        types.findViewHolderForAdapterPosition(11).itemView.performClick();
        TestSupport.waitUntil(() -> themes.getAdapter().getItemCount() > 0);
        RecommendTheme shown = (RecommendTheme) ((BaseQuickAdapter<?, ?>) themes.getAdapter()).getItem(0);
        assertEquals("KTV之夜", shown.getTitle());
        assertEquals(1, shown.getInterestCount());
    }
}
