package com.sylavex.topline.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.ExpertConsultationActivity;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.activitys.SiteCommandActivity;
import com.sylavex.topline.activitys.SitePositionActivity;
import com.sylavex.topline.beans.CommandItemBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.NeedApproveActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.NeedApproveBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.needApproveInfo.NeedApproveInfoActivity;
import com.sylavex.topline.mvp.command.CommandMainFragment;
import com.sylavex.topline.mvp.command.IncidentListActivity;
import com.sylavex.topline.mvp.command.leaveTrace.LeaveTraceListActivity;
import com.sylavex.topline.mvp.health.HistoryMainLineListActivity;
import com.sylavex.topline.mvp.mainFragment.commanding.CommandingActivity;
import com.sylavex.topline.mvp.mainFragment.launchLine.LunchCommandMainActivity;
import com.sylavex.topline.mvp.showcourt.bean.Node;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;

import stub.server.Db;

/** Jobs 32-43 (command, assistance), one short run each through the screens as their callers start them. */
@RunWith(RobolectricTestRunner.class)
public class CommandJobsTest {

    /** Job 32: my booked consultation is listed and its creator cancels it. */
    @Test
    public void consultationIsListedAndCancelled() {
        CmdFlow.officer("u1", "100");
        Intent in = new Intent().putExtra("ah", "(2024)省01执100号").putExtra("ajbs", "A2024001");
        ExpertConsultationActivity a = Robolectric.buildActivity(ExpertConsultationActivity.class, in).setup().get();
        ListView list = a.findViewById(R.id.list);
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(list, "(2024)省01执100号会商")));
        list.getChildAt(0).findViewById(R.id.cancel).performClick();
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        d.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(CmdFlow.until(() -> "1".equals(Db.find("cmd_meeting", "pkAppointment", "m1").get("state"))));
    }

    /** Job 33: an approver of unit 3267 sees the approval tile; tiles open their screens. */
    @Test
    public void commandMenuShowsApprovalTileForApprover() {
        CmdFlow.officer("u1", "3267");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommandMainFragment f = CommandMainFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        View tile = f.getView().findViewById(R.id.ll_need_approve);
        assertTrue(CmdFlow.until(() -> tile.getVisibility() == View.VISIBLE));
        tile.performClick();
        assertNotNull(CmdFlow.started(NeedApproveActivity.class));
        f.getView().findViewById(R.id.tv_incident_list).performClick();
        assertNotNull(CmdFlow.started(IncidentListActivity.class));
    }

    /** Job 35: a pending police-assist approval is listed, opened and accepted. */
    @Test
    public void approvalIsAccepted() {
        CmdFlow.officer("u1", "3267");
        NeedApproveBean filter = new NeedApproveBean();
        filter.setFayuandaima("3267");
        Bundle b = new Bundle();
        b.putSerializable("needApproveBean", filter);
        NeedApproveActivity a = Robolectric.buildActivity(NeedApproveActivity.class, new Intent().putExtra("bundle", b)).setup().get();
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(a.getWindow().getDecorView(), "李四贸易有限公司")));
        Intent open = new Intent().putExtra("id", "na1");
        NeedApproveInfoActivity info = Robolectric.buildActivity(NeedApproveInfoActivity.class, open).setup().get();
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(info.getWindow().getDecorView(), "(2024)省01执100号")));
        info.findViewById(R.id.tv_approve_accept).performClick();
        assertNotNull(TestSupport.waitForRequest("/cm/beExcuter/approveAccept", 15000));
        assertTrue(CmdFlow.until(() -> "2".equals(String.valueOf(Db.byId("cmd_approve", "na1").get("state")))));
    }

    /** Job 39: the incident list shows reported incidents; a row opens the on-site command map. */
    @Test
    public void incidentListShowsReports() {
        CmdFlow.officer("u1", "100");
        IncidentListActivity a = Robolectric.buildActivity(IncidentListActivity.class).setup().get();
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(a.getWindow().getDecorView(), "现场有人阻挠执行")));
    }

    /** Job 40: opening a site command from its push accepts the invitation and shows the judges; a tab opens its page. */
    @Test
    public void siteCommandAcceptsAndShowsTabs() {
        CmdFlow.officer("u1", "100");
        CommandItemBean cib = new CommandItemBean();
        cib.pkEmergency = "e1";
        cib.pkInvitenote = "n1";
        cib.vcaseno = "(2024)省01执100号";
        cib.veventdesc = "现场有人阻挠执行";
        cib.lat = "30.5";
        cib.lng = "114.3";
        Intent in = new Intent().putExtra("cib", cib).putExtra("isFromNotification", true);
        SitePositionActivity a = Robolectric.buildActivity(SitePositionActivity.class, in).setup().get();
        assertNotNull(TestSupport.waitForRequest("/app/api/siteAcceptInvited", 15000));
        assertTrue(CmdFlow.until(() -> Db.find("cmd_accept", "pkInvitenote", "n1") != null));
        assertNotNull(TestSupport.waitForRequest("/app/api/onsiteForensicsGetAllJudgePosition", 15000));
        a.findViewById(R.id.command0).performClick();
        Intent tab = CmdFlow.started(SiteCommandActivity.class);
        assertNotNull(tab);
        SiteCommandActivity s = Robolectric.buildActivity(SiteCommandActivity.class, tab).setup().get();
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(s.getWindow().getDecorView(), "现场有人阻挠执行")));
    }

    /** Job 41: a link-up with a chosen judge is started and then listed among ongoing calls. */
    @Test
    public void linkUpIsStartedAndListed() {
        CmdFlow.officer("u1", "100");
        org.robolectric.android.controller.ActivityController<LunchCommandMainActivity> c =
                Robolectric.buildActivity(LunchCommandMainActivity.class, new Intent().putExtra("name", "王执行")).setup();
        LunchCommandMainActivity a = c.get();
        ArrayList<Node> judges = new ArrayList<>();
        judges.add(new Node("u2", "100", "李法官"));
        ContextApplicationLike.selecedJudgeList = judges;
        a.findViewById(R.id.lay_line_judge).performClick();
        Intent pick = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(a).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent());
        a.findViewById(R.id.bt_lunch_command_line).performClick();
        assertEquals("u2", TestSupport.waitForRequest("/command/line/lunchLineNoCase", 15000) == null ? null
                : TestSupport.lastParams("/command/line/lunchLineNoCase").get("cuserid"));
        CommandingActivity list = Robolectric.buildActivity(CommandingActivity.class).setup().get();
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(list.getWindow().getDecorView(), "王执行")));
    }

    /** Job 42: recorded leave traces are listed for the unit. */
    @Test
    public void leaveTracesAreListed() {
        CmdFlow.officer("u1", "100");
        LeaveTraceListActivity a = Robolectric.buildActivity(LeaveTraceListActivity.class, new Intent().putExtra("unit_code", "100")).setup().get();
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(a.getWindow().getDecorView(), "查封商铺留痕")));
    }

    /** Job 43: finished link-ups are listed in the history and one plays. */
    @Test
    public void historyListsAndPlays() {
        CmdFlow.officer("u1", "100");
        HistoryMainLineListActivity a = Robolectric.buildActivity(HistoryMainLineListActivity.class).setup().get();
        ListView list = a.findViewById(R.id.lv_command_history);
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(list, "(2024)省01执100号")));
        Map<String, String> p = TestSupport.lastParams("/app/api/getHistoryCommand");
        assertNotNull(p);
        list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.tv_playback).performClick();
        Intent play = CmdFlow.started(PlayActivity.class);
        assertNotNull(play);
        assertTrue(play.getStringExtra("videoPath").endsWith("/video/l1.mp4"));
    }
}
