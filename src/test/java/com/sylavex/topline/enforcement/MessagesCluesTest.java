/*
 * Drives the case's message and clue screens with Robolectric, then checks what they show and the
 * rows read back through Db. Each screen after the first is built from the intent the previous
 * click started, fetched with EnfFlow.started, so every step relies on that click having launched
 * it. List rows are read only after EnfFlow.until sees the expected text, because asynchronous
 * loads fill the lists. setUp calls EnfFlow.officer() before each test, so both tests begin from
 * the same user.
 */
package com.sylavex.topline.enforcement;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.caseMain.messageAndClue.MessageRepalyActivity;
import com.sylavex.topline.mvp.caseMain.messageAndClue.PartiesMessageActivity;
import com.sylavex.topline.mvp.caseMain.messageAndClue.PerformCluesActivity;
import com.sylavex.topline.mvp.caseMain.messageAndClue.SaveCluesActivity;
import com.sylavex.topline.mvp.caseMain.messageAndClue.TextReplayActivity;
import com.sylavex.topline.mvp.newrecorder.NewRecoderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stub.server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A party's message gets a text and a voice reply; a clue is marked handled. */
@RunWith(RobolectricTestRunner.class)
public class MessagesCluesTest {

    @Before
    public void setUp() {
        EnfFlow.officer();
    }

    /**
     * Both list screens take their case through the ajbs and ah extras; EnfFlow's constants point
     * them at the case whose message PM1 and clue CL1 the Db checks read.
     */
    private static Intent onCase() {
        return new Intent().putExtra("ajbs", EnfFlow.AJBS).putExtra("ah", EnfFlow.AH);
    }

    @Test
    public void partyMessageIsRepliedWithTextAndVoice() throws Exception {
        PartiesMessageActivity list = Robolectric.buildActivity(PartiesMessageActivity.class, onCase()).setup().get();
        ListView lv = list.findViewById(R.id.list);
        // Row 0 is touched only after the question text is shown, since getChildAt returns null
        // until the adapter has filled and laid out the list.
        assertTrue(EnfFlow.until(() -> EnfFlow.shows(lv, "请问案件进展如何")));
        assertEquals("2024-02-20 08:00:00", date(lv.getChildAt(0))); // the seed's date
        // The reply button starts TextReplayActivity; Robolectric does not run it, so the test
        // builds it from the intent the click recorded.
        lv.getChildAt(0).findViewById(R.id.reply).performClick();
        TextReplayActivity reply = Robolectric.buildActivity(TextReplayActivity.class, EnfFlow.started(TextReplayActivity.class)).setup().get();
        ((EditText) reply.findViewById(R.id.et_content)).setText("已查封被执行人商铺，正在评估");
        reply.findViewById(R.id.btn_add_dire).performClick();
        // The reply screen finishing is the only sign waited for that the text reply went through.
        assertTrue(EnfFlow.until(reply::isFinishing));

        // The recorder is opened for a result; its result code and intent are passed back to the
        // list by hand through receiveResult, as the system would on return.
        lv.getChildAt(0).findViewById(R.id.reply_sound).performClick(); // 语音回复
        NewRecoderActivity r = EnfFlow.record("ftypM4A".getBytes());
        shadowOf(list).receiveResult(r.getIntent(), shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        // The sound control on row 0 is awaited as the sign that the voice reply reached the list.
        assertTrue(EnfFlow.until(() -> lv.getChildAt(0).findViewById(R.id.sound).isShown()));
        lv.getChildAt(0).findViewById(R.id.sound).performClick();
        View detail = Robolectric.buildActivity(MessageRepalyActivity.class, EnfFlow.started(MessageRepalyActivity.class))
                .setup().get().getWindow().getDecorView();
        assertEquals("2024-02-20 08:00:00", date(detail));
        ListView replies = detail.findViewById(R.id.list);
        // Two replies are expected, the text one and the voice one, and both load asynchronously,
        // so the count and the text are polled together.
        assertTrue(EnfFlow.until(() -> replies.getCount() == 2 && EnfFlow.shows(replies, "已查封被执行人商铺")));
        // Row 1 is the voice reply, so its reply_sound control must be visible.
        assertEquals(View.VISIBLE, replies.getAdapter().getView(1, null, replies).findViewById(R.id.reply_sound).getVisibility());
        // Replies are stored under the message id PM1 in sourceid; the loop pairs them by
        // position, so the detail list must show them in the order this query returns them.
        List<Map<String, Object>> stored = Db.where("leader_message", "sourceid", "PM1");
        for (int i = 0; i < 2; i++) { // each reply's date as the stand-in stored it
            assertEquals(stored.get(i).get("createtime"), date(replies.getAdapter().getView(i, null, replies)));
        }
    }

    /**
     * Works on a list row or a whole window, because both hold a tv_date view.
     */
    private static String date(View row) {
        return ((TextView) row.findViewById(R.id.tv_date)).getText().toString();
    }

    @Test
    public void clueIsMarkedHandled() {
        PerformCluesActivity list = Robolectric.buildActivity(PerformCluesActivity.class, onCase()).setup().get();
        // The clue list is taken as loaded once the name 张三 appears anywhere in the window.
        assertTrue(EnfFlow.until(() -> EnfFlow.shows(list.getWindow().getDecorView(), "张三")));

        ListView clues = list.findViewById(R.id.list);
        SystemClock.sleep(800); // the list's double-tap guard
        clues.performItemClick(clues.getChildAt(0), 0, 0);
        SaveCluesActivity save = Robolectric.buildActivity(SaveCluesActivity.class, EnfFlow.started(SaveCluesActivity.class)).setup().get();
        // The first tap only sets off loading the status choices, seen as a getIncidentType
        // request whose vtype is clueType.
        save.findViewById(R.id.clues_status).performClick();
        assertTrue(EnfFlow.until(() -> TestSupport.lastRequest("/cm/evaluationauction/getIncidentType") != null
                && "clueType".equals(TestSupport.lastParams("/cm/evaluationauction/getIncidentType").get("vtype"))));
        // waitUntil with a condition that never holds just pauses 500 ms, giving the choices time
        // to arrive before the second tap opens the dialog.
        TestSupport.waitUntil(() -> false, 500);
        save.findViewById(R.id.clues_status).performClick();
        MaterialDialog status = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Selecting index 1, labelled 已处理, is expected to store state code "1" with that name.
        status.onItemSelected(status, new View(save), 1, "已处理", false);
        ((EditText) save.findViewById(R.id.et_new_message)).setText("已核实，车辆已查封");
        TestSupport.enableClicks();
        save.findViewById(R.id.btn_save).performClick();
        // The save is asynchronous; the message text reaching CL1 is awaited before the state code
        // and name are read from the same row.
        assertTrue(EnfFlow.until(() -> "已核实，车辆已查封".equals(Db.byId("enf_clue", "CL1").get("cluemessage"))));
        Map<String, Object> clue = Db.byId("enf_clue", "CL1");
        assertEquals("1", clue.get("cluestatecode"));
        assertEquals("已处理", clue.get("cluestatename"));
    }
}
