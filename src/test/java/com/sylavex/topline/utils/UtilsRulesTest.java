package com.sylavex.topline.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Rules the screens rest on: date text for pickers and limits, input checks, and the request error path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsRulesTest {

    @Test
    public void datesFormatCompareAndAddDays() {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.FEBRUARY, 28, 9, 5, 0);
        assertEquals("2024-02-28 09:05", DateUtil.getTime(c.getTime(), "yyyy-MM-dd HH:mm"));
        assertEquals("2024-03-01", DateUtil.dateStrToStr("yyyyMMdd", "yyyy-MM-dd", "20240301"));
        // start must be earlier than end; unparsable text never passes
        assertTrue(Utils.comparDateStr("2024-02-28 09:05", "2024-02-28 09:06", "yyyy-MM-dd HH:mm"));
        assertFalse(Utils.comparDateStr("2024-02-28 09:06", "2024-02-28 09:05", "yyyy-MM-dd HH:mm"));
        assertFalse(Utils.comparDateStr("", "2024-02-28 09:05", "yyyy-MM-dd HH:mm"));
        // detention end date: start plus the typed days, in the start's own format
        assertEquals("2024-03-14", Utils.getDateStr("2024-02-28", 15));
        assertEquals("2024-03-14 09:05", Utils.getDateStr("2024-02-28 09:05", 15));
        assertEquals("十二", Utils.toChinese("12"));
    }

    @Test
    public void inputChecks() {
        assertTrue(Utils.isPhone(null, "13800000001"));
        assertFalse(Utils.isPhone(null, "1380000000"));
        assertFalse(Utils.isPhone(null, ""));
        assertTrue(Utils.isContainChinese("abc留言"));
        assertFalse(Utils.isContainChinese("asdf1234"));
    }

    @Test
    public void unreachableServerEndsInOnFailure() throws Exception {
        ContextApplicationLike.mContext = RuntimeEnvironment.getApplication();
        int port = TestSupport.closedPort();
        AtomicReference<String> result = new AtomicReference<>();
        HttpConnectionUtils.post("http://127.0.0.1:" + port + "/x", new HashMap<>(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                result.set("fail");
            }

            @Override
            public void onResponse(Call call, Response response) {
                result.set("response");
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals("fail", result.get());
    }
}
