/*
 * Uploads a log from the profile screen and checks what the stub server stores. A log file is
 * written under external storage at lawinforce/plog, and UploadLogActivity is opened from the
 * profile's upload row. Saving with a description stores a wb_log row naming the officer and a
 * .txt path.
 */
package com.sylavex.topline.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.EditText;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.PersonalInfoFragment;
import com.sylavex.topline.activitys.UploadLogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.util.Map;

/** From the profile: a log upload (newest log file, description, officer and court) reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {

    @Test
    public void logUploadReachesServer() throws Exception {
        WorkFlow.officer("wangzx", "Abc12345");
        // The log file is placed under lawinforce/plog in external storage before the profile is
        // hosted.
        File dir = new File(Environment.getExternalStorageDirectory(), "lawinforce/plog");
        dir.mkdirs();
        try (FileWriter w = new FileWriter(new File(dir, "plog_1.txt"))) {
            w.write("log line");
        }
        PersonalInfoFragment me = new PersonalInfoFragment();
        WorkFlow.host(me);
        // Clears the click debounce so the upload row's tap is not ignored.
        TestSupport.enableClicks();
        me.getView().findViewById(R.id.rl_upload_log).performClick();
        UploadLogActivity up = Robolectric.buildActivity(UploadLogActivity.class, WorkFlow.started(UploadLogActivity.class)).setup().get();
        ((EditText) up.findViewById(R.id.et_log_msg)).setText("上传失败");
        // Saving sends the log file and the typed description.
        up.findViewById(R.id.tv_save).performClick();
        // The upload is asynchronous, so this waits for the wb_log row.
        assertTrue(WorkFlow.until(() -> TestSupport.row("wb_log", "miaoshu", "上传失败") != null));
        Map<String, Object> log = TestSupport.row("wb_log", "miaoshu", "上传失败");
        // fgid is u1, officer wangzx's id in the stub data.
        assertEquals("u1", log.get("fgid"));
        // The stored path ends in txt, the log file's extension.
        assertTrue(String.valueOf(log.get("apppath")).endsWith("txt"));
    }
}
