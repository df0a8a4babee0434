/*
 * Covers the profile screens: editing the nickname and signature, the tag limit, the album,
 * reports and the sentence. It also provides static helpers, shared with LoginTest, that write PNG
 * files and replay the EasyPhotos picker and UCrop cropper a screen has started. The helpers read
 * the intent the screen started, build the library screen from it, drive it and hand its result
 * code and intent back with receiveResult. Results are checked both on the server's
 * UserEndpoints.User record and on the session user in AppHolder.
 */
package com.evsalia.secretchat.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.server.ProfileEndpoints;
import com.evsalia.secretchat.server.UserEndpoints;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.liangfeizc.flowlayout.FlowLayout;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Profile editing, tags, album and report, through the screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    /**
     * Unlike LoginTest, the controller is not kept, so these screens are not destroyed after the
     * test.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Writes a 20×20 PNG into the screen's cache directory and returns its absolute path, to be
     * used as a picker result.
     */
    private static String image(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Builds an intent in the picker's result shape: the paths as a string list under
     * EasyPhotos.RESULT_PATHS.
     */
    private static Intent paths(String... paths) {
        ArrayList<String> list = new ArrayList<>();
        for (String p : paths) {
            list.add(p);
        }
        return new Intent().putStringArrayListExtra(EasyPhotos.RESULT_PATHS, list);
    }

    @Test
    public void editedNicknameAndSignatureShowAfterReopening() {
        UserEndpoints.User user = TestSupport.login("旧名", "MALE");
        EditUserInfoActivity edit = open(EditUserInfoActivity.class, new Intent());
        ((EditText) edit.findViewById(R.id.edituserinfo_nickname)).setText("新名字");

        SignatureActivity signature = openSignature(edit);
        assertEquals("", signature.signatureCotent.getText().toString());
        // The padded text comes back as the bare text further down, so the spaces around it are
        // not kept.
        signature.signatureCotent.setText(" 你好 ");
        signature.findViewById(R.id.base_right_text).performClick();
        // The signature result is delivered by hand, with request code 5, because the two
        // separately built screens do not exchange results.
        edit.onActivityResult(5, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(signature).getResultIntent());

        edit.findViewById(R.id.base_right_text).performClick();
        TestSupport.waitUntil(edit::isFinishing);
        assertEquals("新名字", user.nickname);
        assertEquals("你好", AppHolder.SessionHolder.getInstance().userInfo.getMomentSlogan());

        // A fresh editor shows the saved values, so the change is read back rather than kept only
        // in the first screen.
        EditUserInfoActivity again = open(EditUserInfoActivity.class, new Intent());
        assertEquals("新名字", ((EditText) again.findViewById(R.id.edituserinfo_nickname)).getText().toString());
        assertEquals("你好", ((TextView) again.findViewById(R.id.edituserinfo_signature)).getText().toString());
        assertEquals("你好", openSignature(again).signatureCotent.getText().toString());
    }

    private static SignatureActivity openSignature(EditUserInfoActivity edit) {
        edit.findViewById(R.id.edituserinfo_signature).performClick();
        // resetClicks is called after the tap and before the signature screen is built from the
        // intent the editor started.
        TestSupport.resetClicks();
        return open(SignatureActivity.class, shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void aFifthTagIsRefused() {
        TestSupport.login("标签", "FEMALE");
        ChooseLableActivity choose = open(ChooseLableActivity.class, new Intent().putExtra("tags", new ArrayList<Integer>()));
        FlowLayout tags = choose.findViewById(R.id.chooselable_lable);
        // Five tags are checked on a screen that opened with an empty tag list. Saving must show
        // the maximum-tags toast and keep the screen open.
        for (int i = 0; i < 5; i++) {
            ((CheckBox) tags.getChildAt(i)).setChecked(true);
        }
        choose.findViewById(R.id.base_right_text).performClick();
        assertEquals(choose.getString(R.string.hint_choose_lable_max), ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());
    }

    /** A picture in the device's Pictures folder, where the picker looks. */
    static String picture(String name) throws Exception {
        // mkdirs creates the Pictures folder if it is missing. The 40×20 size keeps the picture
        // non-square, so a crop can be detected.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Ticks the picture in the picker the screen started; the picker's answer goes back to the screen. */
    static void pick(Activity screen, String picture) {
        Intent pick = shadowOf(screen).getNextStartedActivity();
        EasyPhotosActivity picker = Robolectric.buildActivity(EasyPhotosActivity.class, pick).setup().get();
        // The picker is driven by child positions: child 1 of the root is the list and child 0 is
        // the button that returns the choice.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(1);
        for (int i = 0; i < list.getCount(); i++) {
            // Only the item whose path equals the picture is checked, and every other item is
            // unchecked.
            list.setItemChecked(i, picture.equals(list.getItemAtPosition(i)));
        }
        root.getChildAt(0).performClick();
        // The screen receives the picker's own result code and intent through the intent it
        // started.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Runs the crop the screen asked for and hands its answer back. */
    static void crop(Activity screen) {
        Intent crop = shadowOf(screen).getNextStartedActivity();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // The cropper finishes itself once its result is set, so the test waits for that before
        // reading the result.
        TestSupport.waitUntil(cropper::isFinishing);
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    @Test
    public void albumAddsTwoDeletesOneAndRefusesTheSeventh() throws Exception {
        UserEndpoints.User user = TestSupport.login("相册", "FEMALE");
        MyAlbumActivity album = open(MyAlbumActivity.class, new Intent());
        RecyclerView grid = album.findViewById(R.id.myalbum_recyclerview);
        String picture = picture("album.png");
        for (int added = 1; added <= 2; added++) {
            // The last grid position is the add cell, so the count is photos plus one. After the
            // first add it is 2, after the second it is 3.
            album.onItemClick(null, null, grid.getAdapter().getItemCount() - 1);
            pick(album, picture);
            crop(album);
            int count = added + 1;
            TestSupport.waitUntil(() -> grid.getAdapter().getItemCount() == count);
        }
        assertEquals(2, user.photos.size());
        assertEquals(user.photos, AppHolder.SessionHolder.getInstance().userInfo.getPhotos());

        // Request code 3 with picIndex 0 deletes the first photo, which brings the grid back to 2
        // items: one photo and the add cell.
        album.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("picIndex", 0));
        TestSupport.waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(1, user.photos.size());

        java.util.List<String> five = java.util.Arrays.asList("p2", "p3", "p4", "p5", "p6");
        // Five more paths are added to both the server list and the session list, which brings the
        // album to six photos.
        user.photos.addAll(five);
        AppHolder.SessionHolder.getInstance().userInfo.getPhotos().addAll(five);
        album = open(MyAlbumActivity.class, new Intent());
        // With six photos, position 6 is the add cell. The picked and cropped picture is refused
        // with a toast, and the server keeps six photos.
        album.onItemClick(null, null, 6);
        pick(album, picture);
        crop(album);
        TestSupport.waitUntil(() -> "最多上传6张照片".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, user.photos.size());
    }

    @Test
    public void editorSavesAfterACancelledCrop() throws Exception {
        UserEndpoints.User user = TestSupport.login("取消裁剪", "FEMALE");
        String avatar = user.avatar;
        EditUserInfoActivity edit = open(EditUserInfoActivity.class, new Intent());
        ((EditText) edit.findViewById(R.id.edituserinfo_nickname)).setText("不换头像");
        edit.findViewById(R.id.edituserinfo_head).performClick();
        pick(edit, picture("edit.png"));
        // back on the crop screen
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        edit.findViewById(R.id.base_right_text).performClick();
        TestSupport.waitUntil(edit::isFinishing);
        assertEquals("不换头像", user.nickname);
        assertEquals(avatar, user.avatar);
    }

    @Test
    public void albumTakesAPictureCroppedWhileTheScreenWasRecreated() throws Exception {
        UserEndpoints.User user = TestSupport.login("转屏", "FEMALE");
        ActivityController<MyAlbumActivity> controller = Robolectric.buildActivity(MyAlbumActivity.class, new Intent()).setup();
        // In an empty album, position 0 is the add cell.
        controller.get().onItemClick(null, null, 0);
        pick(controller.get(), picture("turn.png"));
        Intent crop = shadowOf(controller.get()).getNextStartedActivity();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        TestSupport.waitUntil(cropper::isFinishing);
        // The screen is recreated between the cropper finishing and its result arriving. The
        // result is delivered to the new instance under UCrop.REQUEST_CROP, and the grid reaching
        // 2 items means one photo was added.
        MyAlbumActivity album = controller.recreate().get();
        album.onActivityResult(UCrop.REQUEST_CROP, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        RecyclerView grid = album.findViewById(R.id.myalbum_recyclerview);
        TestSupport.waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(1, user.photos.size());
    }

    @Test
    public void reportNeedsAReasonAndIsStoredWithOne() throws Exception {
        TestSupport.login("举报人", "MALE");
        UserEndpoints.User other = UserEndpoints.create("被举报", "FEMALE");
        ReportActivity report = open(ReportActivity.class, new Intent().putExtra("uid", other.id));
        // Submitting before any reason is chosen shows the must-choose toast and sends nothing.
        report.findViewById(R.id.report_submit).performClick();
        assertEquals(report.getString(R.string.hint_report_reason_need_choose), ShadowToast.getTextOfLatestToast());

        RecyclerView reasons = report.findViewById(R.id.report_reason_recyclerview);
        RecyclerView pics = report.findViewById(R.id.report_pic_recyclerview);
        // The reason at position 2 is the one stored as PORN.
        report.onItemClick((com.chad.library.adapter.base.BaseQuickAdapter) reasons.getAdapter(), null, 2);
        // Request code 1 with a picker-shaped intent adds one proof image, and the test waits for
        // the picture grid to reach two items.
        report.onActivityResult(1, Activity.RESULT_OK, paths(image(report, "proof.png")));
        TestSupport.waitUntil(() -> pics.getAdapter().getItemCount() == 2);
        // The size is taken before submitting, so the new report is read at that index, which
        // relies on reports being appended.
        int before = ProfileEndpoints.REPORTS.size();
        report.findViewById(R.id.report_submit).performClick();
        TestSupport.waitUntil(report::isFinishing);
        ProfileEndpoints.Report stored = ProfileEndpoints.REPORTS.get(before);
        assertEquals(other.id, stored.uid);
        assertEquals("[PORN]", stored.reasons.toString());
        // The one attached picture is stored as the report's single media entry.
        assertEquals(1, stored.medias.size());
    }

    @Test
    public void sentenceIsSaved() {
        UserEndpoints.User user = TestSupport.login("句子", "FEMALE");
        SentenceActivity sentence = open(SentenceActivity.class, new Intent());
        ((EditText) sentence.findViewById(R.id.sentence_content)).setText("今天也要开心");
        sentence.findViewById(R.id.sentence_save).performClick();
        // Saving finishes the screen. The sentence is then checked on both the server record and
        // the session user.
        TestSupport.waitUntil(sentence::isFinishing);
        assertEquals("今天也要开心", user.sentence);
        assertEquals("今天也要开心", AppHolder.SessionHolder.getInstance().userInfo.getSentence());
    }
}
