/*
 * Follows the app from SplashActivity through each activity it starts and asserts that the last
 * one reached is MainActivity. Each hop runs the main looper, taps the guide's start button when
 * needed and builds the next started intent as a real activity. print and texts dump the visible
 * text when the launch.print property is set.
 */
package com.sylavex.topline;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.activitys.SplashActivity;
import com.sylavex.topline.activitys.WelcomeGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/**
 * Starts the app as the launcher does (Application, then SplashActivity) against the stand-in
 * backend and follows the screens it opens until it settles. With -Dlaunch.print=true it prints
 * each screen and the text it shows (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherLandsOnMainActivity() {
        TestSupport.startServer();
        Activity shown = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(shown);
        // Allows at most five hops. The loop stops earlier when no activity is started or
        // MainActivity is reached.
        for (int hops = 0; hops < 5; hops++) {
            // The condition is always false, so this just runs the main looper for the full 1.5 s,
            // letting server replies and posted work happen.
            TestSupport.waitUntil(() -> false, 1500);
            if (shown instanceof WelcomeGuideActivity) {
                // first run: the guide page waits for its start button
                shown.findViewById(R.id.tv_start).performClick();
            }
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            try {
                // Builds the activity named by the intent, passing the intent so the new screen
                // receives its extras.
                shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            print(shown);
            if (shown instanceof MainActivity) {
                break;
            }
        }
        // If five hops pass without reaching MainActivity, this fails and names the class where
        // the app stopped.
        assertEquals(MainActivity.class, shown.getClass());
    }

    private static void print(Activity activity) {
        if (!Boolean.getBoolean("launch.print")) {
            return;
        }
        StringBuilder sb = new StringBuilder("== " + activity.getClass().getName() + "\n");
        texts(activity.getWindow().getDecorView(), sb);
        System.out.println(sb);
    }

    private static void texts(View v, StringBuilder sb) {
        // Hidden or gone views are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextViews with non-empty text are printed, and subclasses such as buttons count as
        // TextViews.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append("   ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
