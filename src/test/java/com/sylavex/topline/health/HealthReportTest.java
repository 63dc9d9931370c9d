/*
 * Exercises an officer's daily health report against the stub database: submitting today's report,
 * seeing it on the record calendar, reloading the list, editing it, refusing a second report on
 * the same day, leaving the editor, and blocking submission after the 16:00 cutoff. Most tests
 * first set the local hour through HealthFlow, so the zone is restored after each test; todays and
 * fill are shared between tests.
 */
package com.sylavex.topline.health;

import static com.sylavex.topline.TestSupport.started;
import static com.sylavex.topline.TestSupport.until;
import static com.sylavex.topline.health.HealthFlow.click;
import static com.sylavex.topline.health.HealthFlow.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.MyHealthRecordActivity;
import com.sylavex.topline.mvp.health.HealthReportActivity;
import com.sylavex.topline.mvp.health.HealthReportContentActivity;
import com.sylavex.topline.mvp.health.HealthSelectActivity;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.view.calendarview.weiget.CalendarView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import stub.server.Db;

/** The daily health report, calendar and edit. */
@RunWith(RobolectricTestRunner.class)
public class HealthReportTest {

    @After
    public void zone() {
        // Puts back the default zone that morning or at replaced, so later tests see the real
        // local time.
        HealthFlow.restoreZone();
    }

    /**
     * Finds user u1's report for today by matching the exhDatetime prefix against today's date,
     * formatted in the current default zone, which the test may have moved; returns the first
     * match, or null when there is none.
     */
    static Map<String, Object> todays() {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (Map<String, Object> r : Db.where("health_report", "userId", "u1")) {
            if (String.valueOf(r.get("exhDatetime")).startsWith(day)) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void dailyReportIsSubmittedShownOnTheCalendarAndEdited() {
        // Nine o'clock local time is before the 16:00 cutoff that
        // noReportIsSentAfterFourInTheAfternoon checks.
        HealthFlow.morning();
        HealthFlow.officer("wangzx");
        HealthFlow.workbench().findViewById(R.id.iv_health).performClick();
        HealthSelectActivity select = start(HealthSelectActivity.class, started(HealthSelectActivity.class));
        click(select, R.id.iv_health_record);
        HealthReportActivity list = start(HealthReportActivity.class, started(select, HealthReportActivity.class));
        RecyclerView rv = list.findViewById(R.id.rv_my_health);
        // today's empty row and the two seeded
        assertTrue(until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 3));
        // The list is measured and laid out by hand so that its rows exist as child views; before
        // a layout pass, getChildAt(0) finds no row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        TextView status = rv.getChildAt(0).findViewById(R.id.tv_status);
        assertEquals("开始填写", status.getText().toString());
        status.performClick();
        Intent open = started(list, HealthReportContentActivity.class);
        // An empty id opens the form for a new report.
        assertEquals("", open.getStringExtra("id"));

        HealthReportContentActivity form = start(HealthReportContentActivity.class, open);
        for (int id : new int[]{R.id.rb_sfqz_n, R.id.rb_jrjk_y, R.id.rb_sfjc_n, R.id.rb_szxq_n}) {
            click(form, id);
        }
        click(form, R.id.tv_put);
        assertTrue(until(() -> form.findViewById(R.id.ll_ok).getVisibility() == View.VISIBLE));
        Map<String, Object> row = todays();
        assertNotNull(row);
        assertEquals("0", row.get("healthStatus"));
        assertEquals("N", row.get("isQueren"));

        click(form, R.id.tv_my_health);
        MyHealthRecordActivity record = start(MyHealthRecordActivity.class, started(form, MyHealthRecordActivity.class));
        CalendarView calendar = record.findViewById(R.id.calendar);
        // The calendar keys days without zero padding, in the same form as the seeded day
        // 2020.2.3.
        String today = new SimpleDateFormat("yyyy.M.d").format(new Date());
        assertTrue(until(() -> calendar.getMultiDate() != null && calendar.getMultiDate().contains(today)));
        assertTrue(calendar.getMultiDate().contains("2020.2.3"));

        // the list reloads
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, null);
        // The layout is redone on each poll because the reload rebinds the rows, and the first
        // row's new text only appears after a fresh layout.
        assertTrue(until(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            return "填写成功".contentEquals(((TextView) rv.getChildAt(0).findViewById(R.id.tv_status)).getText());
        }));
        // Still three rows: the submitted report takes the place of today's empty row.
        assertEquals(3, rv.getAdapter().getItemCount());
        TextView done = rv.getChildAt(0).findViewById(R.id.tv_status);
        done.performClick();
        Intent reopen = started(list, HealthReportContentActivity.class);
        // Opening a filled row passes the stored record's id, so the form edits that record
        // instead of adding one.
        assertEquals(String.valueOf(row.get("id")), reopen.getStringExtra("id"));
        HealthReportContentActivity edit = start(HealthReportContentActivity.class, reopen);
        // Waits until the form has loaded the stored answers before changing them.
        assertTrue(until(() -> ((RadioButton) edit.findViewById(R.id.rb_jrjk_y)).isChecked()));
        click(edit, R.id.rb_jrjk_n);
        click(edit, R.id.rb_szxq_y);
        ((EditText) edit.findViewById(R.id.et_content)).setText("咳嗽");
        click(edit, R.id.tv_put);
        assertTrue(until(() -> "咳嗽".equals(todays().get("content"))));
        assertEquals("1", todays().get("healthStatus"));
        // The edit was sent as an update carrying the same id as the first submission.
        assertEquals(row.get("id"), TestSupport.lastParams(Constants.UPDATE_HEALTH_CONTENT).get("id"));
    }

    @Test
    public void aSecondReportOnTheSameDayIsRefused() {
        HealthFlow.morning();
        HealthFlow.officer("wangzx");
        HealthReportContentActivity first = fill();
        assertTrue(until(() -> first.findViewById(R.id.ll_ok).getVisibility() == View.VISIBLE));
        // Clearing the request log means the wait below can only be met by the second submission.
        TestSupport.clearRequests();
        HealthReportContentActivity second = fill();
        assertNotNull(TestSupport.waitForRequest(Constants.ADD_HEALTH_CONTENT, 15000));
        // The condition never holds, so this waits the full 1500 ms for the server's reply to
        // reach the form.
        TestSupport.waitUntil(() -> false, 1500);
        assertEquals(View.GONE, second.findViewById(R.id.ll_ok).getVisibility());
        int count = 0;
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (Map<String, Object> r : Db.where("health_report", "userId", "u1")) {
            count += String.valueOf(r.get("exhDatetime")).startsWith(day) ? 1 : 0;
        }
        // Exactly one report exists for today: the one from the first submission.
        assertEquals(1, count);
    }

    @Test
    public void backArrowLeavesAReportBeingEdited() {
        HealthFlow.morning();
        HealthFlow.officer("wangzx");
        HealthReportContentActivity edit = start(HealthReportContentActivity.class, new Intent().putExtra("id", "hr2"));
        click(edit, R.id.back);
        assertTrue(edit.isFinishing());
    }

    private static HealthReportContentActivity fill() {
        // Opens a new-report form, gives the same four answers as the first test and submits; the
        // caller checks the outcome.
        HealthReportContentActivity form = start(HealthReportContentActivity.class, new Intent().putExtra("id", ""));
        for (int id : new int[]{R.id.rb_sfqz_n, R.id.rb_jrjk_y, R.id.rb_sfjc_n, R.id.rb_szxq_n}) {
            click(form, id);
        }
        click(form, R.id.tv_put);
        return form;
    }

    @Test
    public void noReportIsSentAfterFourInTheAfternoon() {
        // 17:00 local time is past the 16:00 cutoff.
        HealthFlow.at(17);
        HealthFlow.officer("wangzx");
        fill();
        TestSupport.waitUntil(() -> false, 1000);
        // The form refuses locally: no add request reaches the server, and a toast gives the
        // reason.
        assertNull(TestSupport.lastRequest(Constants.ADD_HEALTH_CONTENT));
        assertEquals("已经超过修改时间", ShadowToast.getTextOfLatestToast());
    }
}
