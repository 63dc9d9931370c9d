/*
 * Exercises the overdue screens as officer u1. The court list must show each court with its
 * whole-case count. Tapping a court opens the case screen, whose two pages keep stage-overdue and
 * whole-case-overdue cases apart. The second test carries the intent from the court tap into the
 * case screen, so the court id passes between the two activities.
 */
package com.sylavex.topline.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.OverdueCaseCaseActivity;
import com.sylavex.topline.adapters.FragmentAdapter;
import com.sylavex.topline.mvp.mainFragment.overdueCase.OverdueCaseUnitListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Overdue cases are counted per court of the officer's jurisdiction and listed by kind. */
@RunWith(RobolectricTestRunner.class)
public class OverdueCaseTest {

    @Test
    public void courtsShowTheirOverdueCounts() {
        CaseFlow.officer("u1");
        OverdueCaseUnitListActivity a = Robolectric.buildActivity(OverdueCaseUnitListActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(root, "城区人民法院")));
        assertTrue(CaseFlow.shows(root, "全案超期：1件"));
        assertTrue(CaseFlow.shows(root, "开发区人民法院"));
    }

    @Test
    public void courtShowsStageAndWholeCaseOverdueApart() {
        CaseFlow.officer("u1");
        OverdueCaseUnitListActivity a = Robolectric.buildActivity(OverdueCaseUnitListActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(root, "城区人民法院")));
        TextView court = CaseFlow.find(root, "城区人民法院");
        // The two getParent calls assume the court name sits directly in a row view that is itself
        // a child of the ListView.
        ListView list = (ListView) court.getParent().getParent();
        int pos = list.getPositionForView(court);
        // getChildAt counts only rows on screen, so the child index is the adapter position minus
        // the first visible position; for example, position 3 with row 1 first visible is child 2.
        list.performItemClick(list.getChildAt(pos - list.getFirstVisiblePosition()), pos, 0);
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals("111", i.getStringExtra("companyId"));

        OverdueCaseCaseActivity c = Robolectric.buildActivity(OverdueCaseCaseActivity.class, i).setup().get();
        // Page 0 of the pager holds stage-overdue cases and page 1 whole-case ones, and the
        // assertions below rely on that order.
        FragmentAdapter pages = (FragmentAdapter) ((ViewPager) c.findViewById(R.id.viewpager)).getAdapter();
        View stage = pages.getItem(0).getView();
        View whole = pages.getItem(1).getView();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(stage, "(2024)省01执100号") && CaseFlow.shows(whole, "(2024)城执8号")));
        assertFalse(CaseFlow.shows(stage, "(2024)城执8号"));
        assertFalse(CaseFlow.shows(whole, "(2024)省01执100号"));
        assertFalse(CaseFlow.shows(stage, "(2024)省01执102号"));   // another court's
    }
}
