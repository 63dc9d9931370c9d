package com.sylavex.topline.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.mvp.mainFragment.MainFragment;
import com.sylavex.topline.mvp.mainFragment.overdueCase.OverdueCaseUnitListActivity;
import com.sylavex.topline.mvp.mainService.MainReportService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: the workbench shows the officer's counts, a case and measure chosen start a running-log entry, tiles open screens. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {

    @Test
    public void countsRunningLogAndTiles() {
        WorkFlow.officer("wangzx", "Abc12345");
        MainFragment.caseBean = null;
        MainFragment.incidentType = null;
        MainFragment f = new MainFragment();
        AppCompatActivity a = WorkFlow.host(f);
        View v = f.getView();
        assertTrue(WorkFlow.until(() -> "3".equals(WorkFlow.text(v, R.id.overdue_case_number))));
        assertEquals("7", WorkFlow.text(v, R.id.wating_the_case_number));
        assertTrue(WorkFlow.until(() -> "4".equals(WorkFlow.text(v, R.id.message_number))));
        assertTrue(WorkFlow.until(() -> WorkFlow.shows(v, "财产调查")));   // the seeded log entry

        // the case picker answers with a case and a measure, as CaseNumberSearchActivity does
        Intent picked = new Intent().putExtra("caseBean", new CaseBean("(2024)省01执100号", "A2024001"))
                .putExtra("incidentType", new IncidentType("查封", "5"));
        f.onActivityResult(1101, Activity.RESULT_OK, picked);
        assertTrue(WorkFlow.until(() -> WorkFlow.text(v, R.id.textView).contains("(2024)省01执100号 查封")));
        assertEquals("A2024001", TestSupport.row("wb_judge_record", "measurename", "查封").get("ajbs"));
        assertEquals("A2024001", MainReportService.ajbs);
        assertEquals("查封", WorkFlow.text(v, R.id.tv_take_measure));
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_case_close).getVisibility());

        // closing the entry ends it on the server
        v.findViewById(R.id.tv_case_close).performClick();
        assertTrue(WorkFlow.until(() -> "1".equals(String.valueOf(
                TestSupport.row("wb_judge_record", "measurename", "查封").get("type")))));
        assertTrue(WorkFlow.until(() -> "请选择案件".equals(WorkFlow.text(v, R.id.tv_case))));   // once the answer is back

        // a tile opens its screen with the counts it needs
        v.findViewById(R.id.ll_overdue_thecase).performClick();
        Intent opened = WorkFlow.started(OverdueCaseUnitListActivity.class);
        assertNotNull(opened);
        assertEquals(4, opened.getIntExtra("jdcq", -1));
        a.finish();
    }
}
