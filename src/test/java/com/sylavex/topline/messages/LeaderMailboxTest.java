/*
 * Follows a party message through the leader mailbox. It starts in the pending tab, is opened and
 * replied to through a dialog, the reply is stored, and the case moves to the handled tab. The
 * test then opens the reply's detail and checks the reply is marked read. Each assertion reads the
 * stub server's leader_message table or the lists on screen. A second test checks that a handled
 * case stays in the handled tab after the activity is recreated.
 */
package com.sylavex.topline.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.caseMain.messageAndClue.PartiesMessageActivity;
import com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMailBoxFragment;
import com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessage.LeaderMessageActivity;
import com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessage.leaderMessageContentAndReply.LeaderMessageRepalyActivity;
import com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessageBoxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stub.server.Db;

/** A party message replied to from the leader mailbox. */
@RunWith(RobolectricTestRunner.class)
public class LeaderMailboxTest {

    /** Tab 0 pending, 1 handled. */
    static ListView tab(LeaderMessageBoxActivity box, int index) {
        // Relies on the fragment manager listing the mailbox tabs in the order they were added.
        List<Fragment> fs = box.getSupportFragmentManager().getFragments();
        int k = 0;
        for (Fragment f : fs) {
            // k counts only LeaderMailBoxFragment instances, so other fragments in the manager do
            // not shift the tab index.
            if (f instanceof LeaderMailBoxFragment && k++ == index) {
                return f.getView().findViewById(R.id.lv_leader_mail);
            }
        }
        // Reached when the activity holds fewer than index + 1 mailbox tabs.
        throw new AssertionError("no tab " + index);
    }

    @Test
    public void messageIsListedAndReplied() {
        MsgFlow.officer("u1");
        LeaderMessageBoxActivity box = Robolectric.buildActivity(LeaderMessageBoxActivity.class, new Intent()).setup().get();
        ListView pending = tab(box, 0);
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(pending, "(2024)省01执123号")));
        // The same case must be missing from the handled tab while it is still pending.
        assertTrue(MsgFlow.until(() -> !MsgFlow.shows(tab(box, 1), "(2024)省01执123号")));
        // Clicking the first pending row must open the message screen with that case's ajbs.
        pending.performItemClick(pending.getChildAt(0), 0, 0);
        Intent open = MsgFlow.started(LeaderMessageActivity.class);
        assertEquals("A1001", open.getStringExtra("ajbs"));

        LeaderMessageActivity a = Robolectric.buildActivity(LeaderMessageActivity.class, open).setup().get();
        ListView list = a.findViewById(R.id.list);
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(list, "什么时候能执行到位")));

        // Each message row has its own reply button, which opens a dialog with one text field.
        list.getChildAt(0).findViewById(R.id.tv_reply).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_content)).setText("本院已查封被执行人房产");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Waits up to the 15000 limit for the reply request to reach the server.
        Map<String, Object> req = TestSupport.waitForRequest("/cm/messageAndClue/replyPartiesMessages", 15000);
        assertTrue(req != null);
        // Rows with origin 2 are the stored replies. The first one is checked for the text, the
        // message it answers (p1) and the replying officer's name.
        assertTrue(MsgFlow.until(() -> !Db.where("leader_message", "origin", 2).isEmpty()));
        Map<String, Object> reply = Db.where("leader_message", "origin", 2).get(0);
        assertEquals("本院已查封被执行人房产", reply.get("messagedetails"));
        assertEquals("p1", reply.get("sourceid"));
        assertEquals("王执行", reply.get("judgename"));

        LeaderMessageBoxActivity again = Robolectric.buildActivity(LeaderMessageBoxActivity.class, new Intent()).setup().get();
        // A fresh mailbox reloads from the server, so the case showing under handled and not under
        // pending proves the server moved it.
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(tab(again, 1), "(2024)省01执123号")));
        assertTrue(MsgFlow.until(() -> !MsgFlow.shows(tab(again, 0), "(2024)省01执123号")));
        // The original message p1 now has isread 2, the value the rotation test below also uses
        // for a replied message.
        assertEquals(2, Db.find("leader_message", "pkmessage", "p1").get("isread"));

        // the reply detail marks it read
        ListView handled = tab(again, 1);
        handled.performItemClick(handled.getChildAt(0), 0, 0);
        LeaderMessageActivity done = Robolectric.buildActivity(LeaderMessageActivity.class, MsgFlow.started(LeaderMessageActivity.class)).setup().get();
        ListView doneList = done.findViewById(R.id.list);
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(doneList, "什么时候能执行到位")));
        doneList.getChildAt(0).findViewById(R.id.tv_reply_content).performClick();
        LeaderMessageRepalyActivity detail = Robolectric.buildActivity(LeaderMessageRepalyActivity.class,
                MsgFlow.started(LeaderMessageRepalyActivity.class)).setup().get();
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(detail.findViewById(R.id.list), "本院已查封被执行人房产")));
        // Opening the reply detail sets the reply's isread to 1. String.valueOf lets this match
        // whether the value is stored as a number or as a string.
        assertTrue(MsgFlow.until(() -> "1".equals(String.valueOf(reply.get("isread")))));

        PartiesMessageActivity parties = Robolectric.buildActivity(PartiesMessageActivity.class,
                new Intent().putExtra("ajbs", "A1001").putExtra("ah", "(2024)省01执123号")).setup().get();
        // The party's own message screen for the same case must show the message as replied.
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(parties.findViewById(R.id.list), "已回复")));
    }

    /** A handled case stays under the handled tab when the screen is rotated. */
    @Test
    public void handledTabKeepsItsCasesWhenRotated() {
        MsgFlow.officer("u1");
        // Marks p1 as replied straight in the table, with no reply row needed.
        Db.find("leader_message", "pkmessage", "p1").put("isread", 2);   // replied
        ActivityController<LeaderMessageBoxActivity> c = Robolectric.buildActivity(LeaderMessageBoxActivity.class, new Intent()).setup();
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(tab(c.get(), 1), "(2024)省01执123号")));
        // recreate destroys the activity and builds a new one, as a rotation does; tab() is called
        // again on c.get() to reach the new instance.
        c.recreate();
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(tab(c.get(), 1), "(2024)省01执123号")));
    }
}
