/*
 * Covers suggestions made from the desk: one saved through ReportActivity and AddReportActivity
 * and then listed under waiting, one saved after the dictionary value of 改进意见 has been changed,
 * and paging of the waiting list. Saved rows are read back from the desk_reports table. The third
 * test seeds 16 waiting suggestions, so a first page of 15 leaves exactly one row for the next
 * page.
 */
package com.sylavex.topline.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.reception.AddReportActivity;
import com.sylavex.topline.mvp.reception.ReportActivity;
import com.sylavex.topline.mvp.reception.fragment.ReplyWaitFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stub.server.Db;

/** From the service desk, a suggestion is saved for the case and listed as waiting for a reply. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Test
    public void suggestionIsSavedAndListed() {
        DeskFlow.signIn("1002", "1");
        FragmentActivity desk = DeskFlow.myCases();
        // The desk's suggestion tile.
        desk.findViewById(R.id.ll_tsjb).performClick();
        Intent open = DeskFlow.started(ReportActivity.class);
        assertNotNull(open);
        ReportActivity list = Robolectric.buildActivity(ReportActivity.class, open).setup().get();
        // The title bar's add button, which has no id, opens AddReportActivity.
        DeskFlow.rightMenu(list);
        Intent addIntent = TestSupport.started(list, AddReportActivity.class);
        assertNotNull(addIntent);
        AddReportActivity add = Robolectric.buildActivity(AddReportActivity.class, addIntent).setup().get();
        // Closes the notice the add screen posts after opening, before the form is filled.
        DeskFlow.cancelNotice();
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) add.findViewById(R.id.et_note_content)).setText("建议公开财产处置进度");
        // The type comes from a wheel that only opens once the types have loaded.
        DeskFlow.pick(add.findViewById(R.id.rv_state_select), "改进意见");
        add.findViewById(R.id.tv_save).performClick();
        // The save is asynchronous, so the test waits for the row to appear.
        assertTrue(DeskFlow.until(() -> !Db.where("desk_reports", "reportDetails", "建议公开财产处置进度").isEmpty()));
        List<Map<String, Object>> saved = Db.where("desk_reports", "reportDetails", "建议公开财产处置进度");
        // The case comes from the desk's selected case and the creator from the signed-in user;
        // the form asked for neither.
        assertEquals("AJ2023001", saved.get(0).get("anjianbiaoshi"));
        assertEquals("1002", saved.get(0).get("creatorId"));

        // The list screen that is still open shows the new suggestion on its waiting page.
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(list.findViewById(R.id.vp_content), "建议公开财产处置进度")));
    }

    @Test
    public void improvementIsSavedWithoutASecondTypeWhateverItsValue() {
        DeskFlow.signIn("1002", "1");
        // 改进意见 hides the second type row by its description, so its value need not be "5"
        TestSupport.row("desk_dict", "label", "report_gaijin").put("value", "6");
        // Opened directly with the extras the list screen passes: the case id as ajbs and its
        // number as ah.
        AddReportActivity add = Robolectric.buildActivity(AddReportActivity.class,
                new Intent().putExtra("ajbs", "AJ2023001").putExtra("ah", "(2023)京0101执100号")).setup().get();
        DeskFlow.cancelNotice();
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) add.findViewById(R.id.et_note_content)).setText("建议公布执行款发放时间");
        DeskFlow.pick(add.findViewById(R.id.rv_state_select), "改进意见");
        add.findViewById(R.id.tv_save).performClick();
        // A save that still waited for a second type would leave no row, so the row's presence is
        // the check.
        assertTrue(DeskFlow.until(() -> !Db.where("desk_reports", "reportDetails", "建议公布执行款发放时间").isEmpty()));
    }

    @Test
    public void laterPageOfWaitingSuggestionsIsListedOnce() {
        DeskFlow.signIn("1002", "1");
        // Each seeded row is for case AJ2023001 by 1002, with type "0", a different day in
        // createTime and no replies.
        for (int i = 1; i <= 16; i++) {
            Db.insert("desk_reports", Map.of("anjianbiaoshi", "AJ2023001", "creatorId", "1002", "type", "0",
                    "reportDetails", "建议" + i, "createTime", String.format("2023-04-%02d 10:00:00", i), "reportReplyList", List.of()));
        }
        ReportActivity list = Robolectric.buildActivity(ReportActivity.class,
                new Intent().putExtra("ajbs", "AJ2023001").putExtra("ah", "(2023)京0101执100号")).setup().get();
        // Finds the waiting page's fragment among the pager's fragments by its type argument "0".
        ReplyWaitFragment waiting = (ReplyWaitFragment) list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "0".equals(f.getArguments().getString("type"))).findFirst().get();
        // replyAdapter is private and is reached by reflection.
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) TestSupport.field(waiting, "replyAdapter");
        assertTrue(DeskFlow.until(() -> rows.getData().size() == 15));
        // Load-more is called directly instead of by scrolling.
        waiting.onLoadMoreRequested();
        assertTrue(DeskFlow.until(() -> rows.getData().size() > 15));
        // Exactly 16 means the 16th row was appended once, and the first page was neither loaded
        // again nor appended twice.
        assertEquals(16, rows.getData().size());
    }
}
