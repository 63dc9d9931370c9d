/*
 * Follows feedback from the profile screen through AdviceFeedbackActivity, with a picture attached
 * through the picker result. The submitted feedback is looked up in the stub database's
 * wb_feedback table, and the list grows from its one seeded row to two. Tapping the new row opens
 * AdviceContentActivity with the stored id. A second submission is then sent with the upload
 * endpoint pointed at a closed port, and must close its dialog, show the server-failure toast and
 * store nothing.
 */
package com.sylavex.topline.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.PersonalInfoFragment;
import com.sylavex.topline.mvp.mainFragment.feedback.AdviceContentActivity.AdviceContentActivity;
import com.sylavex.topline.mvp.mainFragment.feedback.AdviceFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

/** From the profile: feedback with a picture is stored, listed and shown in detail. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackWithPictureIsStoredListedAndShown() throws Exception {
        // Logs in as officer wangzx before the profile fragment is hosted.
        WorkFlow.officer("wangzx", "Abc12345");
        PersonalInfoFragment me = new PersonalInfoFragment();
        WorkFlow.host(me);
        // Clears the click debounce so the profile row's tap is not ignored.
        TestSupport.enableClicks();
        me.getView().findViewById(R.id.rl_advice_feedback).performClick();
        AdviceFeedbackActivity a = Robolectric.buildActivity(AdviceFeedbackActivity.class, WorkFlow.started(AdviceFeedbackActivity.class)).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The list starts with the one seeded feedback once it loads.
        assertTrue(WorkFlow.until(() -> list.getAdapter().getItemCount() == 1));   // the seeded one

        File pic = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            // Writes a real 8 × 8 JPEG so the picked path names an existing image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        a.findViewById(R.id.ad).findViewById(R.id.rl_add_be_document1).performClick();
        // Tapping the add-picture tile starts a picker for a result; its intent is taken back
        // here.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(pic.getAbsolutePath());
        // Answers the picker with RESULT_OK and the file path under picker_result.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picker_result", picked));
        ((EditText) a.findViewById(R.id.et_feedback)).setText("案件列表加载慢");
        a.findViewById(R.id.bt_commot).performClick();
        // Submission is asynchronous, so this waits for the row to appear in wb_feedback.
        assertTrue(WorkFlow.until(() -> TestSupport.row("wb_feedback", "feedbackcontent", "案件列表加载慢") != null));
        Map<String, Object> saved = TestSupport.row("wb_feedback", "feedbackcontent", "案件列表加载慢");
        // The stored attachment is a name or path ending in .jpg.
        assertTrue(String.valueOf(saved.get("fankuifujian")).endsWith(".jpg"));
        // After saving, the list reloads and shows both rows.
        assertTrue(WorkFlow.until(() -> list.getAdapter().getItemCount() == 2));

        // the new feedback, tapped in the list, opens its detail
        TextView row = TestSupport.find(list, "案件列表加载慢");
        // The text view is inside a row, so the click goes to its view holder's itemView.
        list.findContainingViewHolder(row).itemView.performClick();
        Intent open = WorkFlow.started(AdviceContentActivity.class);
        // The detail is opened with the stored row id as a string.
        assertEquals(String.valueOf(saved.get("id")), open.getStringExtra("id"));
        AdviceContentActivity detail = Robolectric.buildActivity(AdviceContentActivity.class, open).setup().get();
        assertTrue(WorkFlow.until(() -> WorkFlow.shows(detail.getWindow().getDecorView(), "案件列表加载慢")));

        // a picture that fails to upload closes the loading dialog and says so; nothing is stored
        ContextApplicationLike.hwendPoint = "http://127.0.0.1:" + TestSupport.closedPort();
        // Moves the simulated clock a second forward before the add-picture tile is tapped again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        a.findViewById(R.id.ad).findViewById(R.id.rl_add_be_document1).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picker_result", picked));
        ((EditText) a.findViewById(R.id.et_feedback)).setText("上传不了");
        // Calls the submit handler directly, since the button's 2 s throttle counts wall time and
        // a tap here would be dropped.
        a.bt_commot();   // what the tap runs; the button's 2 s throttle counts wall time
        // The loading dialog must be closed after the failure.
        assertTrue(WorkFlow.until(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(a.getString(R.string.serve_fail), ShadowToast.getTextOfLatestToast());
        // The failed submission leaves no wb_feedback row.
        assertNull(TestSupport.row("wb_feedback", "feedbackcontent", "上传不了"));

    }
}
