package com.sylavex.topline.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.utils.HttpWorkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/**
 * A request that cannot reach the server ends in BeanCallBack.onFail with Error.NET_FAIL, delivered
 * on the thread that made the request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpWorkUtilsErrorTest {

    @Test
    public void unreachableServerEndsInOnFailWithNetFail() throws Exception {
        ContextApplicationLike.mContext = RuntimeEnvironment.getApplication();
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

        TestSupport.waitUntil(() -> failed[0] != null || succeeded[0] != null, 10000);
        assertNotNull("no callback", failed[0]);
        assertEquals(Error.NET_FAIL, failed[0].errorCode);
        assertEquals("网络或服务器异常", failed[0].errorMessage);
    }
}
