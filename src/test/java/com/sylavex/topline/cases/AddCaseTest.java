package com.sylavex.topline.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.mainFragment.addcase.AddCaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stub.server.Db;

/** Job 16: a manual case is added and then belongs to the officer's cases. */
@RunWith(RobolectricTestRunner.class)
public class AddCaseTest {

    @Test
    public void manualCaseIsAddedAndListed() {
        CaseFlow.officer("u1");
        AddCaseActivity a = Robolectric.buildActivity(AddCaseActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_number)).setText("9");
        a.findViewById(R.id.tv_save).performClick();
        assertTrue(CaseFlow.until(() -> !Db.where("cm_case", "manual", "1").isEmpty()));
        Map<String, Object> c = Db.where("cm_case", "manual", "1").get(0);
        assertTrue(String.valueOf(c.get("ah")).contains("9"));
        assertEquals("u1", c.get("shijichengbanrenbiaoshi"));
        assertTrue(CaseFlow.until(a::isFinishing));
        assertTrue(TestSupport.lastParams("/work/addcase/existsAnhao").get("anhao").contains("9"));
    }
}
