/*
 * Drives one grid-assist feedback through the screens the app would show, using rows seeded in the
 * stub Db. Each Intent that a screen fires is read back through CmdFlow.started and used to build
 * the next Activity, so the extras the app really passes are what gets tested. The first batch is
 * reviewed twice, once with a newflag extra and once without, and its row must keep the latest
 * remark. A second batch is then reviewed from the all-assists screen and rated in a star popup.
 */
package com.sylavex.topline.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.R;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.GridAssistActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.GridAssistDetailsActivity;
import com.sylavex.topline.mvp.command.myassist.grid.details.AllGridAssistDetailsActivity;
import com.sylavex.topline.mvp.command.myassist.grid.details.feedabckDetail.GridAssistFeedbackDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import stub.server.Db;
import stub.server.Res;

/** Grid feedback reviewed, then a later one rated. */
@RunWith(RobolectricTestRunner.class)
public class GridFeedbackTest {

    /**
     * Searches the view tree depth-first and returns the first view of the given type whose text
     * or hint contains s, or null when none matches.
     */
    static <T extends TextView> T find(View v, Class<T> type, String s) {
        if (type.isInstance(v) && (((TextView) v).getText().toString().contains(s) || String.valueOf(((TextView) v).getHint()).contains(s))) {
            return type.cast(v);
        }
        // A view that is not a ViewGroup ends the loop at once, because the instanceof test fails
        // before any cast; children are visited in index order, so an earlier match wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type, s);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /**
     * Seeds one unreviewed feedback (state "1") for assist ga1 with a single content entry; the
     * batch is appended to a fixed time prefix, so batch "2" is stamped one day after batch "1".
     */
    static void feedback(String id, String batch, String text) {
        Db.insert("cmd_feedback", Res.of("id", id, "requestId", "ga1", "batchNumber", batch, "state", "1", "itype", "2",
                "fksj", "2024-03-0" + batch + " 10:00:00", "feedBackSubs", Collections.singletonList(Res.of("ikey", "content", "ivalue", text))));
    }

    /** Picks 属实 with a remark and submits. */
    static void review(GridAssistFeedbackDetailsActivity f, String text, String remark) {
        // The remark box is found by its hint and the radio and button by their labels; find
        // returns null for a missing view, so a changed label fails here with a
        // NullPointerException rather than an assertion.
        View root = f.getWindow().getDecorView();
        // Checking the shown text first confirms that the open screen belongs to the expected
        // batch before anything is submitted.
        assertTrue(CmdFlow.shows(root, "反馈信息:" + text));
        find(root, EditText.class, "请输入审查内容").setText(remark);
        find(root, RadioButton.class, "属实").setChecked(true);
        find(root, Button.class, "提交").performClick();
    }

    @Test
    public void feedbackIsReviewedAndRated() {
        CmdFlow.officer("u1", "100");
        // The assist starts as fed back (state "1", zt 已反馈), with both the newFlag and the newflag
        // keys set to "0".
        Db.insert("cmd_grid_assist", Res.of("id", "ga1", "anjianbiaoshi", "A2024001", "anhao", "(2024)省01执100号", "ah", "(2024)省01执100号",
                "beizhixingren", "李四", "type", "2", "state", "1", "sffk", "1", "zt", "已反馈", "newFlag", "0", "newflag", "0"));
        feedback("fk1", "1", "被执行人住城区五路");
        BeExcuteBean party = new BeExcuteBean();
        party.anjianbiaoshi = "A2024001";
        party.mingcheng = "李四";
        CaseDetailBean cd = new CaseDetailBean();
        cd.ah = "(2024)省01执100号";
        cd.ajbs = "A2024001";
        Intent in = new Intent().putExtra("bean", party).putExtra("mCaseDetailBean", cd);

        // as BeExcuterListActivity starts it
        GridAssistActivity list = Robolectric.buildActivity(GridAssistActivity.class, in).setup().get();
        ListView rows = list.findViewById(R.id.lv_grid_assist);
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(rows, "已反馈")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // AbsBaseAdapter's 800 ms guard
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // The detail screen is built from the Intent that the row click fired, not from one
        // written here.
        GridAssistDetailsActivity d = Robolectric.buildActivity(GridAssistDetailsActivity.class,
                CmdFlow.started(GridAssistDetailsActivity.class)).setup().get();
        ListView batches = d.findViewById(R.id.lv_feedback_grid_assist);
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(batches, "未审查")));
        batches.performItemClick(batches.getChildAt(0), 0, 0);
        Intent fi = CmdFlow.started(GridAssistFeedbackDetailsActivity.class);
        // newflag must arrive as "0" from the batch list; the second review below removes it to
        // cover callers that pass none.
        assertEquals("0", fi.getStringExtra("newflag"));
        GridAssistFeedbackDetailsActivity f = Robolectric.buildActivity(GridAssistFeedbackDetailsActivity.class, fi).setup().get();
        review(f, "被执行人住城区五路", "已核实住址");
        // A finishing screen marks a successful submit, and state "3" is what the row must hold
        // after review.
        assertTrue(CmdFlow.until(f::isFinishing));
        Map<String, Object> fk1 = Db.byId("cmd_feedback", "fk1");
        assertEquals("3", fk1.get("state"));
        assertEquals("已核实住址", fk1.get("descrip"));
        // the same batch opened for an assist with no newflag (the list adapters then pass none)
        Intent noFlag = new Intent(fi);
        // Copying fi keeps the batch's other extras, so the missing newflag is the only
        // difference.
        noFlag.removeExtra("newflag");
        GridAssistFeedbackDetailsActivity f0 = Robolectric.buildActivity(GridAssistFeedbackDetailsActivity.class, noFlag).setup().get();
        review(f0, "被执行人住城区五路", "住址已复核");
        assertTrue(CmdFlow.until(f0::isFinishing));
        // Reads the map fetched before this review, so the check passes only if that map reflects
        // the second write.
        assertEquals("住址已复核", fk1.get("descrip"));
        // A fresh list built from the same Intent must reload and now show the assist as 已审查.
        GridAssistActivity list2 = Robolectric.buildActivity(GridAssistActivity.class, in).setup().get();
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(list2.findViewById(R.id.lv_grid_assist), "已审查")));
        // putExtras copies d's extras into a new Intent, which reopens the batches of the same
        // assist.
        GridAssistDetailsActivity d2 = Robolectric.buildActivity(GridAssistDetailsActivity.class,
                new Intent().putExtras(d.getIntent())).setup().get();
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(d2.findViewById(R.id.lv_feedback_grid_assist), "已审查")));

        // again, rated from my assists
        feedback("fk2", "2", "被执行人名下有车辆");
        // The assist is set back to fed back, because the first review left it as 已审查 and the new
        // batch is still open.
        Db.update("cmd_grid_assist", "ga1", Res.of("state", "1", "sffk", "1", "zt", "已反馈"));
        AllGridAssistDetailsActivity all = Robolectric.buildActivity(AllGridAssistDetailsActivity.class, new Intent()
                .putExtra("id", "ga1").putExtra("zt", "已反馈").putExtra("newflag", "0").putExtra("assistType", "协助行踪查找")).setup().get();
        ListView allBatches = all.findViewById(R.id.lv_feedback_grid_assist);
        // Both batches must be listed; position 1 is clicked, and the text check in review
        // confirms that it opened fk2.
        assertTrue(CmdFlow.until(() -> allBatches.getCount() == 2));
        allBatches.performItemClick(allBatches.getChildAt(1), 1, 1);
        GridAssistFeedbackDetailsActivity f2 = Robolectric.buildActivity(GridAssistFeedbackDetailsActivity.class,
                CmdFlow.started(GridAssistFeedbackDetailsActivity.class)).setup().get();
        review(f2, "被执行人名下有车辆", "车辆已查控");
        // Submitting from this screen opens the rating popup, read here as the newest PopupWindow
        // that Robolectric recorded.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        RecyclerView stars = pop.getContentView().findViewById(R.id.rcv_star_details);
        // A manual measure and layout make the RecyclerView create its star rows; without a layout
        // pass it has no children for getChildAt.
        stars.measure(0, 0);
        stars.layout(0, 0, 1000, 200);
        stars.getChildAt(3).findViewById(R.id.iv_star).performClick();       // four stars
        pop.getContentView().findViewById(R.id.tv_commit).performClick();
        // The rating and the state are polled together until both show on fk2.
        assertTrue(CmdFlow.until(() -> "4".equals(Db.byId("cmd_feedback", "fk2").get("pingFen"))
                && "3".equals(Db.byId("cmd_feedback", "fk2").get("state"))));
        assertEquals("已审查", Db.byId("cmd_grid_assist", "ga1").get("zt"));
        // fk1 was reviewed but never rated, so it must still have no score.
        assertNull(Db.byId("cmd_feedback", "fk1").get("pingFen"));           // only the rated batch
    }
}
