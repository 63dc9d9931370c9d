package com.sylavex.topline.news;

import android.view.View;

import com.sylavex.topline.TestSupport;

import java.util.function.BooleanSupplier;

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

    /** True when a TextView under v shows text containing s. */
    static boolean shows(View v, String s) {
        return TestSupport.holds(v, s);
    }
}
