package com.sylavex.topline.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.activitys.UpdatePasswordActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.mvp.news.activity.NewsSafeActivity;
import com.sylavex.topline.mvp.news.activity.NewsForgetPasswordActivity;
import com.sylavex.topline.mvp.news.activity.NewsLoginAccoutActivity;
import com.sylavex.topline.mvp.news.activity.NewsLoginRegisteredActivity;
import com.sylavex.topline.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 4, 6 and 7: register and land logged in; reset a password by SMS, change it in the security centre; log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        StartFlow.loggedOut();
    }

    private String code(android.app.Activity a, String phone) {
        StartFlow.type(a, R.id.et_tel, phone);
        String before = TestSupport.lastCode(phone); // an earlier test may have sent one
        a.findViewById(R.id.bt_send_code).performClick();
        assertTrue(TestSupport.waitUntil(() -> TestSupport.lastCode(phone) != null && !TestSupport.lastCode(phone).equals(before), 15000));
        return TestSupport.lastCode(phone);
    }

    @Test
    public void registerThenLoggedIn() {
        // logged out, the person tab offers registration
        MainActivity out = StartFlow.open(MainActivity.class, new Intent().putExtra("position", 2));
        out.findViewById(R.id.tv_register).performClick();
        NewsLoginRegisteredActivity a = StartFlow.open(NewsLoginRegisteredActivity.class, StartFlow.started(NewsLoginRegisteredActivity.class));
        String code = code(a, "13900000011");
        StartFlow.type(a, R.id.tv_validateCode, code);
        StartFlow.type(a, R.id.et_password, "Xyz12345");
        ((CheckBox) a.findViewById(R.id.cb_select)).setChecked(true);
        a.findViewById(R.id.tv_login).performClick();
        Intent main = StartFlow.started(MainActivity.class);
        assertNotNull(main);
        assertTrue(main.getBooleanExtra("isRegisert", false));
        assertNotNull(TestSupport.row("pubUser", "shoujihaoma", "13900000011"));
        assertTrue(Constants.loginSucess);
        // the registered user's flag "4" does not log it out on the main screen
        StartFlow.open(MainActivity.class, main);
        assertTrue(Constants.loginSucess);
    }

    @Test
    public void forgotPasswordThenLoginWithNewOne() {
        // the login screen's "忘记密码"
        NewsLoginAccoutActivity start = StartFlow.open(NewsLoginAccoutActivity.class, new Intent());
        StartFlow.type(start, R.id.et_tel, "13800000002");
        start.findViewById(R.id.tv_password_forget).performClick();
        NewsForgetPasswordActivity a = StartFlow.open(NewsForgetPasswordActivity.class, StartFlow.started(NewsForgetPasswordActivity.class));
        String code = code(a, "13800000002");
        StartFlow.type(a, R.id.tv_validateCode, code);
        StartFlow.type(a, R.id.et_password, "New12345a");
        a.findViewById(R.id.tv_login).performClick();
        assertNotNull(StartFlow.started(NewsLoginAccoutActivity.class));

        NewsLoginAccoutActivity l = StartFlow.open(NewsLoginAccoutActivity.class, new Intent());
        StartFlow.type(l, R.id.et_tel, "13800000002");
        StartFlow.type(l, R.id.et_password, "New12345a");
        l.findViewById(R.id.tv_login).performClick();
        assertTrue(TestSupport.waitUntil(() -> Constants.loginSucess, 15000));
        assertEquals("1002", com.sylavex.topline.Base.ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
    }

    @Test
    public void changePasswordThenLoginWithNewOne() {
        java.util.Map<String, Object> u = TestSupport.row("pubUser", "id", "1001");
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
            // no legacy session yet: the server asks for one, the app logs in again and resends
            assertNotNull(StartFlow.started(NewsLoginAccoutActivity.class));
            assertEquals("Chg12345b", u.get("password"));
            assertEquals("", AESSPUtils.getString(Constants.USER_NEWS_PASSWORD, "x"));

            StartFlow.loggedOut();
            NewsLoginAccoutActivity again = StartFlow.open(NewsLoginAccoutActivity.class, new Intent());
            StartFlow.type(again, R.id.et_tel, "13800000001");
            StartFlow.type(again, R.id.et_password, "Chg12345b");
            again.findViewById(R.id.tv_login).performClick();
            assertTrue(TestSupport.waitUntil(() -> Constants.loginSucess, 15000));
        } finally {
            u.put("password", "Abc12345");
        }
    }
}
