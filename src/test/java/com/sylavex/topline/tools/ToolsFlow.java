/*
 * Shared helpers for the tools tests: clicks that get past click guards, waiting, finding text in
 * view trees, clicking list rows and hosting the workbench fragment. shows recurses through
 * TextViews, adapter-backed lists and plain view groups. clickRow relies on shows to pick a row.
 * started reads the intent the last action launched.
 */
package com.sylavex.topline.tools;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.mainFragment.MainFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

final class ToolsFlow {
    private ToolsFlow() {
    }

    /** Clicks past ButterKnife's debounce flag, then runs what the click posted. */
    static void click(View v) {
        // ButterKnife's debounce flag must be cleared first, or a second click in the same test is
        // ignored; idle then runs whatever the click posted to the main looper.
        TestSupport.enableClicks();
        v.performClick();
        TestSupport.idle();
    }

    /**
     * Polls c for at most 8000 ms and returns whether it ever held.
     */
    static boolean until(BooleanSupplier c) {
        return TestSupport.waitUntil(c, 8000);
    }

    /**
     * Searches v and its descendants for text containing s.
     */
    static boolean shows(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) {
            return true;
        }
        // For an adapter view, every item is built fresh from the adapter, so rows scrolled off
        // screen still count; a null adapter means false.
        if (v instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) v;
            Adapter a = av.getAdapter();
            for (int i = 0; a != null && i < a.getCount(); i++) {
                if (shows(a.getView(i, null, (ViewGroup) v), s)) {
                    return true;
                }
            }
            // An adapter view returns here, so its own laid-out children are not searched again.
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

    /** Clicks the first row showing s, past AbsBaseAdapter's 800 ms guard from clock start. */
    static boolean clickRow(ListView lv, String s) {
        // Moves the clock a second forward so AbsBaseAdapter's 800 ms guard has passed before the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListAdapter a = lv.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            if (shows(a.getView(i, null, lv), s)) {
                // Clicks with a freshly built view for row i, its position and its adapter id.
                lv.performItemClick(a.getView(i, null, lv), i, a.getItemId(i));
                return true;
            }
        }
        // False when the adapter is null or no row contains s.
        return false;
    }

    /**
     * Hosts a new MainFragment in a bare AppCompatActivity and returns its view.
     */
    static View workbench() {
        MainFragment f = new MainFragment();
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, since AppCompat views need an AppCompat theme when
        // inflated.
        c.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        // commitNow makes the fragment's view exist before it is returned.
        c.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f.getView();
    }

    /**
     * Returns the next started intent for class c, read through TestSupport.
     */
    static Intent started(Class<?> c) {
        return TestSupport.nextStarted(c);
    }
}
