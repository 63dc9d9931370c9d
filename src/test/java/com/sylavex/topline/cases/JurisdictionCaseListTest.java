/*
 * Drives the jurisdiction case list for court 112. The activity is built from an intent holding
 * the court code and name, and the test waits for one of its cases to render. It then checks the
 * list request's court parameter and which case numbers appear and which do not.
 */
package com.sylavex.topline.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.mainFragment.jurisdictioncase.list.JurisdictionCaseListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A court picked in the area tree lists the cases of that court and the courts under it. */
@RunWith(RobolectricTestRunner.class)
public class JurisdictionCaseListTest {

    @Test
    public void courtListsItsCases() {
        CaseFlow.officer("u1");
        Intent i = new Intent().putExtra("court", "112").putExtra("courtName", "开发区人民法院");
        JurisdictionCaseListActivity a = Robolectric.buildActivity(JurisdictionCaseListActivity.class, i).setup().get();
        View root = a.getWindow().getDecorView();
        // Waiting for a rendered case number first means the request has been answered before its
        // parameters and the other rows are checked.
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(root, "(2024)省01执恢5号")));
        assertEquals("112", TestSupport.lastParams("/work/jurisdictioncase/getJurisdictionCaseList").get("court"));
        assertTrue(CaseFlow.shows(root, "(2024)省01执102号"));
        assertFalse(CaseFlow.shows(root, "(2024)省01执100号"));
    }
}
