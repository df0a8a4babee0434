/*
 * Opens the user search from the main screen's search button and drives it the way the keyboard
 * would, checking a nickname match and an empty result. The activity is built from the intent the
 * main screen actually started, so it receives that navigation's extras. A search by part of a
 * nickname must list exactly the created user, together with its slogan. A search for a name
 * nobody has must hide the list and show the none text.
 */
package com.evsalia.secretchat.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.bean.response.SimpleUser;
import com.evsalia.secretchat.server.UserEndpoints;
import com.evsalia.secretchat.view.activity.MainActivity;
import com.evsalia.secretchat.view.adapter.SearchUserAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching users by nickname from the keyboard's search action. */
@RunWith(RobolectricTestRunner.class)
public class SearchUserActivityTest {

    /** Types the key and presses the keyboard's action key, as the keyboard offers it for this field. */
    private static void search(SearchUserActivity activity, String key) {
        EditText input = activity.findViewById(R.id.searchuser_key);
        input.setText(key);
        EditorInfo keyboard = new EditorInfo();
        // onCreateInputConnection fills the EditorInfo with the field's imeOptions, the same
        // values a soft keyboard reads.
        input.onCreateInputConnection(keyboard);
        // With IME_FLAG_NO_ENTER_ACTION set, a keyboard would offer no action key, so the search
        // could not be started this way.
        assertEquals(0, keyboard.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        // Masking with IME_MASK_ACTION keeps only the action id, for example IME_ACTION_SEARCH,
        // which is what the keyboard passes when its key is pressed.
        input.onEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
    }

    @Test
    public void findsAUserByNicknameWithTheSignatureOrShowsNone() {
        UserEndpoints.User target = UserEndpoints.create("搜索目标甲", "FEMALE");
        target.momentSlogan = "今天也要开心";
        TestSupport.login("搜索者", "MALE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cleared so that the next started activity is the one the search button opens, not one
        // queued during setup.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.home_search).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        SearchUserActivity activity = Robolectric.buildActivity(SearchUserActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.searchuser_recyclerview);
        SearchUserAdapter adapter = (SearchUserAdapter) list.getAdapter();

        search(activity, "目标甲");
        // The item count shows the response has arrived, and the view holder shows the row has
        // been laid out, so its slogan view can be read.
        TestSupport.waitUntil(() -> adapter.getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        SimpleUser found = adapter.getData().get(0);
        assertEquals(target.id, found.getId());
        assertEquals("今天也要开心", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_searchuser_slogan)).getText().toString());

        search(activity, "没有这个人");
        TextView none = activity.findViewById(R.id.searchuser_null);
        TestSupport.waitUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(activity.getString(R.string.search_user_none), none.getText().toString());
    }
}
