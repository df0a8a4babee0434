/*
 * Robolectric tests of two anchor-verification steps: the selfie step and the voice step, each
 * hosted as a fragment inside RealnameAuthActivity. A photo pick is simulated by writing a real
 * PNG to the cache and passing its path to the fragment's onActivityResult under EasyPhotos'
 * result key. A recording is simulated by writing bytes to the file path the fragment records to.
 * Each test checks that the next button refuses to go on with nothing chosen and later sets the
 * server-side user's verifySelfie or verifyVoice.
 */
package com.evsalia.secretchat.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;

import com.comm.lib.util.FileUtils;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.server.UserEndpoints;
import com.evsalia.secretchat.view.activity.mine.RealnameAuthActivity;
import com.evsalia.secretchat.view.activity.other.PhotoViewActivity;
import com.huantansheng.easyphotos.EasyPhotos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/** Anchor verification: the selfie (pick, view, delete, upload) and the voice sample (record, upload). */
@RunWith(RobolectricTestRunner.class)
public class AnchorAuthStepsTest {
    /**
     * commitNow adds the fragment synchronously, so its views can be found through the host right
     * after this returns.
     */
    private Activity host(Fragment fragment) {
        RealnameAuthActivity host = Robolectric.buildActivity(RealnameAuthActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static void pick(Activity host, Fragment fragment) throws Exception {
        File file = new File(host.getCacheDir(), "selfie.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 20 by 20 PNG, so the fragment receives a decodable image file.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        // Delivers the path list as the photo picker's result, with request code 1 and RESULT_OK.
        fragment.onActivityResult(1, Activity.RESULT_OK, new Intent().putStringArrayListExtra(EasyPhotos.RESULT_PATHS, paths));
        // Waits until the latest dialog is no longer showing before the caller goes on.
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void selfieDeletedInTheViewerIsGoneAndAPickedOneIsUploaded() throws Exception {
        UserEndpoints.User me = TestSupport.login("认证甲", "FEMALE");
        AnchorAuthStep4Fragment fragment = new AnchorAuthStep4Fragment();
        Activity host = host(fragment);
        pick(host, fragment);
        // With a selfie present, the choose view opens PhotoViewActivity for a result.
        host.findViewById(R.id.anchorauthstep4_choose).performClick();
        Intent viewer = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        // Returns picIndex 0 from the viewer; the next click then finds no selfie, so this result
        // removes the picked photo.
        shadowOf(host).receiveResult(viewer, Activity.RESULT_OK, new Intent().putExtra("picIndex", 0));
        // The condition is always true; the call only gives pending work a chance to run before
        // the next click.
        TestSupport.waitUntil(() -> true);
        host.findViewById(R.id.anchorauthstep4_next).performClick();
        // With the selfie gone, next shows the please-choose-a-selfie hint instead of uploading.
        assertEquals(host.getString(R.string.hint_please_choose_a_selfie), ShadowToast.getTextOfLatestToast());

        pick(host, fragment);
        host.findViewById(R.id.anchorauthstep4_next).performClick();
        TestSupport.waitUntil(() -> me.verifySelfie != null);
    }

    @Test
    public void voiceSampleIsRequiredThenTheRecordingIsUploaded() throws Exception {
        UserEndpoints.User me = TestSupport.login("认证乙", "FEMALE");
        AnchorAuthStep5Fragment fragment = new AnchorAuthStep5Fragment();
        Activity host = host(fragment);
        host.findViewById(R.id.anchorauthstep5_next).performClick();
        // With no recording, next shows the please-choose-a-voice hint.
        assertEquals(host.getString(R.string.hint_please_choose_a_voice), ShadowToast.getTextOfLatestToast());

        // The permission is granted and the recording file written before the record button is
        // pressed, so the fragment finds both.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Files.write(new File(FileUtils.getFilePath(host, "tempAudio.amr")).toPath(), new byte[]{1, 2, 3});
        TestSupport.waitUntil(() -> true);
        host.findViewById(R.id.anchorauthstep5_voice_record_start).performClick();
        TestSupport.waitUntil(() -> true);
        host.findViewById(R.id.anchorauthstep5_next).performClick();
        // Next uploads the recording; the server-side user then holds a voice sample.
        TestSupport.waitUntil(() -> me.verifyVoice != null);
    }
}
