package com.sylavex.topline.cases;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.sylavex.topline.mvp.caseMain.correlativeCase.CaseDevelopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 17: a related case shows its progress from trial to enforcement. */
@RunWith(RobolectricTestRunner.class)
public class CaseDevelopTest {

    @Test
    public void relatedCaseShowsItsProgress() {
        CaseFlow.officer("u1");
        CaseDevelopActivity a = Robolectric.buildActivity(CaseDevelopActivity.class, new Intent().putExtra("ajbs", "B2023009")).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(root, "(2023)城执50号")));
        assertTrue(CaseFlow.shows(root, "(2022)城民初9号"));
    }
}
