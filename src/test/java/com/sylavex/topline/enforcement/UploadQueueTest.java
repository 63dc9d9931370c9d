package com.sylavex.topline.enforcement;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.mainFragment.MainFragment;
import com.sylavex.topline.mvp.mainFragment.notupload.UnUpLoadActivity;
import com.sylavex.topline.services.BackGroundTaskService;
import com.sylavex.topline.update.uploadfile.UploadFileBean;
import com.sylavex.topline.update.uploadfile.UploadFileBeanDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.Map;

import stub.server.Db;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 25 (未上传) and the upload queue's rules. */
@RunWith(RobolectricTestRunner.class)
public class UploadQueueTest {
    private UploadFileBeanDao dao;

    @Before
    public void setUp() throws Exception {
        EnfFlow.officer();
        EnfFlow.emptyUploadQueue();
        dao = new UploadFileBeanDao(RuntimeEnvironment.getApplication());
    }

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

    private void runService() {
        Robolectric.buildService(BackGroundTaskService.class).create().startCommand(0, 1);
    }

    private List<Map<String, Object>> attachments() {
        return Db.where("enf_attachment", "ajbs", EnfFlow.AJBS, "measuretype", "4");
    }

    @Test
    public void queuedPhotoIsUploadedAndListedUnderTheCase() throws Exception {
        queue(EnfFlow.photo("queued.jpg"), 11);
        // nothing writes MediaFileBean rows
        MainFragment f = new MainFragment();
        TestSupport.host(f);
        f.getView().findViewById(R.id.ll_main_unuplod).performClick();
        UnUpLoadActivity u = Robolectric.buildActivity(UnUpLoadActivity.class, EnfFlow.started(UnUpLoadActivity.class)).setup().get();
        assertTrue(EnfFlow.until(() -> EnfFlow.shows(u.findViewById(R.id.empty_view), "暂无数据")));
        runService();
        assertTrue(EnfFlow.until(() -> dao.selectAll().isEmpty()));
        Map<String, Object> att = attachments().get(0);
        Map<String, Object> rec = Db.find("enf_record", "pkforensicrecord", att.get("frPK"));
        assertEquals(EnfFlow.AJBS, rec.get("ajbs"));
        assertEquals("查封扣押", rec.get("measurename"));
        String key = String.valueOf(att.get("files")).split("\\|")[0].split(",")[0];
        assertTrue(new File(StubServer.filesDir(), StubServer.bucket() + "/" + key).isFile());
    }

    @Test
    public void failedSaveKeepsTheRowUploadedAndRetriesOnlyTheSave() throws Exception {
        queue(EnfFlow.photo("retry.jpg"), 12);
        EnfFlow.failNext("/app/api/forensicrecordAddfratt");
        runService();
        // state 3: stored, record save pending
        assertTrue(EnfFlow.until(() -> !dao.queryAllUpload(3).isEmpty()
                && Db.where("enf_fail_next", "path", "/app/api/forensicrecordAddfratt").isEmpty()));
        UploadFileBean pending = dao.queryAllUpload(3).get(0);
        assertNotNull(pending.httpPath);
        assertTrue(attachments().isEmpty());
        int puts = StubServer.requests().size();

        runService();
        assertTrue(EnfFlow.until(() -> dao.selectAll().isEmpty()));
        assertEquals(pending.httpPath, attachments().get(0).get("files"));
        for (Map<String, Object> r : StubServer.requests().subList(puts, StubServer.requests().size())) {
            assertFalse("file sent again", "PUT".equals(r.get("method")) || String.valueOf(r.get("query")).contains("uploads"));
        }
    }

    @Test
    public void saveFailingOnTwoRetriesDropsTheRow() throws Exception {
        queue(EnfFlow.photo("drop.jpg"), 13);
        String att = "/app/api/forensicrecordAddfratt";
        EnfFlow.failNext(att);
        runService();
        assertTrue(EnfFlow.until(() -> !dao.queryAllUpload(3).isEmpty() && Db.where("enf_fail_next", "path", att).isEmpty()));
        // first retry fails: it waits
        EnfFlow.failNext(att);
        runService();
        assertTrue(EnfFlow.until(() -> Db.where("enf_fail_next", "path", att).isEmpty()));
        TestSupport.waitUntil(() -> false, 1000);
        assertEquals(1, dao.queryAllUpload(3).size());
        // second: given up
        EnfFlow.failNext(att);
        runService();
        assertTrue(EnfFlow.until(() -> dao.selectAll().isEmpty()));
        assertTrue(attachments().isEmpty());
    }

    @Test
    public void missingFileIsRemovedFromTheQueue() {
        queue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg"), 14);
        runService();
        assertTrue(EnfFlow.until(() -> dao.selectAll().isEmpty()));
        assertTrue(attachments().isEmpty());
    }

    @Test
    public void filesOfOneCaptureAreSavedAsOneAttachment() throws Exception {
        queue(EnfFlow.photo("b1.jpg"), 15);
        queue(EnfFlow.photo("b2.jpg"), 15);
        assertEquals(2, dao.queryAllUpload(1).size());
        runService();
        assertTrue(EnfFlow.until(() -> dao.selectAll().isEmpty()));
        assertEquals(1, attachments().size());
        assertEquals(2, String.valueOf(attachments().get(0).get("files")).split(",").length);
    }
}
