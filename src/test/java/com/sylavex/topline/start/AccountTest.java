/*
 * Drives the account screens through Robolectric against the stub server: registering a new public
 * user, resetting and changing a public user's password, and the same reset and change for the
 * deputy account "rddb01". Each step types into views and clicks, then opens the next activity
 * from the intent the click started, taken with StartFlow.started, so the real intent chain and
 * its extras are followed. The pubUser rows the stub checks at login are live maps shared across
 * tests. Tests that change a password put "Abc12345" back in a finally block, because other tests
 * log in with it.
 */
package com.sylavex.topline.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.activitys.RDDBUpdatePasswordActivity;
import com.sylavex.topline.activitys.UpdatePasswordActivity;
import com.sylavex.topline.activitys.UpdatePasswordRDDBActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.mvp.news.activity.NewsSafeActivity;
import com.sylavex.topline.mvp.news.activity.NewsForgetPasswordActivity;
import com.sylavex.topline.mvp.news.activity.NewsLoginAccoutActivity;
import com.sylavex.topline.mvp.news.activity.NewsLoginRegisteredActivity;
import com.sylavex.topline.mvp.news.activity.SendVerificationCodeForgetActivity;
import com.sylavex.topline.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Register; reset and change a password (public user, deputy). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        // Gives every test the same logged-out starting point, which the later checks on
        // Constants.loginSucess depend on.
        StartFlow.loggedOut();
    }

    /**
     * Types the phone, taps send-code and waits up to 15000 ms for the code the stub recorded for
     * that number to change, then returns it. The code seen before the tap is kept because an
     * earlier test may have sent one to the same number, and returning that stale code would make
     * the later submit fail.
     */
    private String code(android.app.Activity a, String phone) {
        StartFlow.type(a, R.id.et_tel, phone);
        String before = TestSupport.lastCode(phone);
        a.findViewById(R.id.bt_send_code).performClick();
        assertTrue(TestSupport.waitUntil(() -> TestSupport.lastCode(phone) != null && !TestSupport.lastCode(phone).equals(before), 15000));
        return TestSupport.lastCode(phone);
    }

    @Test
    public void registerThenLoggedIn() {
        // Position 2 opens the main screen on the person tab, where the logged-out view carries
        // the register link.
        MainActivity out = StartFlow.open(MainActivity.class, new Intent().putExtra("position", 2));
        out.findViewById(R.id.tv_register).performClick();
        // The click only records the start intent; opening the activity from that intent hands it
        // whatever extras the main screen added.
        NewsLoginRegisteredActivity a = StartFlow.open(NewsLoginRegisteredActivity.class, StartFlow.started(NewsLoginRegisteredActivity.class));
        String code = code(a, "13900000011");
        StartFlow.type(a, R.id.tv_validateCode, code);
        StartFlow.type(a, R.id.et_password, "Xyz12345");
        ((CheckBox) a.findViewById(R.id.cb_select)).setChecked(true);
        // Submitting with cb_select ticked should register and start MainActivity with the
        // isRegisert extra set to true.
        a.findViewById(R.id.tv_login).performClick();
        Intent main = StartFlow.started(MainActivity.class);
        assertNotNull(main);
        assertTrue(main.getBooleanExtra("isRegisert", false));
        // The stub stores the new user as a pubUser row whose shoujihaoma column holds the phone,
        // so finding it shows the registration reached the server.
        assertNotNull(TestSupport.row("pubUser", "shoujihaoma", "13900000011"));
        assertTrue(Constants.loginSucess);
        // flag "4" keeps it logged in
        StartFlow.open(MainActivity.class, main);
        // On the logout path in MainScreenTest, reopening MainActivity ends the session; here,
        // reopening from the registration's intent leaves Constants.loginSucess true.
        assertTrue(Constants.loginSucess);
    }

    @Test
    public void forgotPasswordThenLoginWithNewOne() {
        // The phone is typed on the login screen before tapping the forget link.
        NewsLoginAccoutActivity start = StartFlow.open(NewsLoginAccoutActivity.class, new Intent());
        StartFlow.type(start, R.id.et_tel, "13800000002");
        start.findViewById(R.id.tv_password_forget).performClick();
        NewsForgetPasswordActivity a = StartFlow.open(NewsForgetPasswordActivity.class, StartFlow.started(NewsForgetPasswordActivity.class));
        // A 10-digit number, one digit short of the 11 used everywhere else, is typed to trigger
        // the phone-format toasts.
        StartFlow.type(a, R.id.et_tel, "1380000000");
        a.findViewById(R.id.tv_login).performClick();
        assertTrue(StartFlow.toastShown("请输入正确的手机号"));
        a.findViewById(R.id.bt_send_code).performClick();   // its own word replaces it
        assertTrue(StartFlow.toastShown("请填写正确的手机号"));
        // code() types the full 11-digit number into the same field, replacing the short one.
        String code = code(a, "13800000002");
        StartFlow.type(a, R.id.tv_validateCode, code);
        StartFlow.type(a, R.id.et_password, "New12345a");
        a.findViewById(R.id.tv_login).performClick();
        // A successful reset returns to the login screen instead of logging in, so the next block
        // logs in by hand with the new password.
        assertNotNull(StartFlow.started(NewsLoginAccoutActivity.class));

        NewsLoginAccoutActivity l = StartFlow.open(NewsLoginAccoutActivity.class, new Intent());
        StartFlow.type(l, R.id.et_tel, "13800000002");
        StartFlow.type(l, R.id.et_password, "New12345a");
        l.findViewById(R.id.tv_login).performClick();
        assertTrue(TestSupport.waitUntil(() -> Constants.loginSucess, 15000));
        // 1002 is the stub user that owns 13800000002, so this id shows that the new password
        // opened that account.
        assertEquals("1002", com.sylavex.topline.Base.ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
    }

    @Test
    public void changePasswordThenLoginWithNewOne() {
        // The row map is the one the stub reads, so writing to it changes what the server accepts
        // and reading it shows what the server stored.
        java.util.Map<String, Object> u = TestSupport.row("pubUser", "id", "1001");
        // Sets the starting password explicitly so the test does not depend on what ran before it.
        u.put("password", "Abc12345");
        try {
            NewsLoginAccoutActivity l = StartFlow.open(NewsLoginAccoutActivity.class, new Intent());
            StartFlow.type(l, R.id.et_tel, "13800000001");
            StartFlow.type(l, R.id.et_password, "Abc12345");
            l.findViewById(R.id.tv_login).performClick();
            assertTrue(TestSupport.waitUntil(() -> Constants.loginSucess, 15000));

            NewsSafeActivity safe = StartFlow.open(NewsSafeActivity.class, new Intent());
            safe.findViewById(R.id.tv_password).performClick();
            UpdatePasswordActivity p = StartFlow.open(UpdatePasswordActivity.class, StartFlow.started(UpdatePasswordActivity.class));
            StartFlow.type(p, R.id.et_user_password, "Abc12345");
            StartFlow.type(p, R.id.et_new_password, "Chg12345b");
            StartFlow.type(p, R.id.et_confirm_password, "Chg12345b");
            p.findViewById(R.id.submit_btn).performClick();
            // no legacy session: the app logs in again and resends
            assertNotNull(StartFlow.started(NewsLoginAccoutActivity.class));
            // The server-side row now holds the new password.
            assertEquals("Chg12345b", u.get("password"));
            // The default "x" makes this check fail if the key is missing altogether; it passes
            // only when USER_NEWS_PASSWORD is present and empty.
            assertEquals("", AESSPUtils.getString(Constants.USER_NEWS_PASSWORD, "x"));

            // Logs out so the second login really checks the new password against the stub.
            StartFlow.loggedOut();
            NewsLoginAccoutActivity again = StartFlow.open(NewsLoginAccoutActivity.class, new Intent());
            StartFlow.type(again, R.id.et_tel, "13800000001");
            StartFlow.type(again, R.id.et_password, "Chg12345b");
            again.findViewById(R.id.tv_login).performClick();
            assertTrue(TestSupport.waitUntil(() -> Constants.loginSucess, 15000));
        } finally {
            // Restores the shared row even when an assertion fails, so later tests can still log
            // in with Abc12345.
            u.put("password", "Abc12345");
        }
    }

    /**
     * Logs in on the deputy panel as rddb01 with the given password. It checks for a MainActivity
     * start, dlType "2" in SpUtils and user id 2001, then returns the start intent so a caller can
     * open the main screen from it.
     */
    private static Intent deputyLogin(String password) {
        NewsLoginAccoutActivity l = StartFlow.open(NewsLoginAccoutActivity.class, new Intent());
        StartFlow.type(l, R.id.et_account, "rddb01");
        StartFlow.type(l, R.id.et_rddb_password, password);
        l.findViewById(R.id.tv_login_rddb).performClick();
        Intent main = StartFlow.started(MainActivity.class);
        assertNotNull(main);
        assertEquals("2", com.sylavex.topline.update.SpUtils.getString("dlType", ""));
        assertEquals("2001", com.sylavex.topline.Base.ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        return main;
    }

    @Test
    public void deputyForgotPasswordThenLoginWithNewOne() {
        // The deputy row is fetched before anything else so the finally block can reset its
        // password whatever fails.
        java.util.Map<String, Object> u = TestSupport.row("pubUser", "id", "2001");
        try {
            NewsLoginAccoutActivity start = StartFlow.open(NewsLoginAccoutActivity.class, new Intent());
            StartFlow.type(start, R.id.et_account, "rddb01");
            // The deputy reset asks for no phone; the forget link passes the number on file for
            // rddb01 as the "phone" extra.
            start.findViewById(R.id.tv_password_forget_rddb).performClick();
            Intent toCode = StartFlow.started(SendVerificationCodeForgetActivity.class);
            assertEquals("13800000003", toCode.getStringExtra("phone"));
            SendVerificationCodeForgetActivity a = StartFlow.open(SendVerificationCodeForgetActivity.class, toCode);
            String before = TestSupport.lastCode("13800000003");
            android.widget.TextView send = a.findViewById(R.id.tv_send_code);
            // The label is kept so the wait below can see the countdown start, because the button
            // text changes when it does.
            String label = send.getText().toString();
            send.performClick();
            // a new code; the countdown starts with the answer
            assertTrue(TestSupport.waitUntil(() -> TestSupport.lastCode("13800000003") != null
                    && !TestSupport.lastCode("13800000003").equals(before) && !label.equals(send.getText().toString()), 15000));
            StartFlow.type(a, R.id.et_ver_code, TestSupport.lastCode("13800000003"));
            TestSupport.enableClicks();                 // taps apart: ButterKnife's debounce
            a.findViewById(R.id.tv_save).performClick();
            UpdatePasswordRDDBActivity p = StartFlow.open(UpdatePasswordRDDBActivity.class, StartFlow.started(UpdatePasswordRDDBActivity.class));
            StartFlow.type(p, R.id.et_new_password, "Dep12345c");
            StartFlow.type(p, R.id.et_confirm_password, "Dep12345c");
            p.findViewById(R.id.submit_btn).performClick();
            Intent back = StartFlow.started(NewsLoginAccoutActivity.class);
            // If no login screen was started, the failure message shows the latest toast, which is
            // what the app reported.
            assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), back);
            // The deputy reset returns to the login screen with dlType "2", the panel value
            // deputyLogin later finds in SpUtils.
            assertEquals("2", back.getStringExtra("dlType"));
            assertEquals("Dep12345c", u.get("password"));
            // Logging in with the new password confirms the stub now accepts it.
            deputyLogin("Dep12345c");
        } finally {
            u.put("password", "Abc12345");
        }
    }

    @Test
    public void deputyChangePasswordThenLoginWithNewOne() {
        java.util.Map<String, Object> u = TestSupport.row("pubUser", "id", "2001");
        try {
            // Logs in with the default password that the other deputy test restores in its finally
            // block.
            Intent main = deputyLogin("Abc12345");
            MainActivity m = StartFlow.open(MainActivity.class, main.putExtra("position", 2));
            m.findViewById(R.id.rl_safety).performClick();
            NewsSafeActivity safe = StartFlow.open(NewsSafeActivity.class, StartFlow.started(NewsSafeActivity.class));
            safe.findViewById(R.id.tv_password).performClick();
            // For the deputy, the tv_password tap starts RDDBUpdatePasswordActivity, while for the
            // public user in changePasswordThenLoginWithNewOne the same tap starts
            // UpdatePasswordActivity.
            RDDBUpdatePasswordActivity p = StartFlow.open(RDDBUpdatePasswordActivity.class, StartFlow.started(RDDBUpdatePasswordActivity.class));
            StartFlow.type(p, R.id.et_user_password, "Abc12345");
            StartFlow.type(p, R.id.et_new_password, "Dep12345d");
            StartFlow.type(p, R.id.et_confirm_password, "Dep12345d");
            p.findViewById(R.id.submit_btn).performClick();
            assertNotNull(StartFlow.started(NewsLoginAccoutActivity.class));
            assertEquals("Dep12345d", u.get("password"));

            // Logs out so deputyLogin must pass with the changed password alone.
            StartFlow.loggedOut();
            deputyLogin("Dep12345d");
        } finally {
            // Restores the password even when an assertion fails, so other deputy logins keep
            // working.
            u.put("password", "Abc12345");
        }
    }
}
