package com.sylavex.topline.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.CaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 15: a case opened from the list shows its detail. */
@RunWith(RobolectricTestRunner.class)
public class CaseDetailTest {

    @Test
    public void caseOpensWithItsDetail() {
        CaseFlow.officer("u1");
        Intent i = new Intent().putExtra("ajbs", "A2024001").putExtra("position", 0);
        CaseActivity a = Robolectric.buildActivity(CaseActivity.class, i).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(root, "(2024)省01执100号")));
        assertEquals("A2024001", TestSupport.lastParams("/cm/beExcuter/getCaseDetail").get("ajbs"));
    }
}
