/*
 * Marks steps of case A2024001's enforcement standard and traces one with a photo. The first test
 * reads the case page's bean and rules fields and builds the standard screen's intent from them.
 * It clicks a step's check icon, then rebuilds the screen to see that the step stays done. It then
 * follows the 留痕 link to the marks screen and feeds it a photo result. The second test stores a
 * mark first and checks that the marks list fills when the screen opens.
 */
package com.sylavex.topline.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.sylavex.topline.R;

import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.CaseActivity;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.RuleBean;
import com.sylavex.topline.mvp.standard.StandTakeMainActivity;
import com.sylavex.topline.mvp.standard.takeMarks.StandardMarksActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Map;

import stub.server.Db;

/** A step of the case's enforcement standard is marked done and stays done; a traced step keeps a photo. */
@RunWith(RobolectricTestRunner.class)
public class StandardStepTest {

    @Test
    public void stepIsMarkedDoneAndTracedWithAPhoto() throws Exception {
        CaseFlow.officer("u1");
        // CaseActivity's "执行规范" branch starts the screen, but this version's tile list leaves that tile out
        // (case_activity_layout_hide_zxgf): the intent is built as that branch builds it, from the case page's
        // detail and the rules of the case's stage that getIntelligentPush answered it
        CaseActivity c = Robolectric.buildActivity(CaseActivity.class, new Intent().putExtra("ajbs", "A2024001")).setup().get();
        // Waiting until the private rules field is non-null lets the test read it and bean through
        // reflection after the page has loaded them.
        assertTrue(CaseFlow.until(() -> TestSupport.field(c, "rules") != null));
        CaseDetailBean bean = (CaseDetailBean) TestSupport.field(c, "bean");
        @SuppressWarnings("unchecked")
        ArrayList<RuleBean> rules = (ArrayList<RuleBean>) TestSupport.field(c, "rules");
        assertEquals(1, rules.size());
        // The extras use the keys the case page's branch uses: rules, the stage name as title,
        // ajbs, and the whole detail bean as case.
        Intent i = new Intent().putExtra("rules", rules).putExtra("title", bean.ajjzjd_mingcheng)
                .putExtra("ajbs", bean.ajbs).putExtra("case", bean);

        StandTakeMainActivity a = Robolectric.buildActivity(StandTakeMainActivity.class, i).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(root, "网络查控被执行人财产")));
        assertTrue(CaseFlow.shows(root, "财产调查"));
        ImageView check = checkOf((View) CaseFlow.find(root, "网络查控被执行人财产").getParent());
        // An open step's check icon carries a click listener; the click sends updataNode for S301,
        // and the listener is gone once the answer arrives.
        assertTrue(check.hasOnClickListeners());
        check.performClick();
        assertTrue(CaseFlow.until(() -> !check.hasOnClickListeners()));
        assertEquals("S301", TestSupport.lastParams("/standard/api/updataNode").get("specitemid"));
        // A single row shows the click stored the step once.
        assertEquals(1, Db.where("cm_standard_done", "ajbs", "A2024001", "specitemid", "S301").size());

        // opened again, the step comes back done and can't be clicked
        StandTakeMainActivity again = Robolectric.buildActivity(StandTakeMainActivity.class, i).setup().get();
        View root2 = again.getWindow().getDecorView();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(root2, "网络查控被执行人财产")));
        // The rebuilt screen reads the done state back: the finished step has no listener, while
        // 核实不动产登记信息 still has one.
        assertFalse(checkOf((View) CaseFlow.find(root2, "网络查控被执行人财产").getParent()).hasOnClickListeners());
        assertTrue(checkOf((View) CaseFlow.find(root2, "核实不动产登记信息").getParent()).hasOnClickListeners());

        // a step to be traced (留痕) takes a photo from the gallery as its evidence
        TestSupport.obs();
        assertTrue(TestSupport.clickText(root2, t -> "留痕".equals(t.getText().toString())));
        Intent marks = TestSupport.started(StandardMarksActivity.class);
        // The key is specitemmid, with a doubled m, the same key the second test passes to the
        // marks screen.
        assertEquals("S302", marks.getStringExtra("specitemmid"));
        StandardMarksActivity m = Robolectric.buildActivity(StandardMarksActivity.class, marks).setup().get();
        // The result is delivered under request code 4, with a file Uri of the photo TestSupport
        // writes.
        TestSupport.result(m, 4, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(TestSupport.photo("mark.jpg"))));
        assertTrue(CaseFlow.until(() -> !Db.where("cm_take_marks", "ajbs", "A2024001", "specitemmid", "S302").isEmpty()));
        assertTrue(String.valueOf(Db.where("cm_take_marks", "ajbs", "A2024001").get(0).get("files")).endsWith(".jpg"));
        // the step's marks are read back as one record and listed
        assertTrue(CaseFlow.until(() -> ((ListView) m.findViewById(R.id.list_take_marks)).getCount() > 0));
    }

    @Test
    public void tracedStepListsItsStoredMarksWhenOpened() {
        CaseFlow.officer("u1");
        // The mark is stored before the screen opens, so the list can fill only by reading it
        // back.
        Db.insert("cm_take_marks", Map.of("ajbs", "A2024001", "specitemmid", "S302", "pk", "M1", "files", "marks/m1.jpg"));
        // Only ajbs and ah are set; the marks screen is opened directly with this bean and the
        // step id, without the case page.
        CaseDetailBean bean = new CaseDetailBean();
        bean.ajbs = "A2024001";
        bean.ah = "(2024)省01执100号";
        StandardMarksActivity m = Robolectric.buildActivity(StandardMarksActivity.class,
                new Intent().putExtra("case", bean).putExtra("specitemmid", "S302")).setup().get();
        assertTrue(CaseFlow.until(() -> ((ListView) m.findViewById(R.id.list_take_marks)).getCount() > 0));
    }

    /**
     * Returns the first ImageView child of a step row, which the tests treat as its check icon. A
     * row that is not a ViewGroup fails the cast, and a row without an ImageView fails the test.
     */
    private static ImageView checkOf(View row) {
        ViewGroup g = (ViewGroup) row;
        for (int k = 0; k < g.getChildCount(); k++) {
            if (g.getChildAt(k) instanceof ImageView) {
                return (ImageView) g.getChildAt(k);
            }
        }
        throw new AssertionError("no check icon in the row");
    }
}
