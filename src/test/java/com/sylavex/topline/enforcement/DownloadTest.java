/*
 * Drives the app's download paths against the stub server under Robolectric, then checks the local
 * file, the download queue rows in the app database and the screen text. Three tests tap a
 * download control, take the intent it queued for BackGroundTaskService from the shadow
 * application and replay it into a service they build themselves. Later taps feed the same service
 * instance further start commands. setUp signs the officer in and deletes the local copies and
 * both queue tables, because files and the database persist between tests. Two tests delete the
 * object from the store so the first fetch fails, then write it back before the retry. The last
 * test calls FtpAdapterUtils.playFile directly and checks its progress callbacks.
 */
package com.sylavex.topline.enforcement;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.j256.ormlite.dao.Dao;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.UploadRecordActivity;
import com.sylavex.topline.activitys.ViewPagerActivity;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.mvp.caseMain.messageAndClue.DownKeepWenShuFileBean;
import com.sylavex.topline.mvp.caseMain.messageAndClue.SaveCluesActivity;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.PerformCluesBean;
import com.sylavex.topline.services.BackGroundTaskService;
import com.sylavex.topline.update.downloadfile.DownKeepFileBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FtpAdapterUtils;
import com.sylavex.topline.utils.PathHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.server.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Queued downloads (DownLoadTaskManager, DownLoadWenShuTaskManager) run by BackGroundTaskService. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // room below the record's header for its attachment rows
public class DownloadTest {
    /**
     * Store key of the seed photo; its bytes are the expected content of the downloaded copies in
     * the tests that fetch it.
     */
    private static final String SEED = "stub/seed/shop.jpg";
    /**
     * The record attachment lands in the download folder, inside a subfolder named by the case
     * number EnfFlow.AH, under the seed's file name.
     */
    private static File local() {
        return new File(PathHolder.FILE_DOWNLOADPATH + EnfFlow.AH + "/shop.jpg");
    }

    @Before
    public void setUp() throws Exception {
        // Signs in officer u1 and sets up the OBS store before any screen or service is built.
        EnfFlow.officer();
        // A static flag keeps its value between tests in the same JVM, so it is reset to true for
        // each test.
        Constants.isCanStartDown = true;
        local().delete(); // the download folder outlives a test
        // The clue document's local copy is removed too, so the document test's isFile check can
        // only pass on a fresh download.
        new File(PathHolder.FILE_DOWNLOADWENSHUPATH, "clue_CL1.docx").delete();
        rows().deleteBuilder().delete(); // the app's database helper outlives a test
        // Clears the document queue as well as the attachment queue, so each queryForAll in a test
        // sees only rows that test made.
        DatabaseHelper.getDaoHelp(RuntimeEnvironment.getApplication()).getDao(DownKeepWenShuFileBean.class).deleteBuilder().delete();
    }

    /**
     * Maps a store key to its file on the stub server's disk, under the bucket folder. Deleting or
     * writing this file is how the tests make the server lack or hold an object.
     */
    private static File stored(String key) {
        return new File(StubServer.filesDir(), StubServer.bucket() + "/" + key);
    }

    /**
     * Each call consumes one recorded service start, so calls must match the order of the taps. It
     * answers null when none is pending.
     */
    private static Intent nextService() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    /**
     * DAO for the attachment download queue. The tests read a row's isDowned and state while it is
     * pending and expect the row gone once the file is complete.
     */
    private static Dao<DownKeepFileBean, Integer> rows() throws Exception {
        return DatabaseHelper.getDaoHelp(RuntimeEnvironment.getApplication()).getDao(DownKeepFileBean.class);
    }

    /**
     * Opens record FR1 with the extras its screen reads. It then polls for up to 20 seconds until
     * the download button exists, since the attachment rows are filled in after load.
     */
    private static UploadRecordActivity record() {
        Intent open = new Intent().putExtra("pk_forensic_record", "FR1").putExtra("source_id", "S1")
                .putExtra("time", "2024-02-01 09:30:00").putExtra("measureName", "财产调查").putExtra("measureType", "3");
        UploadRecordActivity a = Robolectric.buildActivity(UploadRecordActivity.class, open).setup().get();
        assertTrue(EnfFlow.until(() -> a.findViewById(R.id.ib_down_load) != null));
        return a;
    }

    @Test
    public void recordAttachmentIsDownloadedToThePhone() throws Exception {
        UploadRecordActivity a = record();
        a.findViewById(R.id.ib_down_load).performClick();
        // The tap only queues a service start; the download runs once that intent is replayed into
        // a service created here with startId 1.
        Intent cmd = nextService();
        assertNotNull(cmd);
        Robolectric.buildService(BackGroundTaskService.class, cmd).create().startCommand(0, 1);

        File local = local();
        // Waits for both the file and the 已下载 label, so the checks below run after the write has
        // finished and the row has refreshed.
        assertTrue(EnfFlow.until(() -> local.isFile() && EnfFlow.shows(a.getWindow().getDecorView(), "已下载")));
        // Byte-for-byte equality with the stored seed shows the whole object arrived, not part of
        // it.
        assertArrayEquals(Files.readAllBytes(stored(SEED).toPath()), Files.readAllBytes(local.toPath()));
        assertTrue(rows().queryForAll().isEmpty()); // marked downloaded and taken off the queue
        assertFalse(new File(local.getPath() + ".tmp").exists());
    }

    @Test
    public void failedDownloadStaysQueuedAndContinuesOnRetry() throws Exception {
        // The seed bytes are kept in memory so the store can be refilled before the retry and
        // again in finally.
        byte[] bytes = Files.readAllBytes(stored(SEED).toPath());
        assertTrue(stored(SEED).delete()); // the store does not have the file yet
        try {
            UploadRecordActivity a = record();
            a.findViewById(R.id.ib_down_load).performClick();
            // The controller is kept so the same service instance receives start commands 2 and 3.
            ServiceController<BackGroundTaskService> sc = Robolectric.buildService(BackGroundTaskService.class, nextService())
                    .create().startCommand(0, 1);
            // Waits until the stub has seen the GET for the missing object. The supplier that is
            // always false then waits the full 500 ms, giving the failure time to be handled
            // before the row is read.
            assertTrue(EnfFlow.until(() -> TestSupport.lastRequest("/" + StubServer.bucket() + "/" + SEED) != null));
            TestSupport.waitUntil(() -> false, 500);
            // setUp emptied the table, so the only row is the one this tap created.
            DownKeepFileBean row = rows().queryForAll().get(0);
            assertFalse(row.isDowned);
            assertEquals(1, row.state); // still downloading, so the row offers 继续下载
            // The failed fetch is still shown as an ongoing download at 0%, not as finished.
            assertTrue(EnfFlow.until(() -> EnfFlow.shows(a.getWindow().getDecorView(), "下载中0%")));
            File local = local();
            assertFalse(local.exists());

            // With the object back in the store, the next fetch can succeed.
            Files.write(stored(SEED).toPath(), bytes);
            a.findViewById(R.id.ib_down_load).performClick(); // 下载中 → pause (type 2) and ask
            // The pause tap's queued intent is delivered as start 2 before the dialog is answered.
            sc.withIntent(nextService()).startCommand(0, 2);
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 继续下载 (type 3)
            // Runs the main looper so the dialog button's handler finishes and its service start
            // is recorded before nextService reads it.
            shadowOf(Looper.getMainLooper()).idle();
            sc.withIntent(nextService()).startCommand(0, 3);
            assertTrue(EnfFlow.until(() -> local.isFile()));
            // Polls until the finished download removes its row; a database exception while the
            // service is writing counts as not yet.
            assertTrue(EnfFlow.until(() -> {
                try {
                    return rows().queryForAll().isEmpty();
                } catch (Exception e) {
                    return false;
                }
            }));
            assertArrayEquals(bytes, Files.readAllBytes(local.toPath()));
        } finally {
            // Puts the seed back even when an assertion fails, because the other tests read the
            // same stored file.
            if (!stored(SEED).isFile()) {
                Files.write(stored(SEED).toPath(), bytes);
            }
        }
    }

    @Test
    public void clueDocumentIsDownloadedByTheDocumentQueue() throws Exception {
        // The clue's key CL1 is what the document name and the queue row's pkForensicRecord are
        // checked against. Its clueDetails text must appear in the downloaded file.
        PerformCluesBean c = new PerformCluesBean();
        c.pkcluehead = "CL1";
        c.ajbs = EnfFlow.AJBS;
        c.vcaseno = EnfFlow.AH;
        c.ccreatorname = "张三";
        c.clueDetails = "被执行人在城区二路有一辆车";
        SaveCluesActivity save = Robolectric.buildActivity(SaveCluesActivity.class,
                new Intent().putExtra("ajbs", EnfFlow.AJBS).putExtra("ah", EnfFlow.AH).putExtra("clues", c)).setup().get();
        // Waits for the 生成文书 button and the case-detail request, then 500 ms more so that answer
        // is handled before the tap.
        assertTrue(EnfFlow.until(() -> EnfFlow.shows(save.getWindow().getDecorView(), "生成文书")
                && TestSupport.lastRequest("/cm/beExcuter/getCaseDetail") != null));
        TestSupport.waitUntil(() -> false, 500);
        save.findViewById(R.id.generating_instruments).performClick();
        assertTrue(EnfFlow.until(() -> EnfFlow.shows(save.getWindow().getDecorView(), "下载文书")));

        // The older row created below has a URL made of Constants.HTTPIMAGEURL followed by the
        // text null, the result of concatenating a null reference. CL1's document is still
        // expected to arrive with that row in the queue.
        Dao<DownKeepWenShuFileBean, Integer> dao = DatabaseHelper.getDaoHelp(RuntimeEnvironment.getApplication())
                .getDao(DownKeepWenShuFileBean.class);
        // an older row, queued before its document had a path
        dao.create(new DownKeepWenShuFileBean(Constants.HTTPIMAGEURL + null, false, "clue_CL0.docx", EnfFlow.AH, 0, "CL0", 1, 2));
        // The generated document is stored under wenshu/ in the bucket. Its bytes are saved here
        // to be written back after the failed first fetch.
        File doc = stored("wenshu/clue_CL1.docx");
        byte[] bytes = Files.readAllBytes(doc.toPath());
        assertTrue(doc.delete()); // the store does not have it for the first fetch
        // the screen's queueing of the document (no button of the tree calls it)
        Method queue = SaveCluesActivity.class.getDeclaredMethod("onCliclkeDown");
        // getDeclaredMethod finds the method even though it is not public, and setAccessible lets
        // the test invoke it.
        queue.setAccessible(true);
        queue.invoke(save);
        ServiceController<BackGroundTaskService> sc = Robolectric.buildService(BackGroundTaskService.class, nextService())
                .create().startCommand(0, 1);
        assertTrue(EnfFlow.until(() -> TestSupport.lastRequest("/" + StubServer.bucket() + "/wenshu/clue_CL1.docx") != null));
        TestSupport.waitUntil(() -> false, 500);
        // The document is written back between the failed fetch and the next start.
        Files.write(doc.toPath(), bytes);
        sc.startCommand(0, 2); // the service's next start tries the document again

        // Documents land in the document download folder under their own name, not in the case
        // subfolder used for attachments.
        File local = new File(PathHolder.FILE_DOWNLOADWENSHUPATH, "clue_CL1.docx");
        assertTrue(EnfFlow.until(() -> local.isFile() && EnfFlow.shows(save.getWindow().getDecorView(), "查看文书")));
        assertArrayEquals(Files.readAllBytes(stored("wenshu/clue_CL1.docx").toPath()), Files.readAllBytes(local.toPath()));
        // Reading the file as UTF-8 and finding the clue details shows it is the document
        // generated from this clue.
        assertTrue(new String(Files.readAllBytes(local.toPath()), "UTF-8").contains("被执行人在城区二路有一辆车"));
        // Unlike the attachment queue, whose row is deleted on completion, the document row stays
        // and is flagged as downloaded.
        assertTrue(dao.queryForEq("pkForensicRecord", "CL1").get(0).isDowned);
    }

    /** An attachment opened from a list (FtpAdapterUtils) is on the phone only once whole; progress counts its bytes. */
    @Test
    public void attachmentIsOpenedOnlyWhenWhollyDownloaded() throws Exception {
        // playFile writes to PathHolder.CATCH plus the key. The old copy is deleted so exists()
        // inside the callback reflects this run only.
        File local = new File(PathHolder.CATCH + SEED);
        local.delete();
        // A thread-safe list, so callbacks on another thread and the reads below do not race.
        List<String> seen = new CopyOnWriteArrayList<>();
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        new FtpAdapterUtils(a, new FTPUtils()).playFile(SEED, local.getPath(),
                (total, got) -> seen.add(got + "/" + total + (local.exists() ? " on the phone" : "")));
        // A started ViewPagerActivity shows that playFile went on to open the attachment.
        assertNotNull(TestSupport.started(a, ViewPagerActivity.class));
        long size = stored(SEED).length();
        // The last call must report the full size. For a 1234-byte seed that is "1234/1234".
        assertEquals(size + "/" + size, seen.get(seen.size() - 1));
        for (String s : seen) {
            // No call may report more bytes than the file holds, and none may see the file
            // present. So the file appears only after the final callback.
            assertTrue(s, Long.parseLong(s.split("/")[0]) <= size && !s.endsWith("phone"));
        }
        assertArrayEquals(Files.readAllBytes(stored(SEED).toPath()), Files.readAllBytes(local.toPath()));
    }
}
