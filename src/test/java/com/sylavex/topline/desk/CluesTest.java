/*
 * Two Robolectric tests of the desk's clue screens. The first signs in, writes a small photo file,
 * goes from the desk's clue tile to the clue list and then its add screen, and returns the photo
 * as a camera result. It is refused once for a bad phone number, then submits and checks the
 * desk_clues row, the uploaded file under the server's "lawinforce" directory, and the refreshed
 * list. The second checks that the details screen finishes when DataSavaHolder holds no clue.
 */
package com.sylavex.topline.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.reception.AddPerformCluseActivity;
import com.sylavex.topline.mvp.reception.DataSavaHolder;
import com.sylavex.topline.mvp.reception.NewPerformCluesActivity;
import com.sylavex.topline.mvp.reception.PerformCluesDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import stub.server.Db;
import stub.server.StubServer;

/** From the service desk, a clue with a photo is uploaded, stored with its file, and listed as being checked. */
@RunWith(RobolectricTestRunner.class)
public class CluesTest {

    @Test
    public void clueWithPhotoIsStoredWithItsFile() throws Exception {
        DeskFlow.signIn("1002", "1");
        TestSupport.obs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The file's name is what the stored vpaths key must end with below.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clue_photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }

        // the desk's clue tile opens the clue list with the selected case; its title button the add screen
        FragmentActivity desk = DeskFlow.myCases();
        desk.findViewById(R.id.ll_zxxs).performClick();
        Intent open = DeskFlow.started(NewPerformCluesActivity.class);
        assertNotNull(open);
        assertEquals("5001", open.getStringExtra("cbrId"));
        NewPerformCluesActivity list = Robolectric.buildActivity(NewPerformCluesActivity.class, open).setup().get();
        DeskFlow.rightMenu(list);
        Intent addIntent = TestSupport.started(list, AddPerformCluseActivity.class);
        assertNotNull(addIntent);
        AddPerformCluseActivity add = Robolectric.buildActivity(AddPerformCluseActivity.class, addIntent).setup().get();
        DeskFlow.cancelNotice();
        add.findViewById(R.id.add_photo).performClick();
        ShadowActivity shadow = shadowOf(add);
        // The add_photo click must have started an activity for result. Its intent is passed back
        // so receiveResult reaches the matching request.
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertNotNull(camera);
        // The result carries the photo's absolute path in the "take_photo" extra.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("take_photo", photo.getAbsolutePath()));
        ((EditText) add.findViewById(R.id.et_phone)).setText("1380000000");
        add.findViewById(R.id.tv_ok).performClick();
        // The first phone number has 10 digits and is refused with this toast.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        Thread.sleep(5100);   // the button's 5 s throttle
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) add.findViewById(R.id.et_message)).setText("被执行人在通州有一辆车");
        add.findViewById(R.id.tv_ok).performClick();

        // The upload is asynchronous, so the test polls until a row with this clue text exists.
        assertTrue(DeskFlow.until(() -> !Db.where("desk_clues", "clueDetails", "被执行人在通州有一辆车").isEmpty()));
        Map<String, Object> clue = Db.where("desk_clues", "clueDetails", "被执行人在通州有一辆车").get(0);
        // The clue is stored under the case selected on the desk.
        assertEquals("AJ2023001", clue.get("anjianbiaoshi"));
        String key = String.valueOf(clue.get("vpaths"));
        assertTrue(key, key.endsWith("clue_photo.jpg"));
        // The stored key is a path relative to the server's "lawinforce" directory, and the file
        // must exist there.
        assertTrue(new File(new File(StubServer.filesDir(), "lawinforce"), key).isFile());

        // the list refreshes when the add screen is done
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(list.findViewById(R.id.vp_content), "被执行人在通州有一辆车")));
        List<Map<String, Object>> checking = Db.where("desk_clues", "anjianbiaoshi", "AJ2023001", "clueStateCode", "0");
        // Uses >= 1 because the case may already have clues in state "0".
        assertTrue(checking.size() >= 1);
    }

    @Test
    public void clueDetailsWithNoClueHeldCloses() {
        // as after the process was recreated: the list's holder no longer has the clue
        DataSavaHolder.getInstance().save("GetCluesBean", null);
        // With a null "GetCluesBean" in the holder, the activity is expected to finish during
        // setup.
        assertTrue(Robolectric.buildActivity(PerformCluesDetailsActivity.class).setup().get().isFinishing());
    }
}
