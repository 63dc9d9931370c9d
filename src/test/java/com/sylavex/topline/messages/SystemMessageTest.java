/*
 * Exercises the message centre screens against the stub server's Db under Robolectric. The first
 * test books a meeting as one officer, then signs in as the invitee and follows the system message
 * through to the meeting list. The second selects a row in the supervision screen's read-messages
 * tab and checks both the backing list and the row's drawable. The third seeds extra messages and
 * checks that returning to the screen after paging does not duplicate rows. Activities started by
 * the code under test are captured through shadows or MsgFlow.started, then built by hand from the
 * captured intent.
 */
package com.sylavex.topline.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.ConsultationAppointmentActivity;
import com.sylavex.topline.activitys.MeetingListActivity;
import com.sylavex.topline.mvp.experlist.NewAddExpertListActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagebox.ExecutiveSpervisionMessageActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagebox.MessageUnReadBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagebox.ReadedMessageFragment;
import com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation.SystemInformationActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation.SystemMessageMeetingDetailActivity;
import com.sylavex.topline.view.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stub.server.Db;
import stub.server.Res;

/** A meeting booked by one officer is in the invitee's system messages; supervision messages are selected row by row. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {

    @Test
    public void bookedMeetingReachesInvitee() {
        MsgFlow.reset();
        TestSupport.officerLogin("wangzx", "Abc12345");
        ConsultationAppointmentActivity c = Robolectric.buildActivity(ConsultationAppointmentActivity.class,
                new Intent().putExtra("ah", "(2024)省01执100号").putExtra("ajbs", "A2024001")).setup().get();
        ((EditText) c.findViewById(R.id.meeting_content)).setText("评估拍卖方案");
        c.findViewById(R.id.add_expert).performClick();
        // The expert picker is started for a result; its request intent is kept so the result can
        // be delivered back against the same request.
        Intent in = shadowOf(c).getNextStartedActivityForResult().intent;
        NewAddExpertListActivity p = Robolectric.buildActivity(NewAddExpertListActivity.class, in).setup().get();
        SearchView sv = p.findViewById(R.id.searchView);
        sv.setEditText("李");
        ((View) MsgFlow.field(sv, "mSearchButton")).performClick();
        assertTrue(MsgFlow.until(() -> MsgFlow.clickText(p.findViewById(R.id.rv_search), "李法官")));
        ((View) MsgFlow.field(p.findViewById(R.id.top_view), "mRightMenu")).performClick();
        // Results between hand-built activities are not routed automatically, so the picker's
        // result code and data are handed to the booking screen explicitly with the original
        // request intent.
        shadowOf(c).receiveResult(in, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(c.findViewById(R.id.list), "李法官")));
        c.findViewById(R.id.commit_appointment).performClick();
        // Waiting for isFinishing makes sure the commit completed before the session switches to
        // the invitee.
        assertTrue(MsgFlow.until(c::isFinishing));

        TestSupport.officerSignIn("lifg", "Abc12345");   // the invitee
        SystemInformationActivity a = Robolectric.buildActivity(SystemInformationActivity.class, new Intent()).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_system_message);
        // The invitee sees the booking as a system message whose title is the case number, tagged
        // as a meeting booking.
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(rv, "[预约会议](2024)省01执100号会议")));
        // Clicking the first row starts the meeting detail screen; MsgFlow.started returns that
        // intent so the screen can be built from it.
        rv.getChildAt(0).performClick();
        SystemMessageMeetingDetailActivity d = Robolectric.buildActivity(SystemMessageMeetingDetailActivity.class,
                MsgFlow.started(SystemMessageMeetingDetailActivity.class)).setup().get();
        // The detail screen must list both the booking officer and the invitee as participants.
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(d.getWindow().getDecorView(), "王执行、李法官")));
        d.findViewById(R.id.tv_detail).performClick();
        // The detail link must open the meeting list with its state extra set to waiting.
        assertEquals("waiting", MsgFlow.started(MeetingListActivity.class).getStringExtra("state"));
    }

    /** Supervision messages: a row's select mark selects that row. */
    @Test
    public void supervisionRowIsSelectedByItsMark() {
        MsgFlow.officer("u1");
        ExecutiveSpervisionMessageActivity a = Robolectric.buildActivity(ExecutiveSpervisionMessageActivity.class, new Intent()).setup().get();
        ((ViewPager) a.findViewById(R.id.vp_message_state)).setCurrentItem(1);
        MsgFlow.idle();
        ReadedMessageFragment read = null;
        // The fragment is found by type; if none matches, read stays null and the view lookup
        // below throws a NullPointerException.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReadedMessageFragment) {
                read = (ReadedMessageFragment) f;
            }
        }
        RecyclerView rv = read.getView().findViewById(R.id.rcv_message_unread);
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(rv, "1上海市中级人民")));
        // The expected message is the second child; its text is checked first so the click lands
        // on the intended row.
        View row = rv.getChildAt(1);
        assertTrue(MsgFlow.shows(row, "1上海市中级人民"));
        row.findViewById(R.id.rl_select_message).performClick();
        MsgFlow.idle();
        // The fragment's private unReadList is read by reflection, so the selection is verified on
        // the data and not only on screen.
        @SuppressWarnings("unchecked") List<MessageUnReadBean> rows = (List<MessageUnReadBean>) MsgFlow.field(read, "unReadList");
        assertTrue(rows.get(1).isSelect);
        // A count of exactly one selected bean shows the click changed only its own row.
        assertEquals(1, rows.stream().filter(b -> b.isSelect).count());
        ImageView mark = rv.getChildAt(1).findViewById(R.id.iv_select_unread);
        // The mark must be drawn from the selected resource, which shows the row was rebound after
        // the change.
        assertEquals(R.drawable.to_upload_selected, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    /** Back from a message after the second page: each message is listed once. */
    @Test
    public void returningAfterSecondPageListsEachMessageOnce() {
        MsgFlow.officer("u1");
        // Together with the messages the stub already holds for u1, these give more than one page:
        // the first load shows 15 rows and the next page adds one, 16 in all.
        for (int i = 1; i <= 14; i++) {
            Db.insert("mc_sysmsg", Res.of("emnId", "x" + i, "fKey", "m1", "msgType", 1, "emnContent", "执行例会" + i,
                    "emnTime", "2024-12-04 08:00:00", "receiveUserId", "u1", "emnReceiveStatus", "0"));
        }
        ActivityController<SystemInformationActivity> screen = Robolectric.buildActivity(SystemInformationActivity.class, new Intent()).setup();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.get().findViewById(R.id.rv_system_message)).getAdapter();
        assertTrue(MsgFlow.until(() -> rows.getData().size() == 15));
        // The load-more callback is called directly instead of scrolling the list to its end.
        screen.get().onLoadMoreRequested();
        assertTrue(MsgFlow.until(() -> rows.getData().size() == 16));
        // Leaving and returning drives the screen through stop and restart; the list must then be
        // reloaded from the first page, giving 15 rows rather than 16 or a doubled list.
        screen.pause().stop().restart().start().resume();
        // Waiting for the size to move off 16 ensures the reload has run before its final count is
        // checked.
        assertTrue(MsgFlow.until(() -> rows.getData().size() != 16));
        assertEquals(15, rows.getData().size());
    }
}
