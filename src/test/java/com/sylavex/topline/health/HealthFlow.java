/*
 * Shared helpers for the health tests: they fake the local hour by replacing the JVM default time
 * zone, log an officer in, host the main fragment in a bare activity, start activities, and click
 * or read views. The zone is global state, so a test that moves it must call restoreZone, which
 * puts back the zone read when this class was loaded.
 */
package com.sylavex.topline.health;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sylavex.topline.TestSupport;

import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.TimeZone;

final class HealthFlow {
    private HealthFlow() {
    }

    /** Reports close at 16:00 local time: keeps the local time before noon. */
    static final TimeZone ZONE = TimeZone.getDefault();

    static void morning() {
        at(9);
    }

    /** Sets the local hour by moving the default time zone. */
    static void at(int hour) {
        // Only the hour is shifted, so minutes stay those of UTC; wanting 9 at 22:xx UTC gives
        // -13, wrapped to GMT+11, and wanting 17 at 01:xx UTC gives 16, wrapped to GMT-8, which is
        // 17:xx on the day before.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = hour - utcHour;
        if (offset < -12) {
            offset += 24;
        }
        if (offset > 14) {
            offset -= 24;
        }
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
    }

    static void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    static void officer(String account) {
        TestSupport.officerLogin(account, "Abc12345");
    }

    static android.view.View workbench() {
        com.sylavex.topline.mvp.mainFragment.MainFragment f = new com.sylavex.topline.mvp.mainFragment.MainFragment();
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> c =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        // The AppCompat theme must be set before setup creates the activity, and commitNow
        // attaches the fragment at once so getView is non-null on return.
        c.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        c.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f.getView();
    }

    static <T extends Activity> T start(Class<T> cls, Intent i) {
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.until(() -> true);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
