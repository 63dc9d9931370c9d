/*
 * Checks that ContextApplicationLike.loadProperties fills the Constants and ExecuteConstants
 * addresses from the iexe.properties asset, and that Constants.initHost rebuilds the derived
 * addresses when HOST changes. The test reads the same asset into its own Properties to get the
 * expected values. It then uses reflection to collect every public static String field that begins
 * with HOST + "/", leaving out the fields that hold a host of their own. After pointing HOST at a
 * local address, it requires each collected field to follow the new host. Constants is static and
 * shared with later tests, so the finally block loads the configured hosts again.
 */
package com.sylavex.topline.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.ExecuteConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/** Addresses follow iexe.properties and initHost(). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConstantsHostTest {

    @Test
    public void loadPropertiesBuildsAddressesFromTheConfiguredHosts() throws Exception {
        // The asset is read here on its own, so the expected values come from the same file the
        // app loads rather than from hard-coded hosts.
        Properties p = new Properties();
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("iexe.properties")) {
            p.load(in);
        }
        ContextApplicationLike.loadProperties(RuntimeEnvironment.getApplication());

        String host = p.getProperty("host");
        assertEquals(host, Constants.HOST);
        assertEquals(host + "/user/login/login", Constants.LOGIN_USER);
        assertEquals(host + "/" + p.getProperty("host_oos") + "/", Constants.HTTPIMAGEURL);
        // The port is stored as text in the file, while PORT is an int, so the expected value is
        // parsed before comparing.
        assertEquals(Integer.parseInt(p.getProperty("ftp_port")), Constants.PORT);
        // These two addresses come from keys other than host, so the filter below never collects
        // them.
        assertEquals(p.getProperty("hosts_gis") + "/auth/oauth/token", ExecuteConstants.EXECUTE_LOGIN);
        assertEquals(p.getProperty("host_remind") + "upgrade/upgradeRemind/getUpgradeRemind", ExecuteConstants.UPDATE_REMIND);

        // The meeting address is built from HOST_HUIYIXIANG rather than HOST, which is why it is
        // on the exclusion list.
        assertEquals(Constants.HOST_HUIYIXIANG + "/appointment/", Constants.WX_MEETING_URL);

        // other hosts are read themselves; HOST_DWON set on download
        List<String> ownHosts = Arrays.asList("HOST", "HOST_HUIYIXIANG", "HOST_RDDB", "HOST_PHOTO", "WEB_HOST",
                "VIDEO_PATH", "WX_MEETING_URL", "HOST_DWON");
        List<Field> addresses = new ArrayList<>();
        for (Field f : Constants.class.getFields()) {
            // Passing null as the target reads the field's static value.
            Object v = f.get(null);
            if (Modifier.isStatic(f.getModifiers()) && !ownHosts.contains(f.getName()) && v instanceof String
                    && ((String) v).startsWith(host + "/")) {
                addresses.add(f);
            }
        }
        // This lower bound stops a filter that matches nothing from letting the loop below pass
        // without checking anything.
        assertTrue(addresses.size() > 300);
        String newHost = "http://127.0.0.1:18099";
        // HOST is assigned before setOOSUrl and initHost run, so both build their addresses from
        // the new value.
        Constants.HOST = newHost;
        Constants.setOOSUrl();
        Constants.initHost();
        try {
            for (Field f : addresses) {
                // The message names the field and its value, so a failure shows which address did
                // not follow the new host.
                assertTrue(f.getName() + " = " + f.get(null), ((String) f.get(null)).startsWith(newHost + "/"));
            }
        } finally {
            // later tests use the configured hosts
            ContextApplicationLike.loadProperties(RuntimeEnvironment.getApplication());
        }
    }
}
