package com.sylavex.topline.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.CaseNumberSearchActivity;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.mvp.mainFragment.addcase.AddCaseActivity;
import com.sylavex.topline.view.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import stub.server.Db;

/** A case is found by number in the case picker; a manual case added there is handed back and then listed. */
@RunWith(RobolectricTestRunner.class)
public class AddCaseTest {

    @Test
    public void caseFoundByNumberAndManualCaseAddedAndListed() {
        CaseFlow.officer("u1");
        TestSupport.enableClicks();
        // as IncidentReportingActivity opens the picker
        Intent start = new Intent().putExtra("isToMeasue", false);
        CaseNumberSearchActivity s = Robolectric.buildActivity(CaseNumberSearchActivity.class, start).setup().get();
        View root = s.getWindow().getDecorView();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(root, "(2024)省01执100号")));
        SearchView search = s.findViewById(R.id.searchView);
        search.setEditText("执101");
        ((View) TestSupport.field(search, "mSearchButton")).performClick();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(root, "(2024)省01执101号") && !CaseFlow.shows(root, "(2024)省01执100号")));

        // not there: the officer adds it by hand
        s.findViewById(R.id.iv_add).performClick();
        ShadowActivity.IntentForResult add = shadowOf(s).getNextStartedActivityForResult();
        AddCaseActivity a = Robolectric.buildActivity(AddCaseActivity.class, add.intent).setup().get();
        ((EditText) a.findViewById(R.id.et_number)).setText("9");
        a.findViewById(R.id.tv_save).performClick();
        assertTrue(CaseFlow.until(a::isFinishing));
        assertTrue(TestSupport.lastParams("/work/addcase/existsAnhao").get("anhao").contains("9"));
        Map<String, Object> c = Db.where("cm_case", "manual", "1").get(0);
        String ah = String.valueOf(c.get("ah"));
        assertTrue(ah.endsWith("执9号"));
        assertEquals("u1", c.get("shijichengbanrenbiaoshi"));

        // the picker hands the new case to its caller
        shadowOf(s).receiveResult(add.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertTrue(s.isFinishing());
        CaseBean picked = shadowOf(s).getResultIntent().getParcelableExtra("caseBean");
        assertEquals(ah, picked.ah);
        assertEquals(c.get("ajbs"), picked.ajbs);

        // opened again, the officer's cases hold it
        CaseNumberSearchActivity again = Robolectric.buildActivity(CaseNumberSearchActivity.class, start).setup().get();
        // its first page comes in before the search, as above, so a late reply can't replace the results
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(again.getWindow().getDecorView(), "省01执")));
        SearchView search2 = again.findViewById(R.id.searchView);
        search2.setEditText("执9号");
        ((View) TestSupport.field(search2, "mSearchButton")).performClick();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(again.getWindow().getDecorView(), ah)));
        assertFalse(Db.where("cm_case", "manual", "1").size() > 1);
    }
}
