/*
 * Checks two refusals on the message screens. A notice with a theme and content but no recipients
 * is refused with a toast, and an empty leader reply is not sent. Each test clears recorded
 * requests first. It then confirms that no request reached the server and no row was written, so a
 * screen that only shows an error would still fail if it also posted.
 */
package com.sylavex.topline.messages;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessage.LeaderMessageActivity;
import com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessageBoxActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.MessageSendNoticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Db;

/** Rules the message screens rest on: a notice needs recipients, a theme and content; an empty reply is not sent. */
@RunWith(RobolectricTestRunner.class)
public class MessageRulesTest {

    @Test
    public void noticeWithoutRecipientsIsNotSent() {
        MsgFlow.officer("u2");
        // Clears recorded requests, so the null checks below cannot be fooled by a request from an
        // earlier test.
        TestSupport.clearRequests();
        MessageSendNoticeActivity send = Robolectric.buildActivity(MessageSendNoticeActivity.class, new Intent()).setup().get();
        ((EditText) send.findViewById(R.id.et_theme_content)).setText("无接收人的通知");
        ((EditText) send.findViewById(R.id.et_notice_content)).setText("内容");
        ((View) MsgFlow.field(send.findViewById(R.id.top_view), "mRightMenu")).performClick();
        // Runs pending main-thread work, so any toast or request the tap triggers has happened
        // before the checks.
        MsgFlow.idle();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("请选择公告通知人员"));
        assertNull(TestSupport.lastRequest("/work/messagecentre/noticeMessageSave"));
        assertNull(Db.find("mc_notice", "emnTheme", "无接收人的通知"));
    }

    @Test
    public void emptyLeaderReplyIsNotSent() {
        MsgFlow.officer("u1");
        TestSupport.clearRequests();
        // Opens the message screen directly for the seeded case. The READED type extra selects the
        // screen's handled mode.
        Intent extras = new Intent().putExtra("ajbs", "A1001").putExtra("ah", "(2024)省01执123号")
                .putExtra("type", LeaderMessageBoxActivity.READED);
        LeaderMessageActivity a = Robolectric.buildActivity(LeaderMessageActivity.class, extras).setup().get();
        ListView list = a.findViewById(R.id.list);
        assertTrue(MsgFlow.until(() -> list.getChildCount() > 0));
        list.getChildAt(0).findViewById(R.id.tv_reply).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirms the dialog without typing anything, so the reply text is empty.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MsgFlow.idle();
        assertNull(TestSupport.lastRequest("/cm/messageAndClue/replyPartiesMessages"));
        // No origin-2 row means no reply was stored.
        assertTrue(Db.where("leader_message", "origin", 2).isEmpty());
    }
}
