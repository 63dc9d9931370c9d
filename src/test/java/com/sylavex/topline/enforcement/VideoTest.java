package com.sylavex.topline.enforcement;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.OnsiteForensicsActivity;
import com.sylavex.topline.services.BackGroundTaskService;
import com.sylavex.topline.update.uploadfile.UploadFileBeanDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import stub.server.Db;
import stub.server.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A video recorded on site goes through the upload queue to the case's records. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private static final byte[] VIDEO = "\u0000\u0000\u0000\u0018ftypmp42 recorded video".getBytes();

    @Test
    public void videoRecordedOnSiteIsUploadedUnderTheCaseAndMeasure() throws Exception {
        EnfFlow.officer();
        EnfFlow.emptyUploadQueue();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent extras = new Intent().putExtra("case", EnfFlow.caseBean()).putExtra("flowName", "财产调查")
                .putExtra("measure", EnfFlow.measure());
        OnsiteForensicsActivity site = Robolectric.buildActivity(OnsiteForensicsActivity.class, extras).setup().get();
        assertNotNull(TestSupport.waitForRequest("/cm/evaluationauction/getIncidentType", 15000));
        TestSupport.waitUntil(() -> false, 500);
        site.findViewById(R.id.ll_video).performClick();
        Intent capture = EnfFlow.started(VideoCaptureActivity.class);
        assertNotNull(capture);

        VideoCaptureActivity cam = Robolectric.buildActivity(VideoCaptureActivity.class, capture).setup().get();
        View root = cam.getWindow().getDecorView();
        assertTrue(TestSupport.clickText(root, t -> "录制".contentEquals(t.getText()))); // start
        // what the device's MediaRecorder writes to the file it was given
        File out = new File(capture.getStringExtra(VideoCaptureActivity.EXTRA_OUTPUT_FILENAME));
        Files.write(out.toPath(), VIDEO);
        assertTrue(TestSupport.clickText(root, t -> "确定".contentEquals(t.getText()))); // stop + accept
        assertTrue(cam.isFinishing());

        // queued, then worked by the service the screen started
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BackGroundTaskService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(BackGroundTaskService.class, service).create().startCommand(0, 1);
        UploadFileBeanDao dao = new UploadFileBeanDao(RuntimeEnvironment.getApplication());
        assertTrue(EnfFlow.until(() -> dao.selectAll().isEmpty()
                && !Db.where("enf_attachment", "ajbs", EnfFlow.AJBS, "measuretype", "3").isEmpty()));

        Map<String, Object> att = Db.where("enf_attachment", "ajbs", EnfFlow.AJBS, "measuretype", "3").get(0);
        String key = String.valueOf(att.get("files")).split("[,|]")[0];
        assertTrue(key.endsWith(".mp4"));
        assertArrayEquals(VIDEO, Files.readAllBytes(new File(StubServer.filesDir(), StubServer.bucket() + "/" + key).toPath()));
        Map<String, Object> record = Db.find("enf_record", "pkforensicrecord", att.get("frPK"));
        assertEquals("财产调查", record.get("measurename"));
        List<Map<String, Object>> listed = Db.where("enf_record", "ajbs", EnfFlow.AJBS);
        assertTrue(listed.contains(record));
    }
}
