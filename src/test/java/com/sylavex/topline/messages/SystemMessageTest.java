package com.sylavex.topline.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MeetingListActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagebox.ExecutiveSpervisionMessageActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagebox.MessageUnReadBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagebox.ReadedMessageFragment;
import com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation.SystemInformationActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation.SystemMessageMeetingDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 50: a system message about a meeting is listed, opened, and leads to the meeting list; supervision messages are selected row by row. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {

    @Test
    public void meetingMessageOpensMeeting() {
        MsgFlow.officer("u1");
        SystemInformationActivity a = Robolectric.buildActivity(SystemInformationActivity.class, new Intent()).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_system_message);
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(rv, "[预约会议]执行工作推进会")));
        rv.getChildAt(0).performClick();
        Intent open = MsgFlow.started(SystemMessageMeetingDetailActivity.class);
        assertNotNull(open);
        assertEquals("m1", open.getStringExtra("fKey"));

        SystemMessageMeetingDetailActivity d = Robolectric.buildActivity(SystemMessageMeetingDetailActivity.class, open).setup().get();
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(d.getWindow().getDecorView(), "王执行、李法官")));
        d.findViewById(R.id.tv_detail).performClick();
        Intent meetings = MsgFlow.started(MeetingListActivity.class);
        assertEquals("1", meetings.getStringExtra("state"));
    }

    /** Supervision messages: in the read tab, tapping a row's select mark selects that row (the position the tap reports). */
    @Test
    public void supervisionRowIsSelectedByItsMark() {
        MsgFlow.officer("u1");
        ExecutiveSpervisionMessageActivity a = Robolectric.buildActivity(ExecutiveSpervisionMessageActivity.class, new Intent()).setup().get();
        ((ViewPager) a.findViewById(R.id.vp_message_state)).setCurrentItem(1);
        MsgFlow.idle();
        ReadedMessageFragment read = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReadedMessageFragment) {
                read = (ReadedMessageFragment) f;
            }
        }
        RecyclerView rv = read.getView().findViewById(R.id.rcv_message_unread);
        assertTrue(MsgFlow.until(() -> MsgFlow.shows(rv, "1上海市中级人民")));
        View row = rv.getChildAt(1);
        assertTrue(MsgFlow.shows(row, "1上海市中级人民"));
        row.findViewById(R.id.rl_select_message).performClick();
        MsgFlow.idle();
        @SuppressWarnings("unchecked") List<MessageUnReadBean> rows = (List<MessageUnReadBean>) MsgFlow.field(read, "unReadList");
        assertTrue(rows.get(1).isSelect);
        assertEquals(1, rows.stream().filter(b -> b.isSelect).count());
        ImageView mark = rv.getChildAt(1).findViewById(R.id.iv_select_unread);
        assertEquals(R.drawable.to_upload_selected, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }
}
