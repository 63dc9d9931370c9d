package com.sylavex.topline.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/** Rules the screens rest on: date text for pickers and limits, and input checks. */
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
}
