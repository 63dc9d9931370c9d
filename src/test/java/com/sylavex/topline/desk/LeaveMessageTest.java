/*
 * Follows a message to the judge from the desk's message tile through LeaveMessageActivity and
 * AddMessageActivity, then checks the saved row in the desk_messages table, the waiting and
 * replied pages of the ViewPager, and a follow-up sent from a popup on the replied thread. Each
 * screen is built from the Intent the previous one started. The add screen posts a notice shortly
 * after it opens, and cancelNotice closes it before the form is filled.
 */
package com.sylavex.topline.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.reception.AddMessageActivity;
import com.sylavex.topline.mvp.reception.LeaveMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.Map;

import stub.server.Db;

/** From the service desk, a message to the judge is saved and listed under waiting; the judge's reply shows under replied, and a follow-up on it goes to the judge. */
@RunWith(RobolectricTestRunner.class)
public class LeaveMessageTest {

    @Test
    public void messageIsSavedAndListedAndReplyShows() {
        DeskFlow.signIn("1002", "1");
        FragmentActivity desk = DeskFlow.myCases();
        // The desk's leave-message tile.
        desk.findViewById(R.id.ll_lyfg).performClick();
        Intent open = DeskFlow.started(LeaveMessageActivity.class);
        assertNotNull(open);
        LeaveMessageActivity list = Robolectric.buildActivity(LeaveMessageActivity.class, open).setup().get();
        ViewPager vp = list.findViewById(R.id.vp_content);

        // the title bar's add button checks today's count, then opens the add screen
        DeskFlow.rightMenu(list);
        // This overload reads the Intent that the list activity started, not the desk's.
        Intent addIntent = TestSupport.started(list, AddMessageActivity.class);
        assertNotNull(addIntent);
        AddMessageActivity add = Robolectric.buildActivity(AddMessageActivity.class, addIntent).setup().get();
        DeskFlow.cancelNotice();
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) add.findViewById(R.id.et_message)).setText("请问何时发放执行款");
        // The picked label is copied into tv_clue_state, which is checked next.
        DeskFlow.pick(add.findViewById(R.id.rv_state_select), "案件进展");
        assertEquals("案件进展", ((TextView) add.findViewById(R.id.tv_clue_state)).getText().toString());
        add.findViewById(R.id.tv_ok).performClick();

        // The save is asynchronous, so the test waits until the row appears in desk_messages.
        assertTrue(DeskFlow.until(() -> !Db.where("desk_messages", "content", "请问何时发放执行款").isEmpty()));
        Map<String, Object> saved = Db.where("desk_messages", "content", "请问何时发放执行款").get(0);
        // The form never asked for a recipient or a case, yet the row goes to user 5001 for case
        // AJ2023001 with partymessagetype 1.
        assertEquals("5001", saved.get("toUid"));
        assertEquals("AJ2023001", saved.get("anjianbiaoshi"));
        assertEquals("1", String.valueOf(saved.get("partymessagetype")));

        // the waiting tab refreshes on the add event; the judge's reply is under replied
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(vp, "请问何时发放执行款")));
        // ll_tab1_right moves the pager to its second page, the replied one.
        list.findViewById(R.id.ll_tab1_right).performClick();
        assertEquals(1, vp.getCurrentItem());
        // This text is the judge's reply already held for this case's thread.
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(vp, "已对被执行人财产进行查封")));

        // a follow-up on the replied thread goes to the case's judge
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Remembers the latest popup so the wait below can tell when the follow-up popup replaces
        // it; the notice popup closed earlier would satisfy a simple null check.
        PopupWindow before = app.getLatestPopupWindow();
        // tv_message_again sits on the replied thread's row and opens the follow-up popup.
        vp.findViewById(R.id.tv_message_again).performClick();
        assertTrue(DeskFlow.until(() -> app.getLatestPopupWindow() != before));
        View pop = app.getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_message)).setText("查封的财产何时拍卖");
        pop.findViewById(R.id.tv_ok).performClick();
        // Gives the popup's send 300 ms of main-looper time before waiting on the database.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(DeskFlow.until(() -> !Db.where("desk_messages", "content", "查封的财产何时拍卖").isEmpty()));
        Map<String, Object> more = Db.where("desk_messages", "content", "查封的财产何时拍卖").get(0);
        assertEquals("5001", more.get("toUid"));
        // pid "M1" ties the follow-up to the replied thread's message, and it is addressed to the
        // same judge, 5001.
        assertEquals("M1", more.get("pid"));
    }
}
