/*
 * Follows the path from a case page to its related cases, opens one of them, and then opens that
 * case's progress from trial to enforcement. Each next screen is rebuilt from the intent the
 * previous one started, because Robolectric does not launch it. Along the way the test opens a
 * detail screen, destroys it before its reply arrives, and lets that reply land. It then opens the
 * detail again and requires it to load normally.
 */
package com.sylavex.topline.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.CaseActivity;
import com.sylavex.topline.mvp.caseMain.correlativeCase.CaseDevelopActivity;
import com.sylavex.topline.mvp.caseMain.correlativeCase.CorrelativeCaseActivity;
import com.sylavex.topline.mvp.caseMain.correlativeCase.CorrelativeCaseDetailActivity;
import com.sylavex.topline.mvp.caseNewFragment.CaseShanghaiPageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From the case page, the related cases of its parties by kind, one's detail and its progress from trial to enforcement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")   // all of the case page's tiles on one screen
public class CaseDevelopTest {

    @Test
    public void relatedCaseShowsItsProgress() {
        CaseFlow.officer("u1");
        TestSupport.enableClicks();
        CaseActivity c = Robolectric.buildActivity(CaseActivity.class, new Intent().putExtra("ajbs", "A2024001")).setup().get();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(c.getWindow().getDecorView(), "(2024)省01执100号")));
        // The related-cases tile is found by its label; with the tall screen from the qualifier,
        // every tile is laid out.
        assertTrue(TestSupport.clickText(c.getWindow().getDecorView(), t -> "关联案件".equals(t.getText().toString())));

        // TestSupport.started returns the intent the tap started, and the new screen is built from
        // it.
        CorrelativeCaseActivity r = Robolectric.buildActivity(CorrelativeCaseActivity.class, TestSupport.started(CorrelativeCaseActivity.class)).setup().get();
        View root = r.getWindow().getDecorView();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(root, "终本案件(1)")));
        // The first pager page is reached through the adapter's fragment, so the rows of the first
        // kind of related case can be searched.
        View zhongben = ((CaseShanghaiPageAdapter) ((ViewPager) r.findViewById(R.id.viewpager_correlative_case)).getAdapter()).getItem(0).getView();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(zhongben, "李四贸易有限公司")));
        zhongben.findViewById(R.id.tv_detail).performClick();

        Intent d = TestSupport.started(CorrelativeCaseDetailActivity.class);
        // The detail is opened for the related case's own ajbs, not the ajbs of the case page it
        // came from.
        assertEquals("B2023009", d.getStringExtra("ajbs"));
        // Requests are cleared so the wait below matches only the request from the screen that is
        // about to be destroyed.
        TestSupport.clearRequests();
        // Stopping after create and then destroying closes the screen while its detail request is
        // still in flight.
        Robolectric.buildActivity(CorrelativeCaseDetailActivity.class, d).create().destroy();   // left before the detail answers
        TestSupport.waitForRequest("/cm/correlativeCase/getCasesDetail", 15000);
        // A condition that is never true simply waits the full second, giving the late reply time
        // to reach the destroyed screen.
        TestSupport.waitUntil(() -> false, 1000);   // the answer reaches the closed screen
        // A new screen built from the same intent must still load, which shows the late reply did
        // not leave it broken.
        CorrelativeCaseDetailActivity detail = Robolectric.buildActivity(CorrelativeCaseDetailActivity.class, d).setup().get();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(detail.getWindow().getDecorView(), "(2023)城执50号")));
        TestSupport.enableClicks();
        detail.findViewById(R.id.tv_case_develop).performClick();

        CaseDevelopActivity a = Robolectric.buildActivity(CaseDevelopActivity.class, TestSupport.started(CaseDevelopActivity.class)).setup().get();
        View dev = a.getWindow().getDecorView();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(dev, "(2023)城执50号")));
        // The progress lists the enforcement case and the earlier trial case together.
        assertTrue(CaseFlow.shows(dev, "(2022)城民初9号"));
    }
}
