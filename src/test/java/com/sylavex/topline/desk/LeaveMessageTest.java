package com.sylavex.topline.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.sylavex.topline.R;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.mvp.reception.AddMessageActivity;
import com.sylavex.topline.mvp.reception.LeaveMessageActivity;
import com.sylavex.topline.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.Db;

/** Job 61: a message to the judge is saved and listed under waiting; the judge's reply shows under replied. */
@RunWith(RobolectricTestRunner.class)
public class LeaveMessageTest {

    @Test
    public void messageIsSavedAndListedAndReplyShows() {
        DeskFlow.signIn("1002", "1");
        AESSPUtils.saveBoolean(Constants.LIU_YAN, true);
        Intent extras = new Intent().putExtra("cbrId", "5001").putExtra("ah", "(2023)京0101执100号").putExtra("ajbs", "AJ2023001");
        AddMessageActivity add = Robolectric.buildActivity(AddMessageActivity.class, extras).setup().get();
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) add.findViewById(R.id.et_message)).setText("请问何时发放执行款");
        // the type picker (ShowRollView) stores the chosen dictionary value here
        DeskFlow.setField(add, "messageType", "1");
        add.findViewById(R.id.tv_ok).performClick();
        assertTrue(DeskFlow.until(() -> !Db.where("desk_messages", "content", "请问何时发放执行款").isEmpty()));
        assertEquals("5001", Db.where("desk_messages", "content", "请问何时发放执行款").get(0).get("toUid"));

        LeaveMessageActivity list = Robolectric.buildActivity(LeaveMessageActivity.class, extras).setup().get();
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(list.findViewById(R.id.vp_content), "请问何时发放执行款")));
        ViewPager vp = list.findViewById(R.id.vp_content);
        list.findViewById(R.id.ll_tab1_right).performClick();
        assertEquals(1, vp.getCurrentItem());
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(vp, "已对被执行人财产进行查封")));
    }
}
