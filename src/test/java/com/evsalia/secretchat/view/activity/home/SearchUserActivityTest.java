package com.evsalia.secretchat.view.activity.home;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.bean.response.SimpleUser;
import com.evsalia.secretchat.server.UserEndpoints;
import com.evsalia.secretchat.view.adapter.SearchUserAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching users by nickname from the keyboard's search action. */
@RunWith(RobolectricTestRunner.class)
public class SearchUserActivityTest {

    private static void search(SearchUserActivity activity, String key) {
        EditText input = activity.findViewById(R.id.searchuser_key);
        input.setText(key);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void findsAUserByNicknameOrShowsNone() {
        UserEndpoints.User target = UserEndpoints.create("搜索目标甲", "FEMALE");
        TestSupport.login("搜索者", "MALE");
        SearchUserActivity activity = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.searchuser_recyclerview);
        SearchUserAdapter adapter = (SearchUserAdapter) list.getAdapter();

        search(activity, "目标甲");
        TestSupport.waitUntil(() -> adapter.getItemCount() == 1);
        SimpleUser found = adapter.getData().get(0);
        assertEquals(target.id, found.getId());

        search(activity, "没有这个人");
        TestSupport.waitUntil(() -> activity.findViewById(R.id.searchuser_null).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }
}
