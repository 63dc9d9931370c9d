/*
 * Drives the case tab from its fragment through to a case's detail. The first page lists only the
 * signed-in officer's cases, requested with that officer's id. The second page shows the court
 * tree: the test expands the branch, checks each court's count, and opens one court's case list.
 * Back on the first page, it opens a case and then its related-cases tile, which hands on the
 * detail bean. Screens are rebuilt from the intents they start, and the tall screen qualifier
 * keeps every row laid out so text searches can find it.
 */
package com.sylavex.topline.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.CaseActivity;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.mvp.caseMain.correlativeCase.CorrelativeCaseActivity;
import com.sylavex.topline.mvp.caseNewFragment.CaseNewFragment;
import com.sylavex.topline.mvp.mainFragment.jurisdictioncase.list.JurisdictionCaseListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The case tab lists the officer's cases and the court tree with its counts; a case opens with its detail and links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")   // the whole list and tree on one screen
public class CaseListTest {

    @Test
    public void myCasesAreaTreeAndCaseDetail() {
        CaseFlow.officer("u1");
        CaseNewFragment f = new CaseNewFragment();
        // The fragment is hosted in an activity so it has a view before its content loads.
        TestSupport.host(f);
        View v = f.getView();
        // 本院案件: the officer's own cases only
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(v, "(2024)省01执100号") && CaseFlow.shows(v, "(2024)省01执恢5号")));
        // This case number belongs to another officer, so it must not appear on the officer's own
        // page.
        assertFalse(CaseFlow.shows(v, "(2024)省01执102号"));   // 李法官's
        // The list request is filtered by the officer's id.
        assertEquals("u1", TestSupport.lastParams("/cm/api/getCaseList").get("renyuanbiaoshi"));

        // 辖区案件: the court tree under the officer's court, each with its case count
        ViewPager pager = v.findViewById(R.id.viewpager_case);
        // Page 1 is the jurisdiction view; the looper is run so its loading starts.
        pager.setCurrentItem(1);
        TestSupport.idle();
        // The total of 5 is the sum of the two courts below, 2 plus 3.
        assertTrue(CaseFlow.until(() -> "共：5件".equals(((TextView) v.findViewById(R.id.tv_case_num)).getText().toString())));
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(v, "市中级人民法院")));
        // The expand control sits in the same row as the court name, so it is reached through the
        // name's parent.
        TextView branch = CaseFlow.find(v, "市中级人民法院");
        ((View) branch.getParent()).findViewById(R.id.ivNode).performClick();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(v, "开发区人民法院")));
        TextView court = CaseFlow.find(v, "开发区人民法院");
        // In these rows, ivCheck is a TextView that shows the court's case count.
        assertEquals("2件", ((TextView) ((View) court.getParent()).findViewById(R.id.ivCheck)).getText().toString());
        assertEquals("3件", ((TextView) ((View) CaseFlow.find(v, "城区人民法院").getParent()).findViewById(R.id.ivCheck)).getText().toString());
        // Tapping a court opens its case list with the court code passed as the extra "court".
        court.performClick();
        Intent courtList = TestSupport.started(JurisdictionCaseListActivity.class);
        assertEquals("112", courtList.getStringExtra("court"));
        JurisdictionCaseListActivity j = Robolectric.buildActivity(JurisdictionCaseListActivity.class, courtList).setup().get();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(j.getWindow().getDecorView(), "(2024)省01执102号")));

        // back on 本院案件, a case opens with its detail and its tiles
        pager.setCurrentItem(0);
        // Switching pages can lay the rows out again, so the row is looked up fresh after the wait
        // rather than held from before.
        assertTrue(CaseFlow.until(() -> CaseFlow.find(v, "(2024)省01执100号") != null));   // the page may be laid out again
        TextView row = CaseFlow.find(v, "(2024)省01执100号");
        // The text view sits two levels below the RecyclerView; findContainingViewHolder returns
        // the whole item view, and that view's click opens the case.
        RecyclerView list = (RecyclerView) row.getParent().getParent();
        list.findContainingViewHolder(row).itemView.performClick();
        Intent open = TestSupport.started(CaseActivity.class);
        assertEquals("A2024001", open.getStringExtra("ajbs"));
        CaseActivity c = Robolectric.buildActivity(CaseActivity.class, open).setup().get();
        View cv = c.getWindow().getDecorView();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(cv, "(2024)省01执100号")));
        assertTrue(TestSupport.clickText(cv, t -> "关联案件".equals(t.getText().toString())));
        // The related-cases tile passes the loaded CaseDetailBean, so its ajbs matches the case
        // that was opened.
        assertEquals("A2024001", ((CaseDetailBean) TestSupport.started(CorrelativeCaseActivity.class)
                .getParcelableExtra("caseBean")).ajbs);
    }
}
