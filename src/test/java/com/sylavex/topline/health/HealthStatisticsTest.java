/*
 * Covers a unit's health statistics. The officer fills the first step for unit 100, sees the one
 * court below it in the second step and urges it, then reaches a third step that shows both units
 * summed, exports that sum as a CSV and opens the dashboard tree. A second test checks that
 * resubmitting the basic-level form updates the stored record instead of inserting another. Both
 * run against the stub database and wait on the stub server's recorded requests.
 */
package com.sylavex.topline.health;

import static com.sylavex.topline.TestSupport.shows;
import static com.sylavex.topline.TestSupport.started;
import static com.sylavex.topline.TestSupport.until;
import static com.sylavex.topline.health.HealthFlow.click;
import static com.sylavex.topline.health.HealthFlow.start;
import static com.sylavex.topline.health.HealthFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.health.HealthManagementActivity;
import com.sylavex.topline.mvp.health.HealthReportBasicLevelActivity;
import com.sylavex.topline.mvp.health.HealthReportReportFisrtStepActivity;
import com.sylavex.topline.mvp.health.HealthReportReportSecondNextStepActivity;
import com.sylavex.topline.mvp.health.HealthReportReportThreeStepActivity;
import com.sylavex.topline.mvp.health.HealthSelectActivity;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.PathHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import stub.server.Db;
import stub.server.Res;

/** Unit health statistics, summed, exported; the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class HealthStatisticsTest {

    @Test
    public void unitStatisticsAreSummedExportedAndShownOnTheDashboard() throws Exception {
        HealthFlow.officer("wangzx");
        // the court below reported today
        Db.insert("health_statistics", Res.of("ssfy", "110", "tbfgs", "8", "xcqzbl", "1", "xcysbl", "0", "xczybl", "0",
                "jrxzqz", "1", "jrxzys", "0", "jrxzzy", "0", "remark", " ", "createdTime", Db.now()));

        HealthFlow.workbench().findViewById(R.id.iv_health).performClick();
        HealthSelectActivity select = start(HealthSelectActivity.class, started(HealthSelectActivity.class));
        // The select screen requests the statistics info as it opens.
        assertNotNull(TestSupport.waitForRequest(Constants.GET_STATISCS_INFO, 15000));
        click(select, R.id.iv_health_report);
        HealthReportReportFisrtStepActivity first = start(HealthReportReportFisrtStepActivity.class,
                started(select, HealthReportReportFisrtStepActivity.class));
        // ids and values are parallel arrays: the value at each index goes into the field at the
        // same index.
        int[] ids = {R.id.et_tbfgrs, R.id.et_xcqzbl, R.id.et_xcysbl, R.id.et_xczybl, R.id.et_jrxzqz, R.id.et_jrxzys, R.id.et_jrxzzy};
        String[] values = {"20", "2", "1", "3", "1", "1", "0"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) first.findViewById(ids[i])).setText(values[i]);
        }
        click(first, R.id.tv_commit);
        Intent second = started(first, HealthReportReportSecondNextStepActivity.class);
        assertNotNull(second);
        // The first step stored the unit's own record under ssfy 100 with the entered 20.
        Map<String, Object> mine = Db.find("health_statistics", "ssfy", "100");
        assertEquals("20", mine.get("tbfgs"));

        HealthReportReportSecondNextStepActivity courts = start(HealthReportReportSecondNextStepActivity.class, second);
        RecyclerView rv = courts.findViewById(R.id.rv_court);
        // Only the seeded court with ssfy 110 is listed, and it shows as filled because its record
        // was inserted above.
        assertTrue(until(() -> rv.getAdapter().getItemCount() == 1));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertTrue(shows(rv, "市中级人民法院"));
        assertTrue(shows(rv, "已填写"));
        click(courts, R.id.tv_urge);
        assertNotNull(TestSupport.waitForRequest(Constants.EXPEDITE, 15000));
        click(courts, R.id.tv_commit);

        HealthReportReportThreeStepActivity three = start(HealthReportReportThreeStepActivity.class,
                started(courts, HealthReportReportThreeStepActivity.class));
        // The third step adds both records field by field: 20 + 8 = 28 in the first field, 2 + 1 =
        // 3 in the second, and 1 + 1 = 2 in the fifth.
        assertTrue(until(() -> "28".equals(text(three, R.id.et_tbfgrs))));
        assertEquals("3", text(three, R.id.et_xcqzbl));
        assertEquals("2", text(three, R.id.et_jrxzqz));
        click(three, R.id.tv_export);
        assertNotNull(TestSupport.waitForRequest(Constants.FG_HEALTH_INFO_EXPORT, 15000));
        // The export is named after unit 100 and today's date as yyyyMMdd, and it is polled for
        // because the file is written after the request.
        File file = new File(PathHolder.FILE_DOWNLOAD_HEALTH, "health_statistics_100_"
                + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".csv");
        assertTrue(until(file::isFile));
        String table = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The total row holds the same sums in field order, 28, 3, 1, 3, 2, 1, 0; the table is the
        // failure message, so a mismatch shows its contents.
        assertTrue(table, table.contains("合计,28,3,1,3,2,1,0"));

        // The select screen from the start of the test is still alive and opens the dashboard.
        click(select, R.id.iv_health_statistics);
        HealthManagementActivity board = start(HealthManagementActivity.class, started(select, HealthManagementActivity.class));
        assertTrue(until(() -> "全国".equals(text(board, R.id.tv_court_name))));
        // The dashboard's totals, 3 and 2, match the summed xcqzbl and jrxzqz.
        assertTrue(until(() -> "3".equals(text(board, R.id.tv_ljqz))));
        assertEquals("2", text(board, R.id.tv_jrxz));
        RecyclerView tree = board.findViewById(R.id.rv_my_health);
        assertTrue(until(() -> tree.getAdapter().getItemCount() == 1));
        tree.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tree.layout(0, 0, 1080, 1920);
        assertTrue(shows(tree, "省高级人民法院"));
        // Tapping the root row expands it and adds one child row.
        tree.getChildAt(0).findViewById(R.id.llParent).performClick();
        assertTrue(until(() -> tree.getAdapter().getItemCount() == 2));
    }

    @Test
    public void aBasicLevelReportChangedAfterSubmitUpdatesTheSameRecord() {
        HealthFlow.officer("wangzx");
        // Opened with an empty intent, the basic-level form loads its data itself, which shows up
        // as the statistics request below.
        HealthReportBasicLevelActivity form = start(HealthReportBasicLevelActivity.class, new Intent());
        assertNotNull(TestSupport.waitForRequest(Constants.GET_STATISCS_INFO, 15000));
        int[] ids = {R.id.et_tbfgrs, R.id.et_xcqzbl, R.id.et_xcysbl, R.id.et_xczybl, R.id.et_jrxzqz, R.id.et_jrxzys, R.id.et_jrxzzy};
        for (int id : ids) {
            ((EditText) form.findViewById(id)).setText("1");
        }
        click(form, R.id.tv_commit);
        // The first commit inserts the record for unit 100.
        assertTrue(until(() -> Db.find("health_statistics", "ssfy", "100") != null));
        // the screen learns the stored record's id
        assertTrue(until(() -> Boolean.TRUE.equals(TestSupport.field(form, "isMod"))));
        ((EditText) form.findViewById(R.id.et_tbfgrs)).setText("21");
        click(form, R.id.tv_commit);
        // The second commit changes tbfgs to 21 in place, so unit 100 still has only one record.
        assertTrue(until(() -> "21".equals(Db.find("health_statistics", "ssfy", "100").get("tbfgs"))));
        assertEquals(1, Db.where("health_statistics", "ssfy", "100").size());
    }
}
