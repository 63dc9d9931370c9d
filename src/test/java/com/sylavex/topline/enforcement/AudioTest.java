package com.sylavex.topline.enforcement;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.OnsiteForensicsActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuterActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteerInfo.BeExcuterInfoActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.uplaodFile.UploadAudioActivity;
import com.sylavex.topline.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.topline.update.uploadfile.UploadFileBeanDao;
import com.sylavex.topline.utils.PathHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import stub.server.Db;
import stub.server.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An on-site audio recording and a party's recordings (UploadAudioModel). */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    private static final byte[] AUDIO = "\u0000\u0000\u0000\u0018ftypM4A recorded".getBytes();

    @Before
    public void setUp() {
        EnfFlow.officer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static File stored(String key) {
        return new File(StubServer.filesDir(), StubServer.bucket() + "/" + key);
    }

    @Test
    public void audioRecordedOnSiteIsUploadedUnderTheCaseAndMeasure() throws Exception {
        Intent extras = new Intent().putExtra("case", EnfFlow.caseBean()).putExtra("flowName", "财产调查")
                .putExtra("measure", EnfFlow.measure());
        OnsiteForensicsActivity site = Robolectric.buildActivity(OnsiteForensicsActivity.class, extras).setup().get();
        assertNotNull(TestSupport.waitForRequest("/cm/evaluationauction/getIncidentType", 15000));
        TestSupport.waitUntil(() -> false, 500);
        ContextApplicationLike.hwendPoint = "http://127.0.0.1:" + TestSupport.closedPort(); // upload fails: queued
        site.findViewById(R.id.record_audio).performClick();
        Object recorder = EnfFlow.record(AUDIO);
        Object failed = TestSupport.field(recorder, "mFilePath");
        UploadFileBeanDao dao = new UploadFileBeanDao(RuntimeEnvironment.getApplication());
        assertTrue(EnfFlow.until(() -> dao.queryAllUpload(1).stream().anyMatch(b -> failed.equals(b.path))));
        Dialog progress = (Dialog) TestSupport.field(recorder, "mProgressDialog");
        assertTrue(EnfFlow.until(() -> !progress.isShowing()));   // the failure ends the wait
        TestSupport.obs();
        site.findViewById(R.id.record_audio).performClick();
        EnfFlow.record(AUDIO); // stop → upload

        assertTrue(EnfFlow.until(() -> Db.where("enf_attachment", "ajbs", EnfFlow.AJBS, "measuretype", "3").stream()
                .anyMatch(a -> String.valueOf(a.get("files")).endsWith(".m4a"))));
        Map<String, Object> att = Db.where("enf_attachment", "ajbs", EnfFlow.AJBS, "measuretype", "3").get(0);
        Map<String, Object> record = Db.find("enf_record", "pkforensicrecord", att.get("frPK"));
        assertEquals(EnfFlow.AJBS, record.get("ajbs"));
        assertEquals("财产调查", record.get("measurename"));
        assertArrayEquals(AUDIO, Files.readAllBytes(stored(String.valueOf(att.get("files"))).toPath()));
        // listed under the case's records
        List<Map<String, Object>> listed = Db.where("enf_record", "ajbs", EnfFlow.AJBS);
        assertTrue(listed.contains(record));
    }

    @Test
    public void recordingLeftForAnotherScreenIsSentOnlyOnce() throws Exception {
        Intent extras = new Intent().putExtra("case", EnfFlow.caseBean()).putExtra("flowName", "财产调查")
                .putExtra("measure", EnfFlow.measure());
        OnsiteForensicsActivity site = Robolectric.buildActivity(OnsiteForensicsActivity.class, extras).setup().get();
        assertTrue(EnfFlow.until(() -> TestSupport.field(site, "rows") != null));
        TestSupport.enableClicks();
        site.findViewById(R.id.record_audio).performClick();
        ActivityController<NewRecoderActivity> c = Robolectric.buildActivity(NewRecoderActivity.class,
                EnfFlow.started(NewRecoderActivity.class)).setup();
        NewRecoderActivity r = c.get();
        r.findViewById(R.id.btnRecord).performClick();
        String path = (String) TestSupport.field(r, "mFilePath");
        c.pause().stop().restart().resume(); // another screen opened over the recording, then closed
        new File(path).getParentFile().mkdirs();
        Files.write(new File(path).toPath(), AUDIO);
        r.findViewById(R.id.btnRecord).performClick(); // stop → upload
        assertTrue(EnfFlow.until(() -> Db.where("enf_attachment", "ajbs", EnfFlow.AJBS, "measuretype", "3").stream()
                .anyMatch(a -> String.valueOf(a.get("files")).endsWith(".m4a"))));
        UploadFileBeanDao dao = new UploadFileBeanDao(RuntimeEnvironment.getApplication());
        assertTrue(dao.selectAll().stream().noneMatch(b -> path.equals(b.path))); // not queued as well
    }

    @Test
    public void backWhileRecordingAsksBeforeLeaving() throws Exception {
        NewRecoderActivity r = Robolectric.buildActivity(NewRecoderActivity.class,
                new Intent().putExtra("is_upload_osss", false)).setup().get();
        r.findViewById(R.id.btnRecord).performClick();
        String path = (String) TestSupport.field(r, "mFilePath");
        r.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        r.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(r.isFinishing());   // the question waits for an answer
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 退出
        TestSupport.idle();
        assertTrue(r.isFinishing());
        assertEquals(path, shadowOf(r).getResultIntent().getStringExtra("IMG_LIST"));
    }

    @Test
    public void partyRecordingIsUploadedAndListedForTheParty() throws Exception {
        File audio = new File(PathHolder.TEMP, "party_call.m4a");
        audio.getParentFile().mkdirs();
        Files.write(audio.toPath(), AUDIO);
        // the file browser page opens the folder browsed last (its default /sdcard is not on this machine)
        AESSPUtils.saveString("last_look_file_path", PathHolder.TEMP);

        Intent start = new Intent().putExtra("ajbs", EnfFlow.AJBS).putExtra("ah", EnfFlow.AH);
        BeExcuterActivity list = Robolectric.buildActivity(BeExcuterActivity.class, start).setup().get();
        assertTrue(EnfFlow.until(() -> EnfFlow.shows(list.getWindow().getDecorView(), "李四贸易有限公司")));
        ListView lv = list.findViewById(R.id.lv_be_excute);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list's double-tap guard
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        BeExcuterInfoActivity info = Robolectric.buildActivity(BeExcuterInfoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        info.findViewById(R.id.lay_upload_audio).performClick();
        Intent up = shadowOf(info).getNextStartedActivityForResult().intent;
        UploadAudioActivity upload = Robolectric.buildActivity(UploadAudioActivity.class, up).setup().get();
        ListView audios = firstList(upload.findViewById(R.id.viewpager));
        assertTrue(EnfFlow.until(() -> audios.getAdapter().getCount() > 0));
        audios.performItemClick(audios.getChildAt(0), 0, 0);
        upload.findViewById(R.id.fileok).performClick();
        assertTrue(EnfFlow.until(upload::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());

        String vpath = String.valueOf(Db.byId("cm_party", "p1").get("vpath"));
        assertTrue(vpath.endsWith(".m4a"));
        assertArrayEquals(AUDIO, Files.readAllBytes(stored(vpath).toPath()));
        assertEquals("91110000MA0000001X", TestSupport.lastParams("/cm/beExcuter/commitAudioInfo").get("zhengjianhaoma"));
        // the party screen reads its recordings again and shows the new one
        shadowOf(info).receiveResult(up, Activity.RESULT_OK, new Intent());
        String name = vpath.substring(vpath.lastIndexOf('/') + 1);
        assertTrue(EnfFlow.until(() -> EnfFlow.shows(info.getWindow().getDecorView(), name)));
    }

    @Test
    public void failedPartyRecordingUploadClosesTheProgressDialog() throws Exception {
        File audio = new File(PathHolder.TEMP, "party_fail.m4a");
        audio.getParentFile().mkdirs();
        Files.write(audio.toPath(), AUDIO);
        ContextApplicationLike.hwendPoint = "http://127.0.0.1:" + TestSupport.closedPort(); // upload fails
        Intent up = new Intent().putExtra("ajbs", EnfFlow.AJBS).putExtra("zhengjianhaoma", "91110000MA0000001X");
        UploadAudioActivity upload = Robolectric.buildActivity(UploadAudioActivity.class, up).setup().get();
        ListView audios = firstList(upload.findViewById(R.id.viewpager));
        assertTrue(EnfFlow.until(() -> audios.getAdapter().getCount() > 0));
        audios.performItemClick(audios.getChildAt(0), 0, 0);
        upload.findViewById(R.id.fileok).performClick();
        Dialog progress = (Dialog) TestSupport.field(upload, "mProgressDialog");
        assertTrue(progress.isShowing());
        assertTrue(EnfFlow.until(() -> !progress.isShowing()));   // the failure ends the wait
    }

    /** The first ListView under v (the local recordings page). */
    private static ListView firstList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = firstList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }
}
