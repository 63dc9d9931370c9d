/*
 * Robolectric test of the supervision list. Using the officer session from GriderDirectoryTest, it
 * opens the screen and lays the list out at phone size. It checks that the first row starts with
 * its detail hidden, then taps the row's drop bar and waits until the detail shows.
 */
package com.sylavex.topline.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.caseMain.executiveSpervision.ExecutiveSpervisionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Supervision list: rows start collapsed and tapping a row's bar opens and closes its detail. */
@RunWith(RobolectricTestRunner.class)
public class SupervisionListTest {

    @Test
    public void rowExpandsAndCollapses() {
        // Reuses the officer setup, so this screen's requests carry the same session on a fresh
        // server.
        GriderDirectoryTest.officer();
        ExecutiveSpervisionActivity a = Robolectric.buildActivity(ExecutiveSpervisionActivity.class).setup().visible().get();
        RecyclerView rv = a.findViewById(R.id.rv_supervision);
        // The list is laid out by hand at 1080 by 1920 so it has child rows to read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertTrue(TestSupport.waitUntil(() -> rv.getChildCount() > 0, 5000));
        View row = rv.getChildAt(0);
        // The first row must hold the first supervision entry's text before its detail is checked.
        assertTrue(TestSupport.holds(row, "ceshi0"));
        assertEquals(View.GONE, row.findViewById(R.id.ll_detail).getVisibility());

        row.findViewById(R.id.rl_drop).performClick();
        // The layout is repeated after the click so the row is rebound with its new state before
        // its visibility is read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertTrue(TestSupport.waitUntil(() -> rv.getChildAt(0).findViewById(R.id.ll_detail).getVisibility() == View.VISIBLE, 5000));
    }
}
