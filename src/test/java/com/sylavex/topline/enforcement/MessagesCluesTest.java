package com.sylavex.topline.enforcement;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.caseMain.messageAndClue.PartiesMessageActivity;
import com.sylavex.topline.mvp.caseMain.messageAndClue.PerformCluesActivity;
import com.sylavex.topline.mvp.caseMain.messageAndClue.SaveCluesActivity;
import com.sylavex.topline.mvp.caseMain.messageAndClue.TextReplayActivity;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.PartiesMessage;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.PerformCluesBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stub.server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 30 and 31: a party's message gets a text reply; a clue is marked handled. */
@RunWith(RobolectricTestRunner.class)
public class MessagesCluesTest {

    @Before
    public void setUp() {
        EnfFlow.officer();
    }

    private static Intent onCase() {
        return new Intent().putExtra("ajbs", EnfFlow.AJBS).putExtra("ah", EnfFlow.AH);
    }

    @Test
    public void partyMessageIsListedAndRepliedWithText() {
        PartiesMessageActivity list = Robolectric.buildActivity(PartiesMessageActivity.class, onCase()).setup().get();
        assertTrue(EnfFlow.until(() -> EnfFlow.shows(list.getWindow().getDecorView(), "请问案件进展如何")));

        PartiesMessage m = new PartiesMessage();
        m.pkmessage = "PM1";
        m.ajbs = EnfFlow.AJBS;
        m.vcaseno = EnfFlow.AH;
        m.party = "张三";
        m.partycode = "1001";
        m.partylawstatus = "申请执行人";
        m.pkjudge = "u1";
        m.judgename = "王执行";
        m.messagedetails = "请问案件进展如何？";
        m.origin = 1;
        TextReplayActivity reply = Robolectric.buildActivity(TextReplayActivity.class,
                onCase().putExtra("PartiesMessage", m)).setup().get();
        ((EditText) reply.findViewById(R.id.et_content)).setText("已查封被执行人商铺，正在评估");
        reply.findViewById(R.id.btn_add_dire).performClick();
        assertTrue(EnfFlow.until(() -> !Db.where("leader_message", "sourceid", "PM1", "origin", "2").isEmpty()));
        assertEquals("已查封被执行人商铺，正在评估", Db.where("leader_message", "sourceid", "PM1").get(0).get("messagedetails"));
    }

    @Test
    public void clueIsMarkedHandled() {
        PerformCluesActivity list = Robolectric.buildActivity(PerformCluesActivity.class, onCase()).setup().get();
        assertTrue(EnfFlow.until(() -> EnfFlow.shows(list.getWindow().getDecorView(), "张三")));

        PerformCluesBean c = new PerformCluesBean();
        c.pkcluehead = "CL1";
        c.ajbs = EnfFlow.AJBS;
        c.vcaseno = EnfFlow.AH;
        c.ccreatorname = "张三";
        c.ccreatetime = "2024-02-21 09:00:00";
        c.cluestatecode = "0";
        c.cluestatename = "未处理";
        c.clueDetails = "被执行人在城区二路有一辆车";
        SaveCluesActivity save = Robolectric.buildActivity(SaveCluesActivity.class, onCase().putExtra("clues", c)).setup().get();
        save.findViewById(R.id.clues_status).performClick();
        assertTrue(EnfFlow.until(() -> TestSupport.lastRequest("/cm/evaluationauction/getIncidentType") != null
                && "clueType".equals(TestSupport.lastParams("/cm/evaluationauction/getIncidentType").get("vtype"))));
        TestSupport.waitUntil(() -> false, 500);
        save.findViewById(R.id.clues_status).performClick();
        MaterialDialog status = (MaterialDialog) ShadowDialog.getLatestDialog();
        status.onItemSelected(status, new View(save), 1, "已处理", false);
        ((EditText) save.findViewById(R.id.et_new_message)).setText("已核实，车辆已查封");
        TestSupport.waitUntil(() -> false, 300); // lets ButterKnife's click debounce reset
        save.findViewById(R.id.btn_save).performClick();
        assertTrue(EnfFlow.until(() -> "已核实，车辆已查封".equals(Db.byId("enf_clue", "CL1").get("cluemessage"))));
        Map<String, Object> clue = Db.byId("enf_clue", "CL1");
        assertEquals("1", clue.get("cluestatecode"));
        assertEquals("已处理", clue.get("cluestatename"));
    }
}
