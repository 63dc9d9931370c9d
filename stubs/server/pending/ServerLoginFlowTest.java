// Pending: move to src/test/java/com/sylavex/topline/utils/ once HttpConnectionUtils, HttpExcueWorkUtils and ContextApplicationLike are in the build (it does not compile before).
package com.sylavex.topline.utils;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.beans.TishiExecuteBaseBean;
import com.sylavex.topline.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.topline.update.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The login and token flow of the app's HTTP helpers against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ServerLoginFlowTest {
    private final AtomicReference<String> reply = new AtomicReference<>();
    private int status;

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.row("pubUser", "id", "1001").put("password", "Abc12345");
        Constants.loginSucess = false;
        ContextApplicationLike.token = "";
    }

    private void loginExcute(String account, String password) {
        HashMap<String, String> p = new HashMap<>();
        p.put("account", account);
        p.put("password", AesUtils.encrypt(password));
        p.put("sbhm", "test-device");
        p.put("pubUserType", "1");
        reply.set(null);
        HttpConnectionUtils.loginExcute(ExecuteConstants.EXECUTE_PASSWORD, p, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                status = -1;
                reply.set(String.valueOf(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                status = response.code();
                reply.set(response.body().string());
            }
        });
        assertTrue(TestSupport.waitUntil(() -> reply.get() != null, 10000));
    }

    @Test
    public void passwordLoginGivesTokenThatLaterCallsCarry() {
        loginExcute("13800000001", "Abc12345");
        assertEquals(200, status);
        ExecuteLoginBean bean = ParseJsonUtils.parseByGson(reply.get(), ExecuteLoginBean.class);
        assertEquals("1001", bean.getUser_info().getId());
        // stored the way the login screen stores it
        ContextApplicationLike.token = bean.getToken_type() + " " + bean.getAccess_token();
        SpUtils.putString("token", ContextApplicationLike.token);
        SpUtils.putLong("token_date", System.currentTimeMillis());
        SpUtils.putInt("expires_in", bean.getExpires_in());
        Constants.loginSucess = true;

        HashMap<String, String> p = new HashMap<>();
        p.put("oldpassword", "Abc12345");
        p.put("newpassword", "Xyz12345");
        AtomicReference<Object> result = new AtomicReference<>();
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.MODIFY_PASSWORD_BYOLD, p, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean b) {
                result.set(b);
            }

            @Override
            public void onFail(Error error) {
                result.set(error.errorMessage);
            }
        }, ExecuteBaseBean.class);
        assertTrue(TestSupport.waitUntil(() -> result.get() != null, 10000));
        assertTrue(String.valueOf(result.get()), result.get() instanceof ExecuteBaseBean);
        assertEquals(ContextApplicationLike.token,
                ((java.util.Map<?, ?>) TestSupport.lastRequest(ExecuteConstants.MODIFY_PASSWORD_BYOLD).get("headers")).get("Authorization"));

        loginExcute("13800000001", "Xyz12345");
        assertEquals(200, status);
    }

    @Test
    public void wrongPasswordIsRefusedWithTheMessageTheScreenShows() {
        loginExcute("13800000001", "Wrong123");
        assertEquals(400, status);
        assertEquals("用户名或密码错误", ParseJsonUtils.parseByGson(reply.get(), TishiExecuteBaseBean.class).getData());
    }
}
