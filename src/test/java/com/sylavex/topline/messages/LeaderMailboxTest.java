package com.sylavex.topline.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessage.LeaderMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stub.server.Db;

/** Job 51: a party's message in the leader mailbox is listed and replied to. */
@RunWith(RobolectricTestRunner.class)
public class LeaderMailboxTest {

    @Test
    public void messageIsListedAndReplied() {
        MsgFlow.officer("u1");
        Intent extras = new Intent().putExtra("ajbs", "A1001").putExtra("ah", "(2024)省01执123号").putExtra("type", 0);
        LeaderMessageActivity a = Robolectric.buildActivity(LeaderMessageActivity.class, extras).setup().get();
        ListView list = a.findViewById(R.id.list);
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(list, "什么时候能执行到位")));

        list.getChildAt(0).findViewById(R.id.tv_reply).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_content)).setText("本院已查封被执行人房产");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Map<String, Object> req = TestSupport.waitForRequest("/cm/messageAndClue/replyPartiesMessages", 15000);
        assertTrue(req != null);
        assertTrue(MsgFlow.until(() -> !Db.where("leader_message", "origin", 2).isEmpty()));
        Map<String, Object> reply = Db.where("leader_message", "origin", 2).get(0);
        assertEquals("本院已查封被执行人房产", reply.get("messagedetails"));
        assertEquals("p1", reply.get("sourceid"));
        assertEquals("王执行", reply.get("judgename"));
    }
}
