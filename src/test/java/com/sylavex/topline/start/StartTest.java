/*
 * Drives the start screens by following the intents each one starts, rather than by touch, and
 * checks the stored flags and server requests along the way. Each test begins logged out through
 * StartFlow.loggedOut in setUp. The first test goes through splash, guide, splash again and then
 * the main screen. The second stores credentials and expects the splash to log in with them on its
 * own.
 */
package com.sylavex.topline.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.activitys.SplashActivity;
import com.sylavex.topline.activitys.WelcomeGuideActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.mvp.news.fragment.NewsFragment;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** First run → guide → main screen on the news tab; a stored login logs in again at start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        StartFlow.loggedOut();
    }

    @Test
    public void firstRunGoesThroughGuideToNewsTab() {
        // loggedOut stored true, so overriding it with false is what makes this a first run and
        // sends the splash to the guide.
        SpUtils.putBoolean("first_open_app", false);
        StartFlow.open(SplashActivity.class, new Intent());
        Intent guide = StartFlow.started(WelcomeGuideActivity.class);
        assertNotNull("guide on first run", guide);

        WelcomeGuideActivity g = StartFlow.open(WelcomeGuideActivity.class, guide);
        // The guide's start control must both store first_open_app as true and start the splash
        // again. The next two assertions check each of these.
        g.findViewById(R.id.tv_start).performClick();
        assertTrue(SpUtils.getBoolean("first_open_app", false));
        Intent splash = StartFlow.started(SplashActivity.class);
        assertNotNull(splash);

        StartFlow.open(SplashActivity.class, splash);
        // The main-screen intent is looked for only after the upgrade request has arrived, waiting
        // up to 15000 ms for it, because that request comes before the move to the main screen.
        assertNotNull("update notice asked", TestSupport.waitForRequest("/upgrade/upgradeRemind/getUpgradeRemind", 15000));
        Intent main = StartFlow.started(MainActivity.class);
        assertNotNull("main screen after the guide", main);

        MainActivity m = StartFlow.open(MainActivity.class, main);
        assertTrue(Constants.ISMAINACTICITY);
        // The bottom navigation must select the news item, and the fragment under tag "tab0" must
        // be a NewsFragment.
        assertEquals(R.id.navigation_news, ((BottomNavigationView) m.findViewById(R.id.nav_view)).getSelectedItemId());
        assertEquals(NewsFragment.class, m.getSupportFragmentManager().findFragmentByTag("tab0").getClass());
    }

    @Test
    public void storedLoginLogsInAtStart() {
        // dlType "0", together with the stored user name and password, is what the password-token
        // request asserted below is expected to follow from.
        SpUtils.putString("dlType", "0");
        AESSPUtils.saveString(Constants.USER_NEWS_USER, "13800000001");
        AESSPUtils.saveString(Constants.USER_NEWS_PASSWORD, "Abc12345");
        StartFlow.open(SplashActivity.class, new Intent());
        assertNotNull(TestSupport.waitForRequest("/auth/pub/token/password", 15000));
        assertNotNull(StartFlow.started(MainActivity.class));
        assertTrue(Constants.loginSucess);
        // The token is stored with the "bearer " prefix, and the user id 1001 comes from the
        // server's reply, read back through the application's stored user info.
        assertTrue(SpUtils.getString("token", "").startsWith("bearer "));
        assertEquals("1001", com.sylavex.topline.Base.ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
    }
}
