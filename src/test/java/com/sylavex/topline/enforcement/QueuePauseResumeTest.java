/*
 * Checks that a queued download held in the DownKeepFileBean table can be paused and resumed
 * through BackGroundTaskService, either by start commands carrying a "type" extra or by tapping
 * the service's notification. Each test deletes the local file, empties the table and queues one
 * row for the seed object shop.jpg, then calls onStartCommand directly with type 1 to begin. The
 * service's private download manager is read by reflection, so its status can be checked after
 * every command. A finished transfer shows as the local file existing and the table being empty.
 */
package com.sylavex.topline.enforcement;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;

import com.j256.ormlite.dao.Dao;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.services.BackGroundTaskService;
import com.sylavex.topline.update.downloadfile.DownKeepFileBean;
import com.sylavex.topline.update.downloadfile.DownLoadTaskManager;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.PathHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stub.server.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A queued download paused (type 2) and resumed (type 3). */
@RunWith(RobolectricTestRunner.class)
public class QueuePauseResumeTest {

    /**
     * The tests use type 1 to start, 2 to pause and 3 to resume.
     */
    private static Intent cmd(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), BackGroundTaskService.class).putExtra("type", type);
    }

    @Test
    public void pausedDownloadStaysQueuedAndResumes() throws Exception {
        EnfFlow.officer();
        // A static flag, so the value set here stays for any later test in the same process.
        Constants.isCanStartDown = true;
        File local = new File(PathHolder.FILE_DOWNLOADPATH + EnfFlow.AH + "/shop.jpg");
        local.delete(); // the download folder outlives a test
        // queued as "下载到手机" does
        Dao<DownKeepFileBean, Integer> dao = DatabaseHelper.getDaoHelp(RuntimeEnvironment.getApplication()).getDao(DownKeepFileBean.class);
        dao.deleteBuilder().delete(); // the app's database helper outlives a test
        DownKeepFileBean b = new DownKeepFileBean();
        b.path = Constants.HTTPIMAGEURL + "stub/seed/shop.jpg";
        b.downloadFile = "shop.jpg";
        b.ah = EnfFlow.AH;
        b.position = 0;
        // Queued with state 2; once the manager has taken the row its state reads 1, as checked
        // after the pause.
        b.state = 2;
        b.isDowned = false;
        b.pkForensicRecord = "fr1";
        b.createTime = System.currentTimeMillis();
        dao.createIfNotExists(b);

        // straight to onStartCommand: startCommand's looper run may end the download first
        BackGroundTaskService s = Robolectric.buildService(BackGroundTaskService.class, cmd(1)).create().get();
        // Each command gets its own startId, 1 to 3, the way the system numbers successive starts.
        s.onStartCommand(cmd(1), 0, 1);
        DownLoadTaskManager m = manager(s);
        // The manager is read only after the first command, when it already exists and is
        // downloading.
        assertEquals(DownLoadTaskManager.Status.DOWNLOADING, m.status);

        s.onStartCommand(cmd(2), 0, 2);
        assertEquals(DownLoadTaskManager.Status.PAUSE, m.status);
        List<DownKeepFileBean> rows = dao.queryForAll();
        // Pausing leaves the row in place and not marked done, so the resume below finds it again.
        assertEquals(1, rows.size());
        assertFalse(rows.get(0).isDowned);
        assertEquals(1, rows.get(0).state); // taken up by the manager

        s.onStartCommand(cmd(3), 0, 3);
        assertEquals(DownLoadTaskManager.Status.DOWNLOADING, m.status);
        // A finished download removes its row, so an empty table together with the file marks
        // completion.
        assertTrue(EnfFlow.until(() -> local.isFile() && count(dao) == 0));
        // The server keeps the object under its bucket at the same key that b.path names after
        // HTTPIMAGEURL, so identical bytes show the whole file arrived.
        assertArrayEquals(Files.readAllBytes(new File(StubServer.filesDir(), StubServer.bucket() + "/stub/seed/shop.jpg").toPath()),
                Files.readAllBytes(local.toPath()));
    }

    @Test
    public void tapOnTheNotificationPausesAndASecondTapResumes() throws Exception {
        EnfFlow.officer();
        Constants.isCanStartDown = true;
        File local = new File(PathHolder.FILE_DOWNLOADPATH + EnfFlow.AH + "/shop.jpg");
        local.delete();
        Dao<DownKeepFileBean, Integer> dao = DatabaseHelper.getDaoHelp(RuntimeEnvironment.getApplication()).getDao(DownKeepFileBean.class);
        dao.deleteBuilder().delete();
        // Queues the same object through the bean's constructor rather than field by field.
        dao.createIfNotExists(new DownKeepFileBean(Constants.HTTPIMAGEURL + "stub/seed/shop.jpg", false, "shop.jpg",
                EnfFlow.AH, -1, "fr1", System.currentTimeMillis(), 0));

        BackGroundTaskService s = Robolectric.buildService(BackGroundTaskService.class, cmd(1)).create().get();
        s.onStartCommand(cmd(1), 0, 1);
        DownLoadTaskManager m = manager(s);
        // The tap comes straight after the first command, before the transfer can finish.
        tap();
        assertEquals(DownLoadTaskManager.Status.PAUSE, m.status);
        // A 500 ms pause gives a transfer that had not really stopped time to finish and drop its
        // row; a count of 1 afterwards shows it stayed stopped.
        TestSupport.waitUntil(() -> false, 500);
        assertEquals(1, count(dao)); // stopped, still queued
        tap();
        // The second tap resumes, shown by the file arriving and the row going.
        assertTrue(EnfFlow.until(() -> local.isFile() && count(dao) == 0));
    }

    /** Hands what the notification's tap sends to the receiver registered for it, before the transfer can end. */
    private static void tap() {
        // Notification id 1 carries the contentIntent; its saved intent is handed to each
        // registered receiver on the test thread instead of being broadcast.
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Intent sent = shadowOf(shadowOf(nm).getNotification(1).contentIntent).getSavedIntent();
        for (BroadcastReceiver r : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(sent)) {
            r.onReceive(RuntimeEnvironment.getApplication(), sent);
        }
    }

    /**
     * Returns -1 when counting throws, so a failed query never equals the 0 or 1 the tests wait
     * for.
     */
    private static long count(Dao<DownKeepFileBean, Integer> dao) {
        try {
            return dao.countOf();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Reads the field by name, so renaming mDownLoadTaskManager in the service breaks these tests.
     */
    private static DownLoadTaskManager manager(BackGroundTaskService s) throws Exception {
        return (DownLoadTaskManager) TestSupport.field(s, "mDownLoadTaskManager");
    }
}
