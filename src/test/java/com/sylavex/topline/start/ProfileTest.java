/*
 * Covers profile work for a logged-in user: the SMS check on an untrusted device, gender and
 * avatar edits that must still show after the edit screen is reopened, a phone change in the
 * security centre, and certification with identity-card photos. The system image picker and crop
 * app are played by reading the result-request intents from ShadowActivity and answering them with
 * receiveResult. Each test that changes a shared pubUser row puts its fields back in a finally
 * block.
 */
package com.sylavex.topline.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.mvp.news.activity.NewsLoginAccoutActivity;
import com.sylavex.topline.mvp.news.activity.NewsPersonEditActivity;
import com.sylavex.topline.mvp.news.activity.NewsSafeActivity;
import com.sylavex.topline.mvp.news.activity.NewsUpdateTelActivity;
import com.sylavex.topline.mvp.news.activity.ReplaceVerificationCodeActivity;
import com.sylavex.topline.mvp.reception.CertificationActivity;
import com.sylavex.topline.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Device SMS check; profile, avatar, phone edits; certification. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        // Every test starts logged out, so login() performs a full login.
        StartFlow.loggedOut();
    }

    /**
     * Logs in by phone with the shared password Abc12345 and waits up to 15000 ms for
     * Constants.loginSucess.
     */
    private void login(String phone) {
        NewsLoginAccoutActivity l = StartFlow.open(NewsLoginAccoutActivity.class, new Intent());
        StartFlow.type(l, R.id.et_tel, phone);
        StartFlow.type(l, R.id.et_password, "Abc12345");
        l.findViewById(R.id.tv_login).performClick();
        assertTrue(TestSupport.waitUntil(() -> Constants.loginSucess, 15000));
    }

    @Test
    public void newDeviceVerification() {
        // Logging in as stub user 1004 must lead to the SMS device check, which the next assert
        // requires.
        login("13800000004");
        Intent check = StartFlow.started(ReplaceVerificationCodeActivity.class);
        assertNotNull("certified user on an untrusted device is asked for SMS", check);
        ReplaceVerificationCodeActivity r = StartFlow.open(ReplaceVerificationCodeActivity.class, check);
        // The check screen shows the account's name from the server, 赵六 for this stub user.
        assertEquals("赵六", ((TextView) r.findViewById(R.id.et_name)).getText().toString());
        String before = TestSupport.lastCode("13800000004");
        r.findViewById(R.id.tv_send_code).performClick();
        assertTrue(TestSupport.waitUntil(() -> TestSupport.lastCode("13800000004") != null
                && !TestSupport.lastCode("13800000004").equals(before), 15000));
        StartFlow.type(r, R.id.et_ver_code, TestSupport.lastCode("13800000004"));
        r.findViewById(R.id.tv_save).performClick();
        assertNotNull(StartFlow.started(MainActivity.class));
        // After the check, the stub holds one device for user 1004.
        assertEquals(1, ((java.util.List<?>) TestSupport.row("pubUser", "id", "1004").get("devices")).size());
    }

    @Test
    public void profileEditKeptAfterReopen() {
        login("13800000001");
        NewsPersonEditActivity e = StartFlow.open(NewsPersonEditActivity.class, new Intent());
        assertTrue(TestSupport.waitUntil(() -> "zhangsan".equals(((TextView) e.findViewById(R.id.tv_user_name)).getText().toString()), 15000));
        // Choosing rb2 sends an update at once; the test waits for /pub/pubUser/updatePubUserInfo,
        // then checks that the row's xingbie is 女.
        e.findViewById(R.id.rb2).performClick();
        assertNotNull(TestSupport.waitForRequest("/pub/pubUser/updatePubUserInfo", 15000));
        assertEquals("女", TestSupport.row("pubUser", "id", "1001").get("xingbie"));
        // saved() keeps the test from moving on until the success toast has appeared.
        assertTrue(saved());
        e.finish();

        // The new edit screen must show rb2 checked from the data it loads.
        NewsPersonEditActivity again = StartFlow.open(NewsPersonEditActivity.class, new Intent());
        assertTrue(TestSupport.waitUntil(() -> ((RadioButton) again.findViewById(R.id.rb2)).isChecked(), 15000));
    }

    @Test
    public void phoneChangedInSecurityCentre() {
        // Row 1001 is held so the finally block can restore its old number.
        java.util.Map<String, Object> u = TestSupport.row("pubUser", "id", "1001");
        try {
            login("13800000001");
            MainActivity m = StartFlow.open(MainActivity.class, StartFlow.started(MainActivity.class).putExtra("position", 2));
            m.findViewById(R.id.rl_safety).performClick();
            NewsSafeActivity safe = StartFlow.open(NewsSafeActivity.class, StartFlow.started(NewsSafeActivity.class));
            safe.findViewById(R.id.tv_phone).performClick();
            NewsUpdateTelActivity t = StartFlow.open(NewsUpdateTelActivity.class, StartFlow.started(NewsUpdateTelActivity.class));
            String before = TestSupport.lastCode("13800000001"); // to the old number
            t.findViewById(R.id.bt_send_code).performClick();
            assertTrue(TestSupport.waitUntil(() -> TestSupport.lastCode("13800000001") != null
                    && !TestSupport.lastCode("13800000001").equals(before), 15000));
            // The code was sent to the old number; the new number goes into its own field.
            StartFlow.type(t, R.id.et_new_tel, "13900000021");
            StartFlow.type(t, R.id.tv_validateCode, TestSupport.lastCode("13800000001"));
            t.findViewById(R.id.tv_login).performClick();
            // Waits on the stub row itself, which changes only when the server accepts the new
            // number.
            assertTrue(TestSupport.waitUntil(() -> "13900000021".equals(u.get("shoujihaoma")), 15000));
            // after the server's change
            assertTrue(TestSupport.waitUntil(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 15000));
            android.widget.PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // The popup masks the new number to its first three and last four digits: 13900000021
            // appears as 139****0021.
            assertTrue(TestSupport.holds(pop.getContentView(), "139****0021"));
            pop.getContentView().findViewById(R.id.tv_save).performClick();
            assertNotNull(StartFlow.started(NewsLoginAccoutActivity.class));
            // After confirming, the app returns to login with USER_NEWS_USER already holding the
            // new number.
            assertEquals("13900000021", com.sylavex.topline.aessp.AESSPUtils.getString(Constants.USER_NEWS_USER, ""));
        } finally {
            u.put("shoujihaoma", "13800000001");
        }
    }

    /**
     * Taps the given card side, chooses pop_local_img in the popup and answers the resulting
     * ACTION_PICK request with the file's URI, as the system picker would. Idling the main looper
     * first lets pending main-thread work finish before the tap.
     */
    private static void pick(CertificationActivity c, int side, java.io.File img) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        c.findViewById(side).performClick();
        android.widget.PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.pop_local_img).performClick();
        org.robolectric.shadows.ShadowActivity sa = org.robolectric.Shadows.shadowOf(c);
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = sa.getNextStartedActivityForResult();
        assertEquals("android.intent.action.PICK", forResult.intent.getAction());
        sa.receiveResult(forResult.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(img)));
    }

    /** A fresh process (it fetches the OBS settings). */
    private static NewsPersonEditActivity editFromPersonTab(Intent main) throws Exception {
        // Resetting sdkInited and hwendPoint makes MainActivity repeat its start-up fetch; the
        // wait below sees it finish when hwendPoint equals the stub's base URL.
        org.robolectric.util.ReflectionHelpers.setStaticField(MainActivity.class, "sdkInited", false);
        com.sylavex.topline.Base.ContextApplicationLike.hwendPoint = null;
        MainActivity m = StartFlow.open(MainActivity.class, main.putExtra("position", 2));
        assertTrue(TestSupport.waitUntil(() -> stub.server.StubServer.baseUrl().equals(
                com.sylavex.topline.Base.ContextApplicationLike.hwendPoint), 15000));
        // The edit link is tapped only once isShown() reports it visible.
        assertTrue(TestSupport.waitUntil(() -> m.findViewById(R.id.tv_edit).isShown(), 15000));
        m.findViewById(R.id.tv_edit).performClick();
        NewsPersonEditActivity e = StartFlow.open(NewsPersonEditActivity.class, StartFlow.started(NewsPersonEditActivity.class));
        assertTrue(TestSupport.waitUntil(() -> "zhangsan".equals(((TextView) e.findViewById(R.id.tv_user_name)).getText().toString()), 15000));
        return e;
    }

    /** Waits for "…修改成功", so no answer arrives after the test. */
    private static boolean saved() {
        // String.valueOf turns a missing toast into "null", so endsWith returns false instead of
        // throwing.
        return TestSupport.until(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).endsWith("修改成功"));
    }

    @Test
    public void avatarChangedThroughPickerKeptAfterReopen() throws Exception {
        java.util.Map<String, Object> u = TestSupport.row("pubUser", "id", "1001");
        // Storage permissions are granted first so the picker and crop flow can go ahead.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            login("13800000001");
            NewsPersonEditActivity e = editFromPersonTab(StartFlow.started(MainActivity.class));
            // 头像 → 本地图片, then the crop app
            e.findViewById(R.id.iv_avatar).performClick();
            android.widget.PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            pop.getContentView().findViewById(R.id.pop_local_img).performClick();
            org.robolectric.shadows.ShadowActivity sa = org.robolectric.Shadows.shadowOf(e);
            org.robolectric.shadows.ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
            assertEquals("android.intent.action.PICK", pick.intent.getAction());
            java.io.File img = TestSupport.photo("avatar.jpg");
            sa.receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(img)));
            // Picking leads to a crop request; the test acts as the crop app by copying the photo
            // to the EXTRA_OUTPUT path the app asked for and returning RESULT_OK.
            org.robolectric.shadows.ShadowActivity.IntentForResult crop = sa.getNextStartedActivityForResult();
            assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
            android.net.Uri out = crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            java.nio.file.Files.copy(img.toPath(), new java.io.File(out.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            sa.receiveResult(crop.intent, android.app.Activity.RESULT_OK, new Intent());
            // Allows up to 30000 ms for the upload and the profile update to fill the row's photo
            // field.
            assertTrue(TestSupport.waitUntil(() -> !"".equals(u.get("photo")), 30000));
            String key = String.valueOf(u.get("photo"));
            assertTrue(key.contains("CommonFile/"));
            // The key must point to a non-empty file in the stub's bucket directory, so the upload
            // itself is checked, not just the key.
            java.io.File stored = new java.io.File(stub.server.StubServer.filesDir(), stub.server.StubServer.bucket() + "/" + key);
            assertTrue(stored.isFile() && stored.length() > 0);
            assertTrue(saved());
            e.finish();
            // Clearing the recorded requests means the next wait can match only a download made by
            // the reopened screen.
            TestSupport.clearRequests();
            NewsPersonEditActivity again = editFromPersonTab(new Intent());
            assertNotNull(TestSupport.waitForRequest("/" + stub.server.StubServer.bucket() + "/" + key, 15000));
            assertEquals(key, com.sylavex.topline.Base.ContextApplicationLike.getExecueUserInfo().getUser_info().getAvatar());
            again.finish();
        } finally {
            u.put("photo", "");
        }
    }

    @Test
    public void certificationThroughRealPersonCheck() throws Exception {
        java.util.Map<String, Object> u = TestSupport.row("pubUser", "id", "1001");
        // Resets the row to uncertified with three attempts left; the next line sets
        // ContextApplicationLike.numCer to the same count.
        u.put("isIdcardAuthentication", "0");
        u.put("isFaceAuthentication", "0");
        u.put("surplusNum", "3");
        com.sylavex.topline.Base.ContextApplicationLike.numCer = 3;
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            login("13800000001");
            NewsPersonEditActivity e = editFromPersonTab(StartFlow.started(MainActivity.class));
            e.findViewById(R.id.tv_certification).performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult toCert = org.robolectric.Shadows.shadowOf(e).getNextStartedActivityForResult();
            assertEquals(CertificationActivity.class.getName(), toCert.intent.getComponent().getClassName());
            // A blank 32 by 20 JPEG written to the app's cache directory is used for both card
            // sides.
            java.io.File img = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "idcard.jpg");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(img)) {
                android.graphics.Bitmap.createBitmap(32, 20, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            CertificationActivity c = StartFlow.open(CertificationActivity.class, toCert.intent);
            pick(c, R.id.iv_sfz1, img);
            pick(c, R.id.iv_sfz2, img);
            // no copy of the card is left in shared storage, where every app reads
            assertEquals(0, android.os.Environment.getExternalStorageDirectory().list((d, n) -> n.endsWith(".jpg")).length);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            c.findViewById(R.id.iv_next).performClick();
            // certified; after a fresh login, RESULT_OK
            assertNotNull(TestSupport.waitForRequest("/pub/authentication/getRealPersonStatus", 30000));
            assertTrue(TestSupport.waitUntil(c::isFinishing, 15000));
            assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(c).getResultCode());
            assertEquals("1", u.get("isIdcardAuthentication"));
            assertTrue(Constants.loginSucess);
            // Hands the certification result to the edit screen as the system would, after which
            // the edit screen must be finishing.
            org.robolectric.Shadows.shadowOf(e).receiveResult(toCert.intent, org.robolectric.Shadows.shadowOf(c).getResultCode(),
                    org.robolectric.Shadows.shadowOf(c).getResultIntent());
            assertTrue(e.isFinishing());
        } finally {
            // Restores both certification flags and empties the devices list that this login added
            // to row 1001.
            u.put("isIdcardAuthentication", "0");
            u.put("isFaceAuthentication", "0");
            ((java.util.List<?>) u.get("devices")).clear();
        }
    }
}
