package com.sylavex.topline.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MeetingListActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation.SystemInformationActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation.SystemMessageMeetingDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 50: a system message about a meeting is listed, opened, and leads to the meeting list. */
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
}
