/*
 * Exercises the failure and success paths of HttpWorkUtils through its BeanCallBack. The first
 * test posts to a local port with nothing listening and waits up to ten seconds for either
 * callback. The second starts the stub server and calls GriderInfoModel.getGriderInfo twice: first
 * with an id the server rejects, then with one it answers. Each callback writes into an array
 * captured by the anonymous class, because only effectively final locals can be captured and the
 * array's slot can still change.
 */
package com.sylavex.topline.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.mainFragment.griderInfoMain.griderInfo.GetGriderInfotBean;
import com.sylavex.topline.mvp.mainFragment.griderInfoMain.griderInfo.GriderInfoModel;
import com.sylavex.topline.utils.HttpWorkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/**
 * A request that cannot reach the server ends in BeanCallBack.onFail with Error.NET_FAIL, delivered
 * on the thread that made the request; an answer the server marks as an error ends in onFail with
 * Error.SERVE_FAIL and the server's message, a good one in onSuccess with the parsed bean.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpWorkUtilsErrorTest {

    @Test
    public void unreachableServerEndsInOnFailWithNetFail() throws Exception {
        // The runner's application is a plain Application, not the app's own, so the test sets the
        // static context itself before the first request.
        ContextApplicationLike.mContext = RuntimeEnvironment.getApplication();
        // Nothing listens on this port, so the connection is refused and the request takes the
        // network-failure path.
        int port = TestSupport.closedPort();
        final Error[] failed = new Error[1];
        final Object[] succeeded = new Object[1];
        HttpWorkUtils.getInstance().post("http://127.0.0.1:" + port + "/news/api/getAllParentcourt", new HashMap<>(),
                new BeanCallBack<GetBaseBean>() {
                    @Override
                    public void onSuccess(GetBaseBean bean) {
                        succeeded[0] = bean;
                    }

                    @Override
                    public void onFail(Error error) {
                        failed[0] = error;
                    }
                }, GetBaseBean.class);

        // The wait ends on either callback, so a wrong onSuccess fails at once on the assertion
        // below instead of running out the timeout.
        TestSupport.waitUntil(() -> failed[0] != null || succeeded[0] != null, 10000);
        assertNotNull("no callback", failed[0]);
        assertEquals(Error.NET_FAIL, failed[0].errorCode);
        // A network failure is expected to carry this fixed message, not one taken from a server.
        assertEquals("网络或服务器异常", failed[0].errorMessage);
    }

    @Test
    public void serverErrorEndsInOnFailWithItsMessage() {
        TestSupport.startServer();
        ContextApplicationLike.mContext = RuntimeEnvironment.getApplication();
        // The hosts are loaded from the asset so the model's request address comes from the
        // configured host, not from a value left by an earlier test.
        ContextApplicationLike.loadProperties(RuntimeEnvironment.getApplication());
        // Slot 0 receives the parsed bean on success and slot 1 receives the Error on failure.
        final Object[] got = new Object[2];
        BeanCallBack<GetGriderInfotBean> back = new BeanCallBack<GetGriderInfotBean>() {
            @Override
            public void onSuccess(GetGriderInfotBean bean) {
                got[0] = bean;
            }

            @Override
            public void onFail(Error error) {
                got[1] = error;
            }
        };
        // The stub data has no officer with this id, so the server marks the reply as an error and
        // its message reaches onFail.
        new GriderInfoModel().getGriderInfo("nobody", back);
        TestSupport.until(() -> got[0] != null || got[1] != null);
        assertNull(got[0]);
        assertEquals(Error.SERVE_FAIL, ((Error) got[1]).errorCode);
        assertEquals("没有该网格员", ((Error) got[1]).errorMessage);

        // Slot 1 is cleared so the wait below responds to the second request's callback rather
        // than returning at once on the first one's error.
        got[1] = null;
        new GriderInfoModel().getGriderInfo("g1", back);
        TestSupport.until(() -> got[0] != null || got[1] != null);
        assertNull(got[1]);
        // A good reply arrives as a parsed GetGriderInfotBean, and the officer's name is read from
        // its data.
        assertEquals("李网格", ((GetGriderInfotBean) got[0]).data.getName());
    }
}
