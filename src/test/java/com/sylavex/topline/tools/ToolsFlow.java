package com.sylavex.topline.tools;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylavex.topline.TestSupport;

import java.util.function.BooleanSupplier;

/** Helpers for the tools tests: waiting on the stand-in server and reading what screens show. */
final class ToolsFlow {
    private ToolsFlow() {
    }

    /**
     * Clicks as a user would: ButterKnife's @OnClick ignores clicks until its main-looper post
     * re-enables them (a static flag; the post is dropped when a test ends), so clear it, click,
     * then run what the click posted.
     */
    static void click(View v) {
        TestSupport.enableClicks();
        v.performClick();
        TestSupport.idle();
    }

    static boolean until(BooleanSupplier c) {
        return TestSupport.waitUntil(c, 8000);
    }

    /** True when a TextView under v (v itself included) shows text containing s. */
    static boolean shows(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) {
            return true;
        }
        if (v instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) v;
            android.widget.Adapter a = av.getAdapter();
            for (int i = 0; a != null && i < a.getCount(); i++) {
                if (shows(a.getView(i, null, (ViewGroup) v), s)) {
                    return true;
                }
            }
            return false;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clicks the first list row showing s (through the list's item click listener). The app's
     * list adapters drop a click within 800 ms of the clock's start (AbsBaseAdapter), which a
     * device's clock is far past; Robolectric's starts near 0, so let a second pass first.
     */
    static boolean clickRow(ListView lv, String s) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ListAdapter a = lv.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            if (shows(a.getView(i, null, lv), s)) {
                lv.performItemClick(a.getView(i, null, lv), i, a.getItemId(i));
                return true;
            }
        }
        return false;
    }

    /** The officer's workbench tab (MainFragment), hosted as the main screen hosts its tabs; returns its view. */
    static View workbench() {
        com.sylavex.topline.mvp.mainFragment.MainFragment f = new com.sylavex.topline.mvp.mainFragment.MainFragment();
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> c =
                org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        c.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        c.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f.getView();
    }

    /** The next activity the app started, if of class c (else null). */
    static Intent started(Class<?> c) {
        return TestSupport.nextStarted(c);
    }
}
