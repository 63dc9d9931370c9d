/*
 * Drives the remote evaluation screen for one case number: taking a photo through
 * FastCameraActivity and attaching the returned file, opening the opinion dialog, and opening the
 * collegiate conclusion screen.
 */
package com.sylavex.topline.health;

import static com.sylavex.topline.TestSupport.shows;
import static com.sylavex.topline.TestSupport.started;
import static com.sylavex.topline.health.HealthFlow.click;
import static com.sylavex.topline.health.HealthFlow.start;
import static com.sylavex.topline.health.HealthFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.FastCameraActivity;
import com.sylavex.topline.remoteevaluation.activitys.InitiateRemoteValuationActivity;
import com.sylavex.topline.remoteevaluation.activitys.ViewCollegiateConclusionActivity;
import com.sylavex.topline.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Remote evaluation's pictures, opinion and conclusion. */
@RunWith(RobolectricTestRunner.class)
public class RemoteEvaluationTest {

    @Test
    public void photoIsShownOpinionDialogOpensAndConclusionIsShown() throws Exception {
        InitiateRemoteValuationActivity a = start(InitiateRemoteValuationActivity.class,
                new Intent().putExtra("ah", "(2020)省01执1号"));
        assertEquals("(2020)省01执1号", text(a, R.id.tv_ah));

        click(a, R.id.take_photo);
        Intent camera = started(a, FastCameraActivity.class);
        assertNotNull(camera);
        // The camera is asked to return a file, whose path comes back in the path extra.
        assertTrue(camera.getBooleanExtra(Constants.IS_CATCH_FILE, false));
        // Three bytes are enough, because the screen only records the path as the first image's
        // tag.
        File photo = File.createTempFile("eval", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
        assertEquals(photo.getPath(), a.findViewById(R.id.image0).getTag());

        click(a, R.id.add_comment);
        // The add-comment tap shows a dialog that holds the suggestion field.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.et_meeting_suggest));

        click(a, R.id.look_result);
        ViewCollegiateConclusionActivity c = start(ViewCollegiateConclusionActivity.class,
                started(a, ViewCollegiateConclusionActivity.class));
        // shows searches the whole window for the conclusion title.
        assertTrue(shows(c.getWindow().getDecorView(), "合议庭结论"));
    }
}
