/*
 * Adds a remark with text and a picture to case A2024001, starting from the case page's tile, and
 * checks that the list reloads with it. The picture picker is stood in for by feeding the activity
 * result a local photo path under "select_result". The first save runs with the upload address
 * pointed at a closed port and must end in the upload-failure toast. The retry after that must
 * store exactly one new row in cm_remark. The add screen's result is then passed back to the list,
 * which must show both the new remark and the old one.
 */
package com.sylavex.topline.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.CaseActivity;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.mainFragment.remark.CaseRemarkActivity;
import com.sylavex.topline.mvp.mainFragment.remark.add.AddCaseRemarkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Map;

import stub.server.Db;

/** A remark with text and a picture is added to a case and then listed with it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")   // all of the case page's tiles on one screen
public class CaseRemarkTest {

    @Test
    public void remarkWithPictureIsAddedAndListed() throws Exception {
        CaseFlow.officer("u1");
        TestSupport.obs();
        TestSupport.enableClicks();
        // opened from the case page's "备忘录" tile
        CaseActivity c = Robolectric.buildActivity(CaseActivity.class, new Intent().putExtra("ajbs", "A2024001")).setup().get();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(c.getWindow().getDecorView(), "(2024)省01执100号")));
        // The tile is found by its label; the tall screen qualifier keeps it laid out.
        assertTrue(TestSupport.clickText(c.getWindow().getDecorView(), t -> "备忘录".equals(t.getText().toString())));
        Intent i = TestSupport.started(CaseRemarkActivity.class);
        CaseRemarkActivity list = Robolectric.buildActivity(CaseRemarkActivity.class, i).setup().get();
        View root = list.getWindow().getDecorView();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(root, "已电话联系申请人")));

        list.findViewById(R.id.tv_add_remark).performClick();
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        AddCaseRemarkActivity a = Robolectric.buildActivity(AddCaseRemarkActivity.class, add.intent).setup().get();
        ((EditText) a.findViewById(R.id.et_content)).setText("被执行人下周到庭");
        a.findViewById(R.id.rl_add_document).performClick();
        // The picker opened for a result is captured so its reply can be sent by hand.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(TestSupport.photo("remark.jpg").getAbsolutePath());
        // The picker's reply is faked as RESULT_OK with one file path under "select_result".
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // The looper is run so the picked file is handled before the save.
        TestSupport.idle();
        // a failed picture upload ends with an error, and saving again goes through once
        ContextApplicationLike.hwendPoint = "http://127.0.0.1:" + TestSupport.closedPort();
        a.findViewById(R.id.tv_save).performClick();
        assertTrue(CaseFlow.until(() -> "附件上传失败".equals(ShadowToast.getTextOfLatestToast())));
        // obs() is called again after the upload address was pointed at the closed port and before
        // the retry.
        TestSupport.obs();
        // The clock moves on a second so the second tap is not close in time to the first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        a.findViewById(R.id.tv_save).performClick();

        // The case starts with one remark, so a count of 2 means the retry saved exactly one, and
        // index 1 is the new row.
        assertTrue(CaseFlow.until(() -> Db.where("cm_remark", "ajbs", "A2024001").size() == 2));
        Map<String, Object> saved = Db.where("cm_remark", "ajbs", "A2024001").get(1);
        assertEquals("被执行人下周到庭", saved.get("caseComment"));
        // The judge field is expected to hold the signed-in officer's name from the profile.
        assertEquals("王执行", saved.get("judge"));
        // The stored picture path keeps the file's .jpg ending.
        assertTrue(String.valueOf(saved.get("vpath")).endsWith(".jpg"));
        assertTrue(CaseFlow.until(a::isFinishing));

        // the list reloads with the new remark on top
        shadowOf(list).receiveResult(add.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(root, "被执行人下周到庭")));
        // The earlier remark is still listed after the reload.
        assertTrue(CaseFlow.shows(root, "已电话联系申请人"));
    }
}
