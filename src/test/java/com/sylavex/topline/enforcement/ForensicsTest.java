package com.sylavex.topline.enforcement;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.FastCameraActivity;
import com.sylavex.topline.activitys.OnSiteForensicsRecordActivity;
import com.sylavex.topline.activitys.OnsiteForensicsActivity;
import com.sylavex.topline.activitys.UploadRecordActivity;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 23 and 24: on-site capture on a case, and the case's forensic records. */
@RunWith(RobolectricTestRunner.class)
public class ForensicsTest {

    @Before
    public void setUp() {
        EnfFlow.officer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void photoTakenOnSiteIsUploadedUnderTheCaseAndMeasure() {
        Intent extras = new Intent().putExtra("case", EnfFlow.caseBean()).putExtra("flowName", "财产调查")
                .putExtra("measure", EnfFlow.measure());
        OnsiteForensicsActivity site = Robolectric.buildActivity(OnsiteForensicsActivity.class, extras).setup().get();
        assertTrue(EnfFlow.until(() -> !Db.where("enf_visit", "ajbs", EnfFlow.AJBS, "ccreator", "u1").isEmpty()));
        assertNotNull(TestSupport.waitForRequest("/cm/evaluationauction/getIncidentType", 15000));
        TestSupport.waitUntil(() -> false, 500);

        site.findViewById(R.id.ll_photo).performClick();
        Intent camera = EnfFlow.started(FastCameraActivity.class);
        assertNotNull(camera);
        FastCameraActivity cam = Robolectric.buildActivity(FastCameraActivity.class, camera).setup().get();
        View shutter = cam.findViewById(R.id.take_picture);
        shutter.performClick();

        assertTrue(EnfFlow.until(() -> !Db.where("enf_attachment", "ajbs", EnfFlow.AJBS, "measuretype", "3").isEmpty()));
        Map<String, Object> att = Db.where("enf_attachment", "ajbs", EnfFlow.AJBS, "measuretype", "3").get(0);
        Map<String, Object> rec = Db.find("enf_record", "pkforensicrecord", att.get("frPK"));
        assertEquals(EnfFlow.AJBS, rec.get("ajbs"));
        assertEquals("财产调查", rec.get("measurename"));
        String key = String.valueOf(att.get("files")).split(",")[0];
        assertTrue(new File(StubServer.filesDir(), StubServer.bucket() + "/" + key).isFile());
    }

    @Test
    public void recordsOfTheCaseAreListedAndVisibilityIsSaved() {
        Intent list = new Intent().putExtra("specitemid", EnfFlow.AJBS);
        OnSiteForensicsRecordActivity records = Robolectric.buildActivity(OnSiteForensicsRecordActivity.class, list).setup().get();
        assertTrue(EnfFlow.until(() -> EnfFlow.shows(records.getWindow().getDecorView(), "财产调查")));
        assertEquals(EnfFlow.AJBS, TestSupport.lastParams("/app/api/onsiteForensics2").get("ajbs"));

        Intent open = new Intent().putExtra("pk_forensic_record", "FR1").putExtra("source_id", "S1")
                .putExtra("time", "2024-02-01 09:30:00").putExtra("measureName", "财产调查").putExtra("measureType", "3");
        UploadRecordActivity record = Robolectric.buildActivity(UploadRecordActivity.class, open).setup().get();
        assertNotNull(TestSupport.waitForRequest("/app/api/onsiteForensicsGetRecordByid", 15000));
        TestSupport.waitUntil(() -> false, 500);
        record.findViewById(R.id.ib_evidence_select).performClick();
        assertTrue(EnfFlow.until(() -> "0".equals(String.valueOf(Db.byId("enf_record", "FR1").get("visible")))));
        List<Map<String, Object>> all = Db.where("enf_record", "ajbs", EnfFlow.AJBS);
        assertEquals(1, all.size());
    }
}
