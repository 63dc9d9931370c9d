package com.sylavex.topline.cases;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sylavex.topline.mvp.mainFragment.overdueCase.OverdueCaseUnitListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 21: overdue cases are counted per court of the officer's jurisdiction. */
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
}
