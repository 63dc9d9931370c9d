package com.sylavex.topline.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.aessp.AESSPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Encrypted preferences: what is saved reads back, and neither key nor value is kept as plain text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AESSPUtilsTest {

    @Test
    public void savedValuesRoundTripAndAreNotStoredInPlainText() {
        ContextApplicationLike.mContext = RuntimeEnvironment.getApplication();
        AESSPUtils.saveString("cxm", "密码Abc123");
        AESSPUtils.saveBoolean("finger_flg", true);

        assertEquals("密码Abc123", AESSPUtils.getString("cxm", ""));
        assertTrue(AESSPUtils.getBoolean("finger_flg", false));
        assertEquals("none", AESSPUtils.getString("never_saved", "none"));

        SharedPreferences raw = RuntimeEnvironment.getApplication().getSharedPreferences("aes_sp", Context.MODE_PRIVATE);
        assertEquals(2, raw.getAll().size());
        for (String k : raw.getAll().keySet()) {
            assertFalse(k.contains("cxm"));
            assertFalse(String.valueOf(raw.getAll().get(k)).contains("Abc123"));
        }

        AESSPUtils.saveString("cxm", "");
        assertEquals("", AESSPUtils.getString("cxm", "x"));
    }
}
