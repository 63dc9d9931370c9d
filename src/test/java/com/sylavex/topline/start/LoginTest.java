/*
 * Checks each login path against the stub server: phone and password, the query-code panel chosen
 * with rb2, the deputy account panel, a wrong password or unknown number, and SMS-code login. The
 * paths are told apart by the dlType value each leaves in SpUtils ("0" phone, "1" query code, "2"
 * deputy) and by the user the application then holds. Buttons that accept only one tap per 2 s are
 * tapped again only after a 2100 ms wait.
 */
package com.sylavex.topline.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.mvp.news.activity.NewsLoginAccoutActivity;
import com.sylavex.topline.mvp.news.activity.NewsLoginCaptchaAccoutActivity;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The three login panels, a wrong password, and the SMS-code login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        // Every test starts logged out, which the assertFalse checks on Constants.loginSucess
        // need.
        StartFlow.loggedOut();
    }

    @Test
    public void phonePasswordLogin() {
        NewsLoginAccoutActivity a = StartFlow.open(NewsLoginAccoutActivity.class, new Intent());
        StartFlow.type(a, R.id.et_tel, "13800000001");
        StartFlow.type(a, R.id.et_password, "Abc12345");
        a.findViewById(R.id.tv_login).performClick();
        assertNotNull(StartFlow.started(MainActivity.class));
        assertTrue(Constants.loginSucess);
        assertEquals("0", SpUtils.getString("dlType", ""));
        // The last request to /auth/pub/token/password must carry pubUserType "1" for the
        // public-user phone login.
        assertEquals("1", TestSupport.lastParams("/auth/pub/token/password").get("pubUserType"));
        // zhangsan is the user name in the stub row for 13800000001.
        assertEquals("zhangsan", ContextApplicationLike.getExecueUserInfo().getUser_info().getYonghuming());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        NewsLoginAccoutActivity a = StartFlow.open(NewsLoginAccoutActivity.class, new Intent());
        StartFlow.type(a, R.id.et_tel, "13800000001");
        StartFlow.type(a, R.id.et_password, "wrong999");
        a.findViewById(R.id.tv_login).performClick();
        // The toast shows the server's message for a bad password.
        assertTrue(StartFlow.toastShown("用户名或密码错误"));
        assertFalse(Constants.loginSucess);
        // A number with no stub row brings a different server message, so the two toasts show that
        // the text comes from the answer.
        StartFlow.type(a, R.id.et_tel, "13899999999");
        TestSupport.waitUntil(() -> false, 2100); // the button takes one tap per 2 s
        a.findViewById(R.id.tv_login).performClick();
        assertTrue(StartFlow.toastShown("该账号未注册"));
    }

    @Test
    public void queryCodeLogin() {
        NewsLoginAccoutActivity a = StartFlow.open(NewsLoginAccoutActivity.class, new Intent());
        // rb2 switches to the query-code panel, which takes an 18-digit number and a six-digit
        // check code.
        a.findViewById(R.id.rb2).performClick();
        StartFlow.type(a, R.id.et_code_number, "110101198505050022");
        StartFlow.type(a, R.id.et_code_check, "123456");
        a.findViewById(R.id.tv_login_dsr).performClick();
        assertNotNull(StartFlow.started(MainActivity.class));
        assertEquals("1", SpUtils.getString("dlType", ""));
        // 李四 is the mingcheng of the stub user behind that number.
        assertEquals("李四", ContextApplicationLike.getExecueUserInfo().getUser_info().getMingcheng());
    }

    @Test
    public void deputyAccountLogin() {
        NewsLoginAccoutActivity a = StartFlow.open(NewsLoginAccoutActivity.class, new Intent());
        StartFlow.type(a, R.id.et_account, "rddb01");
        StartFlow.type(a, R.id.et_rddb_password, "Abc12345");
        a.findViewById(R.id.tv_login_rddb).performClick();
        Intent main = StartFlow.started(MainActivity.class);
        assertNotNull(main);
        assertEquals("2", SpUtils.getString("dlType", ""));
        assertTrue(main.getBooleanExtra(Constants.IS_REGISTERJGPUSH, false));
    }

    @Test
    public void smsCodeLogin() {
        // the login screen's "验证码登录" passes the typed phone on
        NewsLoginAccoutActivity l = StartFlow.open(NewsLoginAccoutActivity.class, new Intent());
        StartFlow.type(l, R.id.et_tel, "13800000001");
        l.findViewById(R.id.tv_message_login).performClick();
        NewsLoginCaptchaAccoutActivity a = StartFlow.open(NewsLoginCaptchaAccoutActivity.class, StartFlow.started(NewsLoginCaptchaAccoutActivity.class));
        String before = TestSupport.lastCode("13800000001"); // an earlier test may have sent one
        a.findViewById(R.id.bt_send_code).performClick();
        assertTrue(TestSupport.waitUntil(() -> TestSupport.lastCode("13800000001") != null
                && !TestSupport.lastCode("13800000001").equals(before), 15000));
        // Chooses a code that cannot match: "111111" if the real code is "000000", otherwise
        // "000000".
        StartFlow.type(a, R.id.tv_validateCode, "000000".equals(TestSupport.lastCode("13800000001")) ? "111111" : "000000");
        a.findViewById(R.id.tv_login).performClick();
        // Waiting for the /auth/pub/token/mobile request ensures the wrong code was actually sent
        // before looking for its toast.
        assertNotNull(TestSupport.waitForRequest("/auth/pub/token/mobile", 15000));
        assertTrue(StartFlow.toastShown("验证码错误"));
        assertFalse(Constants.loginSucess);
        // Types the real code into the same field for the second attempt.
        StartFlow.type(a, R.id.tv_validateCode, TestSupport.lastCode("13800000001"));
        TestSupport.waitUntil(() -> false, 2100); // the button takes one tap per 2 s
        a.findViewById(R.id.tv_login).performClick();
        assertNotNull(StartFlow.started(MainActivity.class));
        assertTrue(Constants.loginSucess);
        // 1001 is the stub id of 13800000001, the same user the password login reaches.
        assertEquals("1001", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
    }
}
