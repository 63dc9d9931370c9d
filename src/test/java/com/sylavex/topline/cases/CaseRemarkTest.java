package com.sylavex.topline.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.remark.add.AddCaseRemarkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.Db;

/** Job 19: a remark written on a case is saved for that case. */
@RunWith(RobolectricTestRunner.class)
public class CaseRemarkTest {

    @Test
    public void remarkIsSaved() {
        CaseFlow.officer("u1");
        Intent i = new Intent().putExtra("ajbs", "A2024001").putExtra("caseBeanAh", "(2024)省01执100号");
        AddCaseRemarkActivity a = Robolectric.buildActivity(AddCaseRemarkActivity.class, i).setup().get();
        ((EditText) a.findViewById(R.id.et_content)).setText("被执行人下周到庭");
        a.findViewById(R.id.tv_save).performClick();
        assertTrue(CaseFlow.until(() -> Db.where("cm_remark", "ajbs", "A2024001").size() == 2));
        assertEquals("被执行人下周到庭", Db.where("cm_remark", "ajbs", "A2024001").get(1).get("caseComment"));
        assertEquals("王执行", Db.where("cm_remark", "ajbs", "A2024001").get(1).get("judge"));
    }
}
