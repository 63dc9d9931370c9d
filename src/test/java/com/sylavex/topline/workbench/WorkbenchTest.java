/*
 * Drives the workbench fragment through its counts, tiles, a measure recorded for a chosen case,
 * and the closing of that case. Counters, banner and switch-controlled tiles are awaited first on
 * the hosted fragment. Then the case picker, measure screen and fragment are chained by hand: each
 * screen is built from the intent its caller started, and each result is handed back with
 * receiveResult from the innermost screen outward. The stored wb_judge_record row,
 * MainReportService's static ajbs and the fragment's labels confirm the measure. A close click
 * must then update that row and reset the case label.
 */
package com.sylavex.topline.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.CaseNumberSearchActivity;
import com.sylavex.topline.activitys.ExecutiveMeasureActivity;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.mvp.mainFragment.MainFragment;
import com.sylavex.topline.mvp.mainFragment.caseWaring.WarningMainActivity;
import com.sylavex.topline.mvp.mainFragment.overdueCase.OverdueCaseUnitListActivity;
import com.sylavex.topline.mvp.mainFragment.telephoneDirectory.TeleDicActivity;
import com.sylavex.topline.mvp.mainFragment.todotask.TodoTaskActivity;
import com.sylavex.topline.mvp.mainService.MainReportService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The workbench's counts, running log and tiles. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {

    @Test
    public void countsRunningLogAndTiles() throws Exception {
        WorkFlow.officer("wangzx", "Abc12345");
        // These fields are static, so values left by another test in the same process are cleared
        // before the fragment is made.
        MainFragment.caseBean = null;
        MainFragment.incidentType = null;
        MainFragment f = new MainFragment();
        AppCompatActivity a = WorkFlow.host(f);
        View v = f.getView();
        // Counts fill in only after the fragment's requests answer, so the first read polls; the
        // next assertion assumes the waiting count is filled by then.
        assertTrue(WorkFlow.until(() -> "3".equals(WorkFlow.text(v, R.id.overdue_case_number))));
        assertEquals("3", WorkFlow.text(v, R.id.wating_the_case_number));
        // The message label and its count share this parent, so searching only inside it ties the
        // 1 to the message row rather than to any other count on the screen.
        View msgs = (View) v.findViewById(R.id.term_unuplodefile_number11).getParent();
        assertTrue(WorkFlow.shows(msgs, "当事人留言") && WorkFlow.shows(msgs, "1"));
        assertTrue(WorkFlow.until(() -> "推荐：执行悬赏公告".equals(WorkFlow.text(v, R.id.tv_main_banner))));
        assertTrue(WorkFlow.until(() -> "4".equals(WorkFlow.text(v, R.id.message_number))));
        assertTrue(WorkFlow.until(() -> WorkFlow.shows(v, "财产调查")));
        // the court's function switches
        assertTrue(WorkFlow.until(() -> v.findViewById(R.id.ll_assist).getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_peixun).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_grid).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.ll_yuqing).getVisibility());

        TestSupport.enableClicks();
        v.findViewById(R.id.ib_case_select).performClick();
        // The picker is started for a result and must carry isToMeasue true; picking a row then
        // starts the measure screen for a result, as checked below.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertTrue(pick.intent.getBooleanExtra("isToMeasue", false));
        CaseNumberSearchActivity s = Robolectric.buildActivity(CaseNumberSearchActivity.class, pick.intent).setup().get();
        assertTrue(WorkFlow.until(() -> WorkFlow.shows(s.getWindow().getDecorView(), "(2024)省01执100号")));
        TextView row = TestSupport.find(s.getWindow().getDecorView(), "(2024)省01执100号");
        ListView list = (ListView) TestSupport.field(s, "list");
        // getChildAt counts only the rows on screen, so the adapter position is shifted by the
        // first visible position; for example, position 3 with row 1 first visible clicks child 2.
        int pos = list.getPositionForView(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the list's double-tap guard
        list.performItemClick(list.getChildAt(pos - list.getFirstVisiblePosition()), pos, 0);
        ShadowActivity.IntentForResult measure = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(ExecutiveMeasureActivity.class.getName(), measure.intent.getComponent().getClassName());
        CaseBean chosen = measure.intent.getParcelableExtra("caseBean");
        assertEquals("A2024001", chosen.ajbs);
        // 19 measures in 7 steps, recorded ones marked
        ExecutiveMeasureActivity m = Robolectric.buildActivity(ExecutiveMeasureActivity.class, measure.intent).setup().get();
        View steps = m.findViewById(R.id.process_view);
        assertTrue(WorkFlow.until(() -> WorkFlow.shows(steps, "终本约谈")));
        assertEquals("A2024001", TestSupport.lastParams("/app/api/muasuresShowlist").get("ajbs"));
        // Each of the 7 children of process_view is one step of the measures.
        assertEquals(7, ((ViewGroup) steps).getChildCount());
        assertEquals(Color.WHITE, TestSupport.find(steps, t -> "财产调查".equals(t.getText().toString())).getCurrentTextColor());
        TextView seal = TestSupport.find(steps, t -> "查封".equals(t.getText().toString()));
        assertEquals(Color.DKGRAY, seal.getCurrentTextColor());
        // Clicking a measure here ends the measure screen at once with RESULT_OK, with no further
        // step.
        seal.performClick();
        assertTrue(m.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
        // Activities built separately do not get each other's results delivered, so results are
        // passed back by hand, measure screen to picker, then picker to host. The host's fragment
        // then shows the chosen case and measure.
        shadowOf(s).receiveResult(measure.intent, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        assertTrue(s.isFinishing());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        // The summary text joins the case number and the measure name with a space.
        assertTrue(WorkFlow.until(() -> WorkFlow.text(v, R.id.textView).contains("(2024)省01执100号 查封")));
        assertEquals("A2024001", TestSupport.row("wb_judge_record", "measurename", "查封").get("ajbs"));
        // The seal measure is stored with measuretype 9 in the row found by its name.
        assertEquals("9", TestSupport.row("wb_judge_record", "measurename", "查封").get("measuretype"));
        assertEquals("A2024001", MainReportService.ajbs);
        assertEquals("查封", WorkFlow.text(v, R.id.tv_take_measure));
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_case_close).getVisibility());

        v.findViewById(R.id.tv_case_close).performClick();
        // After the close click the record's type becomes 1; String.valueOf lets the comparison
        // work whatever type the row stores.
        assertTrue(WorkFlow.until(() -> "1".equals(String.valueOf(
                TestSupport.row("wb_judge_record", "measurename", "查封").get("type")))));
        assertTrue(WorkFlow.until(() -> "请选择案件".equals(WorkFlow.text(v, R.id.tv_case))));   // once the answer is back

        v.findViewById(R.id.ll_overdue_thecase).performClick();
        Intent opened = WorkFlow.started(OverdueCaseUnitListActivity.class);
        assertNotNull(opened);
        // Both extras are joined so one assertion checks the pair; a missing extra would show as
        // -1, for example -1|1.
        assertEquals("2|1", opened.getIntExtra("jdcq", -1) + "|" + opened.getIntExtra("qacq", -1));
        v.findViewById(R.id.ll_early_warning).performClick();
        // The early-warning tile must pass jdyj 1.
        assertEquals(1, WorkFlow.started(WarningMainActivity.class).getIntExtra("jdyj", -1));
        v.findViewById(R.id.ll_todo_thecase).performClick();
        assertNotNull(WorkFlow.started(TodoTaskActivity.class));
        v.findViewById(R.id.lv_tel_dic).performClick();
        assertNotNull(WorkFlow.started(TeleDicActivity.class));
        a.finish();
    }
}
