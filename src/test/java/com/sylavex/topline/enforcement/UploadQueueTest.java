/*
 * Follows the upload queue held in UploadFileBeanDao from a queued file to the server's records:
 * rows are queued by the workbench screens or directly with queue(), worked by
 * BackGroundTaskService, and checked against the enf_attachment and enf_record tables in Db and
 * the files in StubServer's bucket. setUp empties the queue before each test, so emptiness and
 * size checks on the dao see only that test's rows. upload_state 1 marks a queued file and 3 one
 * whose file is stored but whose record save is still pending. Failures are staged with
 * EnfFlow.failNext on the attachment endpoint, and the service is run by hand: once with
 * runService, or for every start the app asked for with startsRunUntil.
 */
package com.sylavex.topline.enforcement;

import android.Manifest;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.j256.ormlite.dao.Dao;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.FastCameraActivity;
import com.sylavex.topline.mediaselector.bean.DeleteBean;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.beans.MediaFileBean;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.mvp.mainFragment.MainFragment;
import com.sylavex.topline.mvp.mainFragment.notupload.UnUpLoadActivity;
import com.sylavex.topline.services.BackGroundTaskService;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.update.uploadfile.ToUploadActivity;
import com.sylavex.topline.update.uploadfile.ToUploadAdapter;
import com.sylavex.topline.update.uploadfile.UploadFileBean;
import com.sylavex.topline.update.uploadfile.UploadFileBeanDao;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.server.Db;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 未上传 screen and the upload queue's rules. */
@RunWith(RobolectricTestRunner.class)
public class UploadQueueTest {
    /**
     * Made in setUp after the queue is emptied, and used by every test to queue rows and check
     * what remains.
     */
    private UploadFileBeanDao dao;

    @Before
    public void setUp() throws Exception {
        EnfFlow.officer();
        EnfFlow.emptyUploadQueue();
        dao = new UploadFileBeanDao(RuntimeEnvironment.getApplication());
    }

    /**
     * Queues a file with upload_state 1 on EnfFlow's case under measure 4, the measure
     * attachments() filters on. Rows that share a uuid are saved as a single attachment, as
     * filesOfOneCaptureAreSavedAsOneAttachment shows.
     */
    private UploadFileBean queue(File f, long uuid) {
        UploadFileBean b = new UploadFileBean();
        b.uuid = uuid;
        b.path = f.getAbsolutePath();
        b.ah = EnfFlow.AH;
        b.ajbs = EnfFlow.AJBS;
        b.measureType = "4";
        b.measureName = "查封扣押";
        b.judgeID = "u1";
        b.unitCode = "100";
        b.upload_state = 1;
        b.total = 1;
        b.position = 1;
        b.createTime = System.currentTimeMillis();
        dao.insert(b);
        return b;
    }

    /**
     * Each call builds a new service instance and runs a single start with startId 1 and no
     * intent.
     */
    private void runService() {
        Robolectric.buildService(BackGroundTaskService.class).create().startCommand(0, 1);
    }

    /** Runs the service for each start the app has asked for, as a phone does, then checks c. */
    private static boolean startsRunUntil(BooleanSupplier c) {
        // On every poll, drains all starts the app has queued and runs only those addressed to
        // BackGroundTaskService, so starts requested while the condition is still false are also
        // served.
        return EnfFlow.until(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (BackGroundTaskService.class.getName().equals(i.getComponent().getClassName())) {
                    Robolectric.buildService(BackGroundTaskService.class, i).create().startCommand(0, 1);
                }
            }
            return c.getAsBoolean();
        });
    }

    /**
     * Only EnfFlow's case under measure 4, which covers every row queued with queue().
     */
    private List<Map<String, Object>> attachments() {
        return Db.where("enf_attachment", "ajbs", EnfFlow.AJBS, "measuretype", "4");
    }

    /**
     * Requires exactly one attachment for the case and measure, its record on that case with the
     * given measure name, and a files value holding a single key, without a comma, that ends with
     * ext and exists in the bucket.
     */
    private static void assertSentTo(String ajbs, String type, String name, String ext) {
        List<Map<String, Object>> atts = Db.where("enf_attachment", "ajbs", ajbs, "measuretype", type);
        assertEquals(1, atts.size());
        Map<String, Object> rec = Db.find("enf_record", "pkforensicrecord", atts.get(0).get("frPK"));
        assertEquals(ajbs, rec.get("ajbs"));
        assertEquals(name, rec.get("measurename"));
        String key = String.valueOf(atts.get(0).get("files"));
        assertTrue(key, key.endsWith(ext) && !key.contains(","));
        assertTrue(new File(StubServer.filesDir(), StubServer.bucket() + "/" + key).isFile());
    }

    @Test
    public void capturesQueuedOnTwoCasesAreEachSentToTheirOwnCase() throws Exception {
        // Both permissions are granted so the photo and recording buttons open their screens
        // instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // MainFragment takes the case and measure from these static fields, which are set again
        // before the recording so it lands on a different case.
        MainFragment.caseBean = new CaseBean(EnfFlow.AH, EnfFlow.AJBS);
        MainFragment.incidentType = new IncidentType("查封扣押", "4");
        MainFragment f = new MainFragment();
        ActivityController<AppCompatActivity> bench = TestSupport.host(f);
        TextView count = f.getView().findViewById(R.id.term_unuplodefile_number);
        // the workbench's 拍照, its attachment refused: queued
        EnfFlow.failNext("/app/api/forensicrecordAddfratt");
        // The take_picture click on the camera screen captures the photo on the first case.
        f.getView().findViewById(R.id.ll_photo).performClick();
        Robolectric.buildActivity(FastCameraActivity.class, EnfFlow.started(FastCameraActivity.class)).setup().get()
                .findViewById(R.id.take_picture).performClick();
        // The refused attachment leaves the photo in the queue with state 1.
        assertTrue(startsRunUntil(() -> dao.queryAllUpload(1).size() == 1));
        // a minute later, 录音 on another case and measure, refused too
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        MainFragment.caseBean = new CaseBean("(2024)省01执101号", "A2024002");
        MainFragment.incidentType = EnfFlow.measure();
        EnfFlow.failNext("/app/api/forensicrecordAddfratt");
        f.getView().findViewById(R.id.record_audio).performClick();
        EnfFlow.record("recorded".getBytes());
        assertTrue(startsRunUntil(() -> dao.queryAllUpload(1).size() == 2));
        // Pausing and resuming the host makes the workbench show its count again, now two queued
        // files.
        bench.pause().resume();
        assertEquals("2", count.getText().toString());   // 未上传
        // the service is still at work from an earlier start: the screen asks for none when it opens
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(RuntimeEnvironment.getApplication(), BackGroundTaskService.class);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        f.getView().findViewById(R.id.ll_main_unuplod).performClick();
        ToUploadActivity u = Robolectric.buildActivity(ToUploadActivity.class, EnfFlow.started(ToUploadActivity.class)).setup().get();
        // Both queued files, from different cases, are listed on one screen.
        assertEquals(2, ((RecyclerView) u.findViewById(R.id.rv_To_upload)).getAdapter().getItemCount());
        // enableClicks is called before each of the two taps.
        TestSupport.enableClicks();
        u.findViewById(R.id.tv_select_all).performClick();
        TestSupport.enableClicks();
        u.findViewById(R.id.tv_upload).performClick();
        // the screen sends the first; the service, run each time the app asks, sends the other
        assertTrue(startsRunUntil(() -> dao.selectAll().isEmpty()));
        bench.pause().resume();
        assertEquals("0", count.getText().toString());
        // The photo must reach the first case under measure 4 and the recording A2024002 under
        // measure 3 with the name 财产调查, each as its own single-file attachment.
        assertSentTo(EnfFlow.AJBS, "4", "查封扣押", ".jpg");
        assertSentTo("A2024002", "3", "财产调查", ".m4a");
    }

    @Test
    public void unUploadedFileIsAttachedToItsOwnCasesRecord() throws Exception {
        // UnUpLoadActivity lists MediaFileBean rows; the table is cleared before the two rows are
        // added and again at the end.
        Dao<MediaFileBean, Integer> media = DatabaseHelper.getDaoHelp(RuntimeEnvironment.getApplication()).getDao(MediaFileBean.class);
        media.deleteBuilder().delete();
        // the oldest row belongs to record FR1 of case A2024001; the user uploads only the newer one, of A2024002
        media.create(new MediaFileBean(EnfFlow.photo("old.jpg").getAbsolutePath(), false, 0, Constants.MEDIA_TYPE_PCTURES, 1, 1000L, "财产调查", EnfFlow.AJBS, EnfFlow.AH, "3", "FR1"));
        media.create(new MediaFileBean(EnfFlow.photo("new.jpg").getAbsolutePath(), false, 0, Constants.MEDIA_TYPE_PCTURES, 1, 2000L, "查封扣押", "A2024002", "(2024)省01执101号", "4", ""));
        ActivityController<UnUpLoadActivity> c = Robolectric.buildActivity(UnUpLoadActivity.class).setup();
        UnUpLoadActivity a = c.get();
        ListView list = a.findViewById(R.id.unploadlists);
        // Only the row at position 1 is checked before uploading.
        list.getAdapter().getView(1, null, list).findViewById(R.id.ll_checked).performClick();
        TestSupport.enableClicks();
        a.findViewById(R.id.ll_uploadupload).performClick();
        assertTrue(EnfFlow.until(() -> !Db.where("enf_attachment", "ajbs", "A2024002").isEmpty()));
        Object frPK = Db.where("enf_attachment", "ajbs", "A2024002").get(0).get("frPK");
        // The record the new attachment points to must belong to A2024002, not to FR1's case.
        assertEquals("A2024002", Db.find("enf_record", "pkforensicrecord", frPK).get("ajbs"));
        c.destroy();
        media.deleteBuilder().delete();   // the service would send what is left
    }

    @Test
    public void deletedFilesAreNotUploaded() throws Exception {
        queue(EnfFlow.photo("del.jpg"), 16);
        ToUploadActivity u = Robolectric.buildActivity(ToUploadActivity.class).setup().get();
        // Select all, delete, then upload, with enableClicks before each tap.
        for (int id : new int[]{R.id.tv_select_all, R.id.tv_delete, R.id.tv_upload}) {
            TestSupport.enableClicks();
            u.findViewById(id).performClick();
        }
        // the deleted file is no longer selected: nothing is sent and no record is written
        TestSupport.waitUntil(() -> !attachments().isEmpty(), 5000);
        assertTrue(attachments().isEmpty());
        assertTrue(dao.selectAll().isEmpty());
    }

    @Test
    public void selectionChangedWhileTheSaveIsOutKeepsTheUnsentRow() throws Exception {
        // Two different uuids, so each row is its own upload.
        queue(EnfFlow.photo("s1.jpg"), 17);
        queue(EnfFlow.photo("s2.jpg"), 18);
        ToUploadActivity u = Robolectric.buildActivity(ToUploadActivity.class).setup().get();
        RecyclerView rv = u.findViewById(R.id.rv_To_upload);
        // Only row 0 is selected when upload is tapped.
        tapRow(rv, 0);
        TestSupport.enableClicks();
        u.findViewById(R.id.tv_upload).performClick();
        // runs the app until the attachment save is out, its answer not yet taken
        while (attachments().isEmpty()) {
            // Idling the main looper between short sleeps lets background work post back to it
            // until the first attachment shows up.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Row 0 is deselected and row 1 selected while the first save is out; row 1's path is what
        // should stay queued.
        tapRow(rv, 0);
        tapRow(rv, 1);
        String unsent = ((ToUploadAdapter) rv.getAdapter()).getData().get(1).path;
        // Exactly one row must remain and it must be the unsent one, so the changed selection
        // neither drops row 1 nor sends it.
        assertTrue(EnfFlow.until(() -> dao.selectAll().size() == 1));
        assertEquals(unsent, dao.selectAll().get(0).path);
    }

    /**
     * Measuring and laying out the list at 1080×1920 creates its view holders; without this pass
     * findViewHolderForAdapterPosition returns null.
     */
    private static void tapRow(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_to_upload_normal).performClick();
    }

    @Test
    public void failedSaveKeepsTheRowUploadedAndRetriesOnlyTheSave() throws Exception {
        // The staged failure hits the attachment save after the file upload, giving state 3.
        queue(EnfFlow.photo("retry.jpg"), 12);
        EnfFlow.failNext("/app/api/forensicrecordAddfratt");
        runService();
        // state 3: stored, record save pending
        assertTrue(EnfFlow.until(() -> !dao.queryAllUpload(3).isEmpty()
                && Db.where("enf_fail_next", "path", "/app/api/forensicrecordAddfratt").isEmpty()));
        UploadFileBean pending = dao.queryAllUpload(3).get(0);
        // httpPath holds the stored file's key, which the retry must reuse.
        assertNotNull(pending.httpPath);
        assertTrue(attachments().isEmpty());
        // Requests are counted here so only those made by the retry are checked below.
        int before = StubServer.requests().size();

        runService();
        assertTrue(EnfFlow.until(() -> dao.selectAll().isEmpty()));
        // The saved attachment must carry the key from the first run, not a new upload.
        assertEquals(pending.httpPath, attachments().get(0).get("files"));
        for (Map<String, Object> r : StubServer.requests().subList(before, StubServer.requests().size())) {
            // Any PUT or query mentioning uploads would mean the file was sent to the store again.
            assertFalse("file sent again", "PUT".equals(r.get("method")) || String.valueOf(r.get("query")).contains("uploads"));
        }
    }

    @Test
    public void saveFailingOnTwoRetriesDropsTheRow() throws Exception {
        queue(EnfFlow.photo("drop.jpg"), 13);
        String att = "/app/api/forensicrecordAddfratt";
        EnfFlow.failNext(att);
        runService();
        // The first failure leaves the row at state 3, as in the previous test.
        assertTrue(EnfFlow.until(() -> !dao.queryAllUpload(3).isEmpty() && Db.where("enf_fail_next", "path", att).isEmpty()));
        // first retry fails: it waits
        EnfFlow.failNext(att);
        runService();
        assertTrue(EnfFlow.until(() -> Db.where("enf_fail_next", "path", att).isEmpty()));
        // A one-second pause, then the row is still at state 3 after one failed retry.
        TestSupport.waitUntil(() -> false, 1000);
        assertEquals(1, dao.queryAllUpload(3).size());
        // second: given up
        EnfFlow.failNext(att);
        runService();
        // After the second failed retry the row leaves the queue with no attachment saved.
        assertTrue(EnfFlow.until(() -> dao.selectAll().isEmpty()));
        assertTrue(attachments().isEmpty());
    }

    @Test
    public void storeDownLeavesTheRowForTheNextStart() throws Exception {
        queue(EnfFlow.photo("later.jpg"), 16);
        // A closed local port makes the file store unreachable for the first start.
        ContextApplicationLike.hwendPoint = "http://127.0.0.1:" + TestSupport.closedPort();   // store down
        ServiceController<BackGroundTaskService> s = Robolectric.buildService(BackGroundTaskService.class).create().startCommand(0, 1);
        // The service clears its upload task field when it gives up, while the row stays queued.
        assertTrue(EnfFlow.until(() -> TestSupport.field(s.get(), "mNewUploadFileTaskManager") == null));   // task given up
        TestSupport.obs();
        // The second start on the same service, startId 2, sends the row and saves one attachment.
        s.startCommand(0, 2);
        assertTrue(EnfFlow.until(() -> dao.selectAll().isEmpty()));
        assertEquals(1, attachments().size());
    }

    @Test
    public void deleteReachesTheRunningService() throws Exception {
        queue(EnfFlow.photo("run.jpg"), 17);
        ServiceController<BackGroundTaskService> s = Robolectric.buildService(BackGroundTaskService.class).create().startCommand(0, 1);
        // its foreground notification is on a channel the app made (Android 8 and later refuse one without)
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The channel id comes from the last foreground notification the service posted.
        String channel = shadowOf(s.get()).getLastForegroundNotification().getChannelId();
        assertTrue(channel != null && nm.getNotificationChannel(channel) != null);
        // 未上传's 删除 posts this while the upload is out: the service ends its upload task
        EventBus.getDefault().post(new DeleteBean());
        // Checked immediately after post, so the service has to drop its task within the post call
        // itself.
        assertNull(TestSupport.field(s.get(), "mNewUploadFileTaskManager"));
        // The row the upload was working on then leaves the queue.
        assertTrue(EnfFlow.until(() -> dao.selectAll().isEmpty()));
        s.destroy();
    }

    @Test
    public void missingFileIsRemovedFromTheQueue() {
        // The file is never created in the cache directory, so the row points at nothing.
        queue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg"), 14);
        runService();
        // The row is removed and nothing is saved.
        assertTrue(EnfFlow.until(() -> dao.selectAll().isEmpty()));
        assertTrue(attachments().isEmpty());
    }

    @Test
    public void filesOfOneCaptureAreSavedAsOneAttachment() throws Exception {
        // Both rows share uuid 15 and so belong to one capture.
        queue(EnfFlow.photo("b1.jpg"), 15);
        queue(EnfFlow.photo("b2.jpg"), 15);
        assertEquals(2, dao.queryAllUpload(1).size());
        runService();
        assertTrue(EnfFlow.until(() -> dao.selectAll().isEmpty()));
        assertEquals(1, attachments().size());
        // Both keys go into one files value, separated by a comma.
        assertEquals(2, String.valueOf(attachments().get(0).get("files")).split(",").length);
    }
}
