/*
 * Drives on-site evidence capture and the forensic record screens of case A2024001 under
 * Robolectric, checking the stub server's Db tables for what the app sent. One test goes from the
 * on-site screen through the measure picker and the camera to a stored attachment and its record.
 * Others open the case page's 取证记录 tile to check that a failed connection removes the loading
 * cover, and to exercise a record's chain proof, public flag, SMS push, evidence flag and
 * attachment picking. A last test checks the time format of the push history. Pickers and started
 * screens are rebuilt from captured intents, and results are handed back with receiveResult.
 */
package com.sylavex.topline.enforcement;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.ExecutiveMeasureActivity;
import com.sylavex.topline.activitys.FastCameraActivity;
import com.sylavex.topline.activitys.LocaleMediaFileListActivity;
import com.sylavex.topline.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.topline.activitys.OnSiteForensicsRecordActivity;
import com.sylavex.topline.activitys.OnsiteForensicsActivity;
import com.sylavex.topline.activitys.UploadRecordActivity;
import com.sylavex.topline.fragments.BaseFragment;
import com.sylavex.topline.mvp.msgpush.MessagePushActivity;
import com.sylavex.topline.mvp.msgpush.PushRecordActivity;
import com.sylavex.topline.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

import stub.server.Db;
import stub.server.Res;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On-site capture on a case; its records (a chained attachment made public and pushed). */
@RunWith(RobolectricTestRunner.class)
public class ForensicsTest {

    @Before
    public void setUp() {
        EnfFlow.officer();
        // Permissions are granted up front so screens that check them do not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void photoTakenOnSiteIsUploadedUnderTheCaseAndMeasure() {
        Intent extras = new Intent().putExtra("case", EnfFlow.caseBean()).putExtra("flowName", "财产调查");
        OnsiteForensicsActivity site = Robolectric.buildActivity(OnsiteForensicsActivity.class, extras).setup().get();
        // Opening the screen records a visit for this case and officer u1. The test waits for that
        // row and the incident-type request, then 500 ms more for its answer.
        assertTrue(EnfFlow.until(() -> !Db.where("enf_visit", "ajbs", EnfFlow.AJBS, "ccreator", "u1").isEmpty()));
        assertNotNull(TestSupport.waitForRequest("/cm/evaluationauction/getIncidentType", 15000));
        TestSupport.waitUntil(() -> false, 500);

        // 现场调查, not yet recorded on the case, is picked on its step list
        TestSupport.enableClicks();
        // The measure row starts the picker for a result. The picker is built from that intent and
        // its result is handed back with receiveResult, since Robolectric does not pass results
        // between activities itself.
        site.findViewById(R.id.ll_implementation_measures).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(site).getNextStartedActivityForResult();
        ExecutiveMeasureActivity picker = picker(pick.intent);
        TextView survey = step(picker, "现场调查");
        // DKGRAY marks a step not yet recorded on the case; after the upload a fresh picker shows
        // the same step in WHITE.
        assertEquals(Color.DKGRAY, survey.getCurrentTextColor());
        survey.performClick();
        shadowOf(site).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("现场调查", ((TextView) site.findViewById(R.id.implementation_measures)).getText().toString());

        TestSupport.enableClicks();
        site.findViewById(R.id.ll_photo).performClick();
        Intent camera = EnfFlow.started(FastCameraActivity.class);
        assertNotNull(camera);
        FastCameraActivity cam = Robolectric.buildActivity(FastCameraActivity.class, camera).setup().get();
        View shutter = cam.findViewById(R.id.take_picture);
        shutter.performClick();

        assertTrue(EnfFlow.until(() -> !Db.where("enf_attachment", "ajbs", EnfFlow.AJBS, "measuretype", "7").isEmpty()));
        // the shot sends one report; the save's answer shows its toast, then sends the second (the app's last step)
        assertTrue(EnfFlow.until(() -> StubServer.requests().stream().filter(r -> "/fyy/gbdata".equals(r.get("path"))).count() == 2));
        // The attachment row's frPK leads to its forensic record, which must carry the case and
        // the picked measure.
        Map<String, Object> att = Db.where("enf_attachment", "ajbs", EnfFlow.AJBS, "measuretype", "7").get(0);
        Map<String, Object> rec = Db.find("enf_record", "pkforensicrecord", att.get("frPK"));
        assertEquals(EnfFlow.AJBS, rec.get("ajbs"));
        assertEquals("现场调查", rec.get("measurename"));
        // files holds comma-separated store keys. The first must exist on the stub's disk, showing
        // the photo bytes reached the store and not only the metadata.
        String key = String.valueOf(att.get("files")).split(",")[0];
        assertTrue(new File(StubServer.filesDir(), StubServer.bucket() + "/" + key).isFile());
        // now marked as recorded on the case
        assertEquals(Color.WHITE, step(picker(pick.intent), "现场调查").getCurrentTextColor());
    }

    /** The measure screen as its caller started it, once its steps are loaded. */
    private static ExecutiveMeasureActivity picker(Intent started) {
        // Builds the picker from the intent its caller started, then waits for the 结案 step to
        // render. A picker built later reloads the case's recorded steps.
        ExecutiveMeasureActivity m = Robolectric.buildActivity(ExecutiveMeasureActivity.class, started).setup().get();
        assertTrue(EnfFlow.until(() -> step(m, "结案") != null));
        return m;
    }

    private static TextView step(ExecutiveMeasureActivity m, String label) {
        // Exact-label search over process_view's text views. It answers null when the label is
        // absent, which the wait in picker relies on.
        return TestSupport.find(m.findViewById(R.id.process_view), t -> label.equals(t.getText().toString()));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void recordsThatCannotLoadDropTheLoadingCover() throws Exception {
        // The tile is tapped while the records URL still works; only the list built after the swap
        // uses the closed port.
        Intent list = EnfFlow.tile("取证记录", OnSiteForensicsRecordActivity.class);
        String url = Constants.ONSITE_FORENSICS2;
        // A closed local port makes the connection fail at once instead of waiting for a timeout.
        Constants.ONSITE_FORENSICS2 = "http://127.0.0.1:" + TestSupport.closedPort() + "/app/api/onsiteForensics2";   // network down
        try {
            OnSiteForensicsRecordActivity records = Robolectric.buildActivity(OnSiteForensicsRecordActivity.class, list).setup().get();
            Field field = BaseFragment.class.getDeclaredField("mProgressDialog");   // the records tab's loading cover
            field.setAccessible(true);
            // The activity's first fragment is the records tab, and its private mProgressDialog is
            // read through BaseFragment by reflection.
            Dialog cover = (Dialog) field.get(records.getSupportFragmentManager().getFragments().get(0));
            // Once the error toast has appeared, the cover must already be dismissed rather than
            // left over a list that will not load.
            assertTrue(EnfFlow.until(() -> "网络或服务器异常".equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(cover.isShowing());
        } finally {
            // Restores the shared static URL so later tests reach the stub server.
            Constants.ONSITE_FORENSICS2 = url;
        }
    }

    @Test
    @Config(qualifiers = "h1600dp")   // all of the case page's tiles on one screen
    public void recordsOfTheCaseAreListedPushedAndVisibilityIsSaved() throws Exception {
        TestSupport.enableClicks();
        Intent list = EnfFlow.tile("取证记录", OnSiteForensicsRecordActivity.class);
        // The record list receives the case page's sfja value, which the tile helper waited to be
        // 1 before tapping.
        assertEquals("1", list.getStringExtra("sfja"));
        OnSiteForensicsRecordActivity records = Robolectric.buildActivity(OnSiteForensicsRecordActivity.class, list).setup().get();
        assertTrue(EnfFlow.until(() -> EnfFlow.shows(records.getWindow().getDecorView(), "财产调查")));
        // The list request must identify the case by its ajbs.
        assertEquals(EnfFlow.AJBS, TestSupport.lastParams("/app/api/onsiteForensics2").get("ajbs"));
        ListView rows = ((PullToRefreshListView) records.findViewById(R.id.list)).getRefreshableView();   // the records tab
        assertTrue(EnfFlow.until(() -> EnfFlow.shows(rows, "财产调查")));
        rows.performItemClick(rows.getChildAt(1), 1, 0);   // below the header row
        UploadRecordActivity record = Robolectric.buildActivity(UploadRecordActivity.class, TestSupport.started(UploadRecordActivity.class)).setup().get();
        assertTrue(EnfFlow.until(() -> record.findViewById(R.id.is_checked) != null && TestSupport.lastRequest("/cm/beExcuter/getCaseDetail") != null));
        TestSupport.waitUntil(() -> false, 500);
        assertEquals(View.VISIBLE, record.findViewById(R.id.tv_add_attachment).getVisibility());   // an open case takes attachments
        View chain = record.findViewById(R.id.ll_chain);
        assertEquals(View.VISIBLE, chain.getVisibility());
        chain.performClick();
        assertTrue(EnfFlow.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        // The chain proof popup must show the case number, the submitter and the photo's SHA-256.
        // The digest is computed here from the stored seed, so it matches the bytes the stub
        // serves.
        View proof = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        byte[] photo = Files.readAllBytes(new File(StubServer.filesDir(), StubServer.bucket() + "/stub/seed/shop.jpg").toPath());
        // %064x pads with leading zeros, so a digest whose first byte is zero still yields 64 hex
        // digits.
        assertTrue(EnfFlow.shows(proof, "案号：" + EnfFlow.AH) && EnfFlow.shows(proof, "提交人：王执行")
                && EnfFlow.shows(proof, String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(photo)))));
        // the eye makes it public, then it can be pushed to the applicant
        record.findViewById(R.id.is_checked).performClick();
        // The stub records the attachment made public by setting visible0 of AT1 to 1.
        assertTrue(EnfFlow.until(() -> "1".equals(String.valueOf(Db.byId("enf_attachment", "AT1").get("visible0")))));
        TestSupport.waitUntil(() -> false, 500);
        TestSupport.enableClicks();
        record.findViewById(R.id.tv_message_push).performClick();   // 推送
        MessagePushActivity push = Robolectric.buildActivity(MessagePushActivity.class, TestSupport.started(MessagePushActivity.class)).setup().get();
        assertTrue(EnfFlow.until(() -> EnfFlow.shows(push.getWindow().getDecorView(), "张三")));
        push.findViewById(R.id.iv_message_send).performClick();
        // The push leaves an SMS row for the case that names attachment AT1-0 and lists the
        // applicant's phone among its recipients.
        assertTrue(EnfFlow.until(() -> !Db.where("enf_sms", "anjianbiaoshi", EnfFlow.AJBS).isEmpty()));
        Map<String, Object> sms = Db.where("enf_sms", "anjianbiaoshi", EnfFlow.AJBS).get(0);
        assertEquals("AT1-0", sms.get("attachment"));
        assertTrue(String.valueOf(sms.get("userList")).contains("13700000002"));

        TestSupport.enableClicks();
        record.findViewById(R.id.ib_evidence_select).performClick();
        // The evidence control sets record FR1's visible flag to 0. The case still having one
        // record shows the change updated FR1 instead of adding a record.
        assertTrue(EnfFlow.until(() -> "0".equals(String.valueOf(Db.byId("enf_record", "FR1").get("visible")))));
        List<Map<String, Object>> all = Db.where("enf_record", "ajbs", EnfFlow.AJBS);
        assertEquals(1, all.size());

        // an attachment from the phone: the video card lists its videos
        TestSupport.enableClicks();
        record.findViewById(R.id.tv_add_attachment).performClick();
        LocaleMediaFileTypeActivity kinds = Robolectric.buildActivity(LocaleMediaFileTypeActivity.class, TestSupport.started(LocaleMediaFileTypeActivity.class)).setup().get();
        TestSupport.enableClicks();
        kinds.findViewById(R.id.cardview_video).performClick();
        Intent videos = TestSupport.started(LocaleMediaFileListActivity.class);
        // The video card asks the list screen for MP4 media through the MEDIA_TYPE extra.
        assertEquals(Constants.MEDIA_TYPE_MP4, videos.getStringExtra(Constants.MEDIA_TYPE));
    }

    @Test
    public void pushRecordShowsAfternoonTimeOnTheDayClock() {
        // The seeded row's time is in the afternoon. A 12-hour clock would show 03:30, so only a
        // 24-hour format gives the 15:30 expected below.
        Db.insert("enf_sms", Res.of("anjianbiaoshi", EnfFlow.AJBS, "content", "请查看执行进度", "createtime", "2024-12-02 15:30:00",
                "createmanName", "王执行", "userList", com.alibaba.fastjson.JSONArray.parseArray("[{\"mingcheng\":\"张三\"}]")));
        PushRecordActivity records = Robolectric.buildActivity(PushRecordActivity.class,
                new Intent().putExtra("ah", EnfFlow.AH).putExtra("ajbs", EnfFlow.AJBS)).setup().get();
        assertTrue(EnfFlow.until(() -> EnfFlow.shows(records.getWindow().getDecorView(), "请查看执行进度")));
        // The stored time is shown with 年, 月 and 日 after the year, month and day, and the time
        // stays 15:30:00.
        assertTrue(EnfFlow.shows(records.getWindow().getDecorView(), "2024年12月02日 15:30:00"));
    }
}
