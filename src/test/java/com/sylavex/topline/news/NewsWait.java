package com.sylavex.topline.news;

import android.content.Intent;
import android.view.View;

import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.MainActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Runs the main looper until cond holds (the app's HTTP answers arrive through it), and finds shown text. */
final class NewsWait {
    private NewsWait() {
    }

    static boolean until(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 300 && !cond.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return cond.getAsBoolean();
    }

    /**
     * The app's main screen (news tab first), once its tab's first answers are in: the news tab
     * rebuilds its channel pages when the location arrives, and a page's answers that arrive while
     * it is rebuilt find it detached (its lists answer within this time on the stand-in).
     */
    static MainActivity main() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TestSupport.waitUntil(() -> false, 1500);
        return m;
    }

    /** True when a TextView under v shows text containing s. */
    static boolean shows(View v, String s) {
        return TestSupport.holds(v, s);
    }
}
