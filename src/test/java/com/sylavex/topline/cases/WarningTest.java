/*
 * Covers the warning screen for two officers. The first test hosts the workbench fragment and
 * waits for its count. It opens the warning screen from the tile, then checks the stage and
 * measure pages and the case a row opens. The second builds the screen with fixed counts to check
 * labels and page order. The third logs in u3 and checks that only that court's stage warning
 * shows and the measure page is empty.
 */
package com.sylavex.topline.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.CaseActivity;
import com.sylavex.topline.adapters.FragmentAdapter;
import com.sylavex.topline.mvp.mainFragment.MainFragment;
import com.sylavex.topline.mvp.mainFragment.caseWaring.WarningMainActivity;
import com.sylavex.topline.mvp.mainFragment.caseWaring.takeMeasure.TakeMeasureWaringFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

/** The workbench's warning tile lists the stage and measure warnings of the officer's court; a warning opens its case. */
@RunWith(RobolectricTestRunner.class)
public class WarningTest {

    @Test
    public void tileListsTheCourtsWarnings() {
        CaseFlow.officer("u1");
        // The static caseBean and incidentType are cleared so values left by an earlier test do
        // not reach this fragment.
        MainFragment.caseBean = null;
        MainFragment.incidentType = null;
        MainFragment f = new MainFragment();
        TestSupport.host(f);
        View v = f.getView();
        // The count in overdue_case_number is awaited before the tile is clicked, so the
        // fragment's data has arrived when the intent is built.
        assertTrue(CaseFlow.until(() -> "3".equals(((TextView) v.findViewById(R.id.overdue_case_number)).getText().toString())));
        v.findViewById(R.id.ll_early_warning).performClick();
        Intent i = TestSupport.started(WarningMainActivity.class);
        // A default of -1 makes a missing jdyj extra fail the check instead of reading as zero.
        assertEquals(1, i.getIntExtra("jdyj", -1));   // the court's one stage warning

        WarningMainActivity a = Robolectric.buildActivity(WarningMainActivity.class, i).setup().get();
        FragmentAdapter pages = (FragmentAdapter) ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter();
        // Page 0 is the measure page and page 1 the stage page, the same order the second test
        // asserts.
        View measure = pages.getItem(0).getView();
        View stage = pages.getItem(1).getView();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(stage, "(2024)省01执100号") && CaseFlow.shows(measure, "(2024)省01执101号")));
        assertFalse(CaseFlow.shows(stage, "(2024)城执8号"));   // 城区人民法院's
        // unit_code 100 is u1's court, sent with the stage warning request.
        assertEquals("100", TestSupport.lastParams("/work/caseWaring/getStageWaring").get("unit_code"));

        TextView row = CaseFlow.find(stage, "(2024)省01执100号");
        ListView list = stage.findViewById(R.id.list);
        int pos = list.getPositionForView(row);
        // the list ignores a tap on row 0 within 800 ms of clock start (double-tap guard)
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.performItemClick(list.getChildAt(pos - list.getFirstVisiblePosition()), pos, 0);
        assertEquals("A2024001", TestSupport.started(CaseActivity.class).getStringExtra("ajbs"));
    }

    @Test
    public void countsAndTitlesNameTheirOwnPages() {
        CaseFlow.officer("u1");
        // jdyj and qayj are given directly, so each count must land in its own view: 1 in tv_jdyj
        // and 2 in tv_qayj.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WarningMainActivity.class)
                .putExtra("jdyj", 1).putExtra("qayj", 2);
        WarningMainActivity a = Robolectric.buildActivity(WarningMainActivity.class, i).setup().get();
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_jdyj)).getText().toString());
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_qayj)).getText().toString());
        FragmentAdapter pages = (FragmentAdapter) ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter();
        assertTrue(pages.getItem(0) instanceof TakeMeasureWaringFragment);
        assertEquals("执行措施届满预警", pages.getPageTitle(0).toString());
        assertEquals("阶段超期预警", pages.getPageTitle(1).toString());
    }

    @Test
    public void anotherCourtSeesOnlyItsOwn() {
        CaseFlow.officer("u3");
        // Built without extras, the screen still loads both pages for u3's court.
        WarningMainActivity a = Robolectric.buildActivity(WarningMainActivity.class).setup().get();
        View stage = ((FragmentAdapter) ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter()).getItem(1).getView();
        View measure = ((FragmentAdapter) ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter()).getItem(0).getView();
        // 暂无预警 is what the measure page shows when it has nothing for this court.
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(stage, "(2024)城执8号") && CaseFlow.shows(measure, "暂无预警")));
        assertFalse(CaseFlow.shows(stage, "(2024)省01执100号"));
    }
}
