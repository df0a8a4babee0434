/*
 * Runs the moment features through their screens and through SAPI against the in-process server:
 * publishing, the feed and my moments, likes, VIP-only comments, deleting, filtering, feed
 * categories, and blocking from a profile or a moment. publish posts as the logged-in user and
 * returns the new id. feedScreen hosts a fresh MomentFragment in a bare FragmentActivity, so each
 * call loads the feed anew. Several tests log in as different users in turn, so whoever is logged
 * in at each step decides authorship and what the feed returns. Dialogs are driven by taking the
 * latest one from ShadowDialog and clicking its buttons.
 */
package com.evsalia.secretchat.view.activity.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.comm.lib.event.EventBus;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.api.SAPI;
import com.evsalia.secretchat.bean.emums.BrowsingInEnum;
import com.evsalia.secretchat.bean.emums.InterestedInEnum;
import com.evsalia.secretchat.bean.request.PublishMomentRequest;
import com.evsalia.secretchat.bean.response.BlockUserResponse;
import com.evsalia.secretchat.bean.response.MomentBean;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.bean.rxbus.MomentFilterEvent;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.net.NetworkHelper;
import com.evsalia.secretchat.server.AppServer;
import com.evsalia.secretchat.server.UserEndpoints;
import com.evsalia.secretchat.view.activity.mine.BlackListActivity;
import com.evsalia.secretchat.view.activity.user.PersonHomeActivity;
import com.evsalia.secretchat.view.adapter.BlackListAdapter;
import com.evsalia.secretchat.view.adapter.MomentAdapter;
import com.evsalia.secretchat.view.fragment.MomentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MomentsTest {

    /**
     * Publishes as whoever is logged in, then takes element 0 of my moments as the new id, which
     * holds only if that list comes back newest first.
     */
    private static String publish(String content) {
        PublishMomentRequest request = new PublishMomentRequest();
        request.setContent(content);
        SAPI api = NetworkHelper.Holder.getInstance().create(SAPI.class);
        api.publishMoment(request).blockingFirst();
        return api.getMyMoments(new com.evsalia.secretchat.bean.request.PagerRequest()).blockingFirst().getData().get(0).getId();
    }

    private static MomentAdapter feed() {
        // Builds a new host on every call, so the adapter reflects the server as it is at that
        // point.
        return (MomentAdapter) ((RecyclerView) feedScreen().findViewById(R.id.moment_recyclerview)).getAdapter();
    }

    /** The moments tab in a host screen, once its feed has loaded. */
    private static FragmentActivity feedScreen() {
        // A plain FragmentActivity is enough to host the fragment; commitNow adds it into
        // android.R.id.content synchronously, so its view exists before the list is looked up.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MomentFragment fragment = new MomentFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = host.findViewById(R.id.moment_recyclerview);
        // The wait needs at least one moment, so every caller publishes something first.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return host;
    }

    private static void vip(UserEndpoints.User user) {
        // The VIP flag is set on the server user, and the session user info is then rebuilt from
        // that user's JSON so the app sees the same flag locally.
        user.vip = true;
        AppHolder.SessionHolder.getInstance().userInfo = AppServer.GSON.fromJson(AppServer.GSON.toJson(user), UserInfoBean.class);
    }

    /**
     * Opens the detail screen for one moment and returns only after its description text has
     * loaded.
     */
    private static MomentDetailActivity detail(String id) {
        MomentDetailActivity activity = Robolectric.buildActivity(MomentDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("position", 0)).setup().get();
        TextView content = activity.findViewById(R.id.momentdetail_des);
        TestSupport.waitUntil(() -> content.getText().length() > 0);
        return activity;
    }

    @Test
    public void publishedMomentComesFirstInFeedAndMyMoments() throws Exception {
        TestSupport.login("小周", "MALE");
        // An older moment is published first, so the new one must be placed ahead of it in both
        // lists.
        publish("旧的一条");
        PublishMomentActivity activity = Robolectric.buildActivity(PublishMomentActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.publishmoment_content)).setText("今天天气很好");
        // A small real PNG is written into the cache dir so the picker result points to a readable
        // image file.
        File picture = new File(activity.getCacheDir(), "sky.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // The picker's answer is delivered by calling onActivityResult with its path-list extra,
        // as if one photo had been chosen.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putStringArrayListExtra("keyOfEasyPhotosResultPaths", paths));
        RecyclerView pics = activity.findViewById(R.id.publishmoment_pic_recyclerview);
        TestSupport.waitUntil(() -> pics.getAdapter().getItemCount() == 2);
        activity.findViewById(R.id.base_right_text).performClick();
        TestSupport.waitUntil(activity::isFinishing);

        MomentBean first = (MomentBean) feed().getData().get(0);
        assertEquals("今天天气很好", first.getContent());
        // One media item shows the picture was published together with the text.
        assertEquals(1, first.getMedias().size());
        MyMomentActivity mine = Robolectric.buildActivity(MyMomentActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.mymoment_recyclerview);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("今天天气很好", ((MomentBean) ((MomentAdapter) list.getAdapter()).getData().get(0)).getContent());
    }

    @Test
    public void publishingWithoutTextIsRefused() {
        TestSupport.login("小吴", "MALE");
        PublishMomentActivity activity = Robolectric.buildActivity(PublishMomentActivity.class).setup().get();
        activity.findViewById(R.id.base_right_text).performClick();
        assertEquals(activity.getString(R.string.hint_please_input_newmoment_content), ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aLikeCountsOnce() {
        TestSupport.login("作者", "FEMALE");
        // The moment is published by one user and liked by another who logs in afterwards.
        String id = publish("求赞");
        TestSupport.login("路人", "MALE");
        MomentDetailActivity activity = detail(id);
        TextView like = activity.findViewById(R.id.momentdetail_like);
        like.performClick();
        TestSupport.waitUntil(like::isSelected);
        assertEquals("1", like.getText().toString());
        // A second like through the API is refused with a message, and a reopened detail screen
        // still shows 1, so the count rose only once.
        assertEquals("已经赞过了", NetworkHelper.Holder.getInstance().create(SAPI.class).praiseMoment(id).blockingFirst().getMsg());
        assertEquals("1", detail(id).<TextView>findViewById(R.id.momentdetail_like).getText().toString());
    }

    @Test
    public void onlyVipMayComment() {
        TestSupport.login("作者2", "FEMALE");
        String id = publish("来评论");
        UserEndpoints.User user = TestSupport.login("普通", "MALE");
        MomentDetailActivity activity = detail(id);
        // A submit from a non-VIP user must show a dialog carrying the VIP hint instead of sending
        // the comment.
        activity.findViewById(R.id.momentdetail_submit).performClick();
        assertEquals(activity.getString(R.string.hint_vip_comment),
                ShadowDialog.getLatestDialog().<TextView>findViewById(android.R.id.message).getText().toString());

        // After the upgrade, a new detail activity is opened so the screen works from the VIP
        // session state.
        vip(user);
        activity = detail(id);
        ((EditText) activity.findViewById(R.id.momentdetail_edit_content)).setText("真好");
        activity.findViewById(R.id.momentdetail_submit).performClick();
        RecyclerView comments = activity.findViewById(R.id.monentdetail_recyclerview);
        TestSupport.waitUntil(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("1", activity.<TextView>findViewById(R.id.momentdetail_comment).getText().toString());
    }

    @Test
    public void deletingRemovesTheMoment() {
        TestSupport.login("小郑", "MALE");
        publish("要删的");
        MyMomentActivity activity = Robolectric.buildActivity(MyMomentActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mymoment_recyclerview);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // onItemChildClick is called directly with a view that carries the delete id, so no row
        // needs to be laid out.
        View del = new View(activity);
        del.setId(R.id.item_moment_del);
        activity.onItemChildClick(null, del, 0);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        // The server must hold no moments of mine after the delete, not just the list on screen.
        assertEquals(0, NetworkHelper.Holder.getInstance().create(SAPI.class)
                .getMyMoments(new com.evsalia.secretchat.bean.request.PagerRequest()).blockingFirst().getData().size());
    }

    @Test
    public void theFilterChangesWhatTheFeedAsksFor() {
        TestSupport.login("他", "MALE");
        // One moment each is published by a male author and a female author.
        publish("男生的动态");
        TestSupport.login("她", "FEMALE");
        publish("女生的动态");
        MomentAdapter adapter = feed();
        // The unfiltered feed must include a female author's moment, so the all-male check that
        // follows can only pass because of the filter.
        assertTrue(adapter.getData().stream().anyMatch(m -> !male(m)));
        // Posting the filter event directly with DADDY browsing is expected to limit the feed to
        // male authors.
        EventBus.post(new MomentFilterEvent(0, 100, BrowsingInEnum.DADDY, InterestedInEnum.All));
        TestSupport.waitUntil(() -> adapter.getData().stream().allMatch(MomentsTest::male));
        assertTrue(adapter.getData().stream().anyMatch(m -> "男生的动态".equals(((MomentBean) m).getContent())));

        // the filter screen's "like" row: 女
        MomentFilterActivity filter = Robolectric.buildActivity(MomentFilterActivity.class).setup().get();
        // This time the filter is sent from the filter screen itself: checking like-female and
        // clicking done must switch the feed to female authors only.
        filter.momentfilterLikeFemale.setChecked(true);
        filter.findViewById(R.id.base_right_text).performClick();
        TestSupport.waitUntil(() -> adapter.getData().stream().noneMatch(MomentsTest::male));
        assertTrue(adapter.getData().stream().anyMatch(m -> "女生的动态".equals(((MomentBean) m).getContent())));
    }

    @Test
    public void eachCategoryGivesItsOwnList() {
        // The anchor role is set on the server user returned by login, before that user publishes.
        TestSupport.login("认证主播", "FEMALE").role = "ANCHOR";
        publish("主播的动态");
        TestSupport.login("新人", "MALE");
        String liked = publish("被赞的");
        String newest = publish("最新的");
        // The like is expected to rank the older liked moment ahead of the newer one in the
        // default category.
        NetworkHelper.Holder.getInstance().create(SAPI.class).praiseMoment(liked).blockingFirst();
        FragmentActivity tab = feedScreen();
        MomentAdapter adapter = (MomentAdapter) ((RecyclerView) tab.findViewById(R.id.moment_recyclerview)).getAdapter();
        assertTrue(position(adapter, liked) < position(adapter, newest));

        // The newest category must put the latest moment first.
        tab.findViewById(R.id.moment_cate_newest).performClick();
        TestSupport.waitUntil(() -> position(adapter, newest) == 0);
        assertTrue(position(adapter, newest) < position(adapter, liked));

        // The verified category must drop the newcomer's moments; once the newest one is gone,
        // every remaining author must be an anchor.
        tab.findViewById(R.id.moment_cate_verified).performClick();
        TestSupport.waitUntil(() -> position(adapter, newest) < 0);
        assertTrue(adapter.getData().stream().allMatch(m -> "ANCHOR".equals(UserEndpoints.user(((MomentBean) m).getUid()).role)));
        assertTrue(adapter.getData().stream().anyMatch(m -> "主播的动态".equals(((MomentBean) m).getContent())));
    }

    /**
     * Returns the moment's index in the adapter, or -1 when it is absent; the category checks use
     * the result both for order and for absence.
     */
    private static int position(MomentAdapter adapter, String id) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (id.equals(((MomentBean) adapter.getData().get(i)).getId())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void blockedFromHerPageOrAMomentSheLeavesTheFeedForTheBlackList() {
        // Three users publish: the two who will be blocked and the viewer, who stays logged in so
        // the viewer's own moment keeps the feed from being empty.
        UserEndpoints.User her = TestSupport.login("拉黑她", "FEMALE");
        publish("她的动态");
        UserEndpoints.User him = TestSupport.login("拉黑他", "MALE");
        String his = publish("他的动态");
        TestSupport.login("我自己", "MALE");
        publish("我的动态");

        // Blocks her from her profile through the more menu's first list item and then the
        // confirmation dialog's positive button; the profile closes once the block succeeds.
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class, new Intent().putExtra("uid", her.id)).setup().get();
        TestSupport.waitUntil(() -> home.<TextView>findViewById(R.id.personhome_name).length() > 0);
        home.findViewById(R.id.personhome_more).performClick();
        ((ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.custom)).getChildAt(0)).performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(home::isFinishing);

        // Blocks him from his moment's more menu; the dialog's list is laid out first so that its
        // first item can be clicked.
        MomentDetailActivity moment = detail(his);
        moment.findViewById(R.id.momentdetail_more).performClick();
        RecyclerView items = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        items.measure(0, 0);
        items.layout(0, 0, 480, 800);
        items.getChildAt(0).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.waitUntil(moment::isFinishing);
        // Neither blocked author may appear in a freshly loaded feed.
        assertTrue(feed().getData().stream().noneMatch(m -> authoredBy(m, her) || authoredBy(m, him)));

        BlackListActivity blackList = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView rows = blackList.findViewById(R.id.blacklist_recyclerview);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        BlackListAdapter listed = (BlackListAdapter) rows.getAdapter();
        // The black list's order is not assumed, so the row holding him is found before
        // unblocking.
        int row = ((BlockUserResponse) listed.getData().get(0)).getId().equals(him.id) ? 0 : 1;
        assertEquals(him.id, ((BlockUserResponse) listed.getData().get(row)).getId());
        // The long-press handler is called directly with that row, and the unblock is then
        // confirmed.
        blackList.onItemLongClick(listed, null, row);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // Once he is unblocked, his moments must return to the feed.
        assertTrue(feed().getData().stream().anyMatch(m -> authoredBy(m, him)));
    }

    private static boolean authoredBy(Object moment, UserEndpoints.User user) {
        return user.id.equals(((MomentBean) moment).getUid());
    }

    private static boolean male(Object moment) {
        // Reads the author's gender from the server user store, looked up by the moment's uid.
        return "MALE".equals(UserEndpoints.user(((MomentBean) moment).getUid()).gender);
    }
}
