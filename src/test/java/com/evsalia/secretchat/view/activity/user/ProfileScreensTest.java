package com.evsalia.secretchat.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.server.ProfileEndpoints;
import com.evsalia.secretchat.server.UserEndpoints;
import com.huantansheng.easyphotos.EasyPhotos;
import com.liangfeizc.flowlayout.FlowLayout;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

/** Profile editing, tags, album and report, through the screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String image(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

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

        SignatureActivity signature = open(SignatureActivity.class, new Intent().putExtra("text", ""));
        ((EditText) signature.findViewById(R.id.signature_cotent)).setText(" 你好 ");
        signature.findViewById(R.id.base_right_text).performClick();
        edit.onActivityResult(5, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(signature).getResultIntent());

        edit.findViewById(R.id.base_right_text).performClick();
        TestSupport.waitUntil(edit::isFinishing);
        assertEquals("新名字", user.nickname);
        assertEquals("你好", AppHolder.SessionHolder.getInstance().userInfo.getMomentSlogan());

        EditUserInfoActivity again = open(EditUserInfoActivity.class, new Intent());
        assertEquals("新名字", ((EditText) again.findViewById(R.id.edituserinfo_nickname)).getText().toString());
        assertEquals("你好", ((TextView) again.findViewById(R.id.edituserinfo_signature)).getText().toString());
    }

    @Test
    public void aFifthTagIsRefused() {
        TestSupport.login("标签", "FEMALE");
        ChooseLableActivity choose = open(ChooseLableActivity.class, new Intent().putExtra("tags", new ArrayList<Integer>()));
        FlowLayout tags = choose.findViewById(R.id.chooselable_lable);
        for (int i = 0; i < 5; i++) {
            ((CheckBox) tags.getChildAt(i)).setChecked(true);
        }
        choose.findViewById(R.id.base_right_text).performClick();
        assertEquals(choose.getString(R.string.hint_choose_lable_max), ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());
    }

    @Test
    public void albumPhotoIsAddedAndDeleted() throws Exception {
        UserEndpoints.User user = TestSupport.login("相册", "FEMALE");
        MyAlbumActivity album = open(MyAlbumActivity.class, new Intent());
        RecyclerView grid = album.findViewById(R.id.myalbum_recyclerview);
        album.onActivityResult(1, Activity.RESULT_OK, paths(image(album, "pick.png")));
        Field cropped = MyAlbumActivity.class.getDeclaredField("croppedFile");
        cropped.setAccessible(true);
        // The crop screen writes its output where the album asked.
        new File(image(album, "crop.png")).renameTo((File) cropped.get(album));
        album.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, new Intent());
        TestSupport.waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(1, user.photos.size());
        assertEquals(user.photos, AppHolder.SessionHolder.getInstance().userInfo.getPhotos());

        album.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("picIndex", 0));
        TestSupport.waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertTrue(user.photos.isEmpty());
    }

    @Test
    public void reportNeedsAReasonAndIsStoredWithOne() throws Exception {
        TestSupport.login("举报人", "MALE");
        UserEndpoints.User other = UserEndpoints.create("被举报", "FEMALE");
        ReportActivity report = open(ReportActivity.class, new Intent().putExtra("uid", other.id));
        report.findViewById(R.id.report_submit).performClick();
        assertEquals(report.getString(R.string.hint_report_reason_need_choose), ShadowToast.getTextOfLatestToast());

        RecyclerView reasons = report.findViewById(R.id.report_reason_recyclerview);
        RecyclerView pics = report.findViewById(R.id.report_pic_recyclerview);
        report.onItemClick((com.chad.library.adapter.base.BaseQuickAdapter) reasons.getAdapter(), null, 2);
        report.onActivityResult(1, Activity.RESULT_OK, paths(image(report, "proof.png")));
        TestSupport.waitUntil(() -> pics.getAdapter().getItemCount() == 2);
        int before = ProfileEndpoints.REPORTS.size();
        report.findViewById(R.id.report_submit).performClick();
        TestSupport.waitUntil(report::isFinishing);
        ProfileEndpoints.Report stored = ProfileEndpoints.REPORTS.get(before);
        assertEquals(other.id, stored.uid);
        assertEquals("[PORN]", stored.reasons.toString());
        assertEquals(1, stored.medias.size());
    }

    @Test
    public void sentenceIsSaved() {
        UserEndpoints.User user = TestSupport.login("句子", "FEMALE");
        SentenceActivity sentence = open(SentenceActivity.class, new Intent());
        ((EditText) sentence.findViewById(R.id.sentence_content)).setText("今天也要开心");
        sentence.findViewById(R.id.sentence_save).performClick();
        TestSupport.waitUntil(sentence::isFinishing);
        assertEquals("今天也要开心", user.sentence);
        assertEquals("今天也要开心", AppHolder.SessionHolder.getInstance().userInfo.getSentence());
    }
}
