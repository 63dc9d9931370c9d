/*
 * Robolectric tests of the command and assistance screens, run against a stub server whose tables
 * (Db) are seeded with Res.of rows and read back to check what the app stored. Each test signs an
 * officer in, usually through CmdFlow.officer, builds activities or hosts fragments, clicks
 * through them and polls with until for requests, rows or views that arrive asynchronously.
 * Robolectric starts no real activity stack, so a test builds each child screen from the intent
 * the parent started and hands its result back with receiveResult on that same intent. Static
 * state a test changes, the expert-detail URL and the speed-probe client, is put back in a finally
 * block.
 */
package com.sylavex.topline.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.LocationClient;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.ConsultationAppointmentActivity;
import com.sylavex.topline.activitys.EditTextActivity;
import com.sylavex.topline.activitys.ExpertConsultationActivity;
import com.sylavex.topline.activitys.ExpertDetailActivity;
import com.sylavex.topline.activitys.FastCameraActivity;
import com.sylavex.topline.activitys.IncidentReportingActivity;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.activitys.SiteCommandActivity;
import com.sylavex.topline.activitys.SitePositionActivity;
import com.sylavex.topline.beans.CommandItemBean;
import com.sylavex.topline.db.SiteMessageBean;
import com.sylavex.topline.fragments.MeetingFinishFragment;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.NeedApproveActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.NeedApproveBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.needApproveInfo.NeedApproveInfoActivity;
import com.sylavex.topline.mvp.command.CommandMainFragment;
import com.sylavex.topline.mvp.command.IncidentListActivity;
import com.sylavex.topline.mvp.command.leaveTrace.LeaveTraceListActivity;
import com.sylavex.topline.mvp.health.HistoryMainLineListActivity;
import com.sylavex.topline.mvp.mainFragment.MainFragment;
import com.sylavex.topline.mvp.mainFragment.MainFragmentPersenter;
import com.sylavex.topline.mvp.mainFragment.commanding.CommandingActivity;
import com.sylavex.topline.mvp.mainFragment.eventsreport.EventsLevelReportActivity;
import com.sylavex.topline.mvp.mainFragment.launchLine.LunchCommandMainActivity;
import com.sylavex.topline.mvp.mainFragment.launchLine.selectJudge.LunchCommandJudgeActivity;
import com.sylavex.topline.mvp.mainService.MainReportService;
import com.sylavex.topline.mvp.mainService.PositionHold;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.view.MessageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import stub.server.Db;
import stub.server.Res;

/** Command and assistance. */
@RunWith(RobolectricTestRunner.class)
public class CommandJobsTest {

    /** A consultation booked, listed and cancelled. */
    @Test
    public void consultationIsBookedListedAndCancelled() throws Exception {
        // CmdFlow.officer restarts the stub server, clears recorded requests and stores a session
        // for officer u1 of unit 100.
        CmdFlow.officer("u1", "100");
        // The ajbs value A2024001 is what the booking later posts, as the joined assertion checks.
        Intent in = new Intent().putExtra("ah", "(2024)省01执100号").putExtra("ajbs", "A2024001");
        ExpertConsultationActivity a = Robolectric.buildActivity(ExpertConsultationActivity.class, in).setup().get();
        a.findViewById(R.id.makeAnAppointment).performClick();
        // The booking screen is built from the exact intent the list started, and that intent is
        // reused in receiveResult below so the list sees a reply to its own request.
        Intent book = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        ConsultationAppointmentActivity c = Robolectric.buildActivity(ConsultationAppointmentActivity.class, book).setup().get();
        ((EditText) c.findViewById(R.id.et_appoint_name)).setText("查封房产处置会商");
        ((EditText) c.findViewById(R.id.meeting_content)).setText("评估拍卖方案");
        // Tapping the start time opens a date picker first; confirming it opens a time picker.
        c.findViewById(R.id.tv_start_time).performClick();
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 4 is May and the posted start time reads
        // 2030-05-01.
        day.updateDate(2030, 4, 1);
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The time picker appears only after the date is confirmed, so the test waits for it
        // instead of reading the latest dialog at once.
        CmdFlow.until(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((Spinner) c.findViewById(R.id.sp_loan_time)).setSelection(1);
        TestSupport.idle();                                     // the spinner reports its choice on layout
        // Picks 李法官 in the people picker; the posted invitedusers value u2 shows that this name is
        // user u2 in the stub data.
        CmdFlow.pickPerson(c, R.id.add_expert, "李法官");
        c.findViewById(R.id.commit_appointment).performClick();
        // Blocks up to 15000 ms for the booking request to reach the stub server.
        assertNotNull(TestSupport.waitForRequest("/app/api/consultationAppointment", 15000));
        Map<String, String> p = TestSupport.lastParams("/app/api/consultationAppointment");
        // Four parameters are joined with '|' so one assertion reports all of them; spinner
        // selection 1 is expected to post shichang as 2.
        assertEquals("2030-05-01 09:30|2|u2|A2024001", p.get("starttime") + "|" + p.get("shichang") + "|" + p.get("invitedusers") + "|" + p.get("ajbs"));
        // The booking screen finishes itself after the server accepts the booking.
        assertTrue(CmdFlow.until(c::isFinishing));
        // The result is handed back with no data intent; the list only needs the result code to
        // reload.
        Shadows.shadowOf(a).receiveResult(book, Shadows.shadowOf(c).getResultCode(), null);
        ListView list = a.findViewById(R.id.list);
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(list, "查封房产处置会商") && CmdFlow.shows(list, "李法官")));
        MeetingFinishFragment done = MeetingFinishFragment.newInstance();                            // ended ones only
        TestSupport.host(done);
        // The finished-meetings fragment must show the ended meeting of case 101.
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(done.getView(), "(2024)省01执101号会商")));
        // Neither the new booking nor the case-100 meeting may appear among finished meetings.
        assertTrue(!CmdFlow.shows(done.getView(), "查封房产处置会商") && !CmdFlow.shows(done.getView(), "(2024)省01执100号会商"));
        // The row is looked up by its text among the drawn children; it was seen above, so it is
        // not null here.
        View row = CmdFlow.rowOf(list, "查封房产处置会商");
        // Cancel asks for confirmation in a MaterialDialog, confirmed by its positive action on
        // the next line.
        row.findViewById(R.id.cancel).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming sets the meeting's state to "1" in cmd_meeting.
        assertTrue(CmdFlow.until(() -> "1".equals(Db.find("cmd_meeting", "conferencename", "查封房产处置会商").get("state"))));
        // The cancelled meeting then drops out of the list.
        assertTrue(CmdFlow.until(() -> !CmdFlow.shows(list, "查封房产处置会商")));
    }

    /** An expert's page whose reply is cut off part way says so instead of waiting on. */
    @Test
    public void expertDetailCutOffReplyIsReported() throws Exception {
        CmdFlow.officer("u1", "100");
        String url = Constants.GET_EXPERT_DETIAL;
        // Port 0 lets the system pick a free port; the backlog of 1 and the loopback address keep
        // the server to this one local request.
        try (ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The thread serves one connection and closes it when its try block ends.
            new Thread(() -> {
                try (Socket s = cut.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
                    int length = 0;
                    // Reads header lines up to the blank line, keeping the last Content-Length;
                    // substring(15) skips the 15 characters of "content-length:".
                    for (String line; !(line = in.readLine()).isEmpty(); ) {
                        length = line.toLowerCase().startsWith("content-length:") ? Integer.parseInt(line.substring(15).trim()) : length;
                    }
                    in.skip(length);                                                            // the whole form is read
                    // Announces a 100-byte body but writes only 11 bytes, then the socket closes,
                    // so the client sees a reply cut off part way.
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"iserror\":".getBytes(StandardCharsets.US_ASCII));
                } catch (IOException ignored) {
                }
            }).start();
            // Points the app's expert-detail URL at the local server; the finally block restores
            // the saved value so later tests use the stub server again.
            Constants.GET_EXPERT_DETIAL = "http://127.0.0.1:" + cut.getLocalPort() + "/app/api/getExpertDetial";
            // Setting up the screen sends the detail request for expert e1.
            Robolectric.buildActivity(ExpertDetailActivity.class, new Intent().putExtra("pk_expert", "e1")).setup();
            // The screen must report the cut-off reply with the serve_fail toast.
            assertTrue(CmdFlow.until(() -> RuntimeEnvironment.getApplication().getString(R.string.serve_fail).equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            Constants.GET_EXPERT_DETIAL = url;
        }
    }

    /** The approver's tile; tiles open screens. */
    @Test
    public void commandMenuShowsApprovalTileForApprover() {
        // Officer u1 signs in with unit code 3267, the unit these tests use for the approver.
        CmdFlow.officer("u1", "3267");
        CommandMainFragment f = CommandMainFragment.newInstance();
        TestSupport.host(f);
        View tile = f.getView().findViewById(R.id.ll_need_approve);
        // The approval tile is shown only once the menu's data arrives, so the test waits for it.
        assertTrue(CmdFlow.until(() -> tile.getVisibility() == View.VISIBLE));
        tile.performClick();
        // CmdFlow.started returns the intent started for that class, proving the tile opened the
        // approval list.
        assertNotNull(CmdFlow.started(NeedApproveActivity.class));
        f.getView().findViewById(R.id.tv_incident_list).performClick();
        assertNotNull(CmdFlow.started(IncidentListActivity.class));
    }

    /** A police-assist approval accepted. */
    @Test
    public void approvalIsAccepted() {
        CmdFlow.officer("u1", "3267");
        // The filter bean carries court code 3267 and travels serialized in a Bundle under
        // "bundle".
        NeedApproveBean filter = new NeedApproveBean();
        filter.setFayuandaima("3267");
        Bundle b = new Bundle();
        b.putSerializable("needApproveBean", filter);
        ActivityController<NeedApproveActivity> lc = Robolectric.buildActivity(NeedApproveActivity.class, new Intent().putExtra("bundle", b)).setup();
        NeedApproveActivity a = lc.get();
        // Waits until the pending approval of 李四贸易有限公司 is listed.
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(a.getWindow().getDecorView(), "李四贸易有限公司")));
        // The detail screen is opened directly with the approval id na1 instead of through a row
        // tap.
        Intent open = new Intent().putExtra("id", "na1");
        NeedApproveInfoActivity info = Robolectric.buildActivity(NeedApproveInfoActivity.class, open).setup().get();
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(info.getWindow().getDecorView(), "(2024)省01执100号")));
        // Accepting sends approveAccept to the stub server.
        info.findViewById(R.id.tv_approve_accept).performClick();
        assertNotNull(TestSupport.waitForRequest("/cm/beExcuter/approveAccept", 15000));
        // String.valueOf compares the state whether it is stored as text or number; "2" marks it
        // accepted.
        assertTrue(CmdFlow.until(() -> "2".equals(String.valueOf(Db.byId("cmd_approve", "na1").get("state")))));
        lc.pause().resume();   // back: asks again for those pending
        // mList is a private field, read through TestSupport.field.
        ListView pending = (ListView) TestSupport.field(a, "mList");
        // After the reload na1 is no longer pending, so the adapter is empty.
        assertTrue(CmdFlow.until(() -> pending.getAdapter().isEmpty()));
    }

    /** An incident reported with case, description and position is listed. */
    @Test
    public void incidentReportedWithLocationIsListed() {
        CmdFlow.officer("u1", "100");
        ActivityController<IncidentListActivity> lc = Robolectric.buildActivity(IncidentListActivity.class).setup();
        // The report button on the incident list starts the reporting screen, built next from that
        // started intent.
        lc.get().findViewById(R.id.incident_reporting).performClick();
        IncidentReportingActivity r = Robolectric.buildActivity(IncidentReportingActivity.class, CmdFlow.started(IncidentReportingActivity.class)).setup().get();
        // Picks case 101 with no measure, so pickCase skips the measure screen.
        CmdFlow.pickCase(r, r.findViewById(R.id.select_case_number), "(2024)省01执101号", null);
        // The description is typed on an EditTextActivity and returned as its result.
        r.findViewById(R.id.go_event_describe).performClick();
        Intent ask = Shadows.shadowOf(r).getNextStartedActivityForResult().intent;
        EditTextActivity e = Robolectric.buildActivity(EditTextActivity.class, ask).setup().get();
        ((EditText) e.findViewById(R.id.et_content)).setText("被执行人正在转移财产");
        e.findViewById(R.id.bt_edit_sure).performClick();
        Shadows.shadowOf(r).receiveResult(ask, Shadows.shadowOf(e).getResultCode(), Shadows.shadowOf(e).getResultIntent());
        // The address view fills with LocationClient.DEFAULT_ADDRESS once a position arrives;
        // reporting before that would store no position.
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(r.findViewById(R.id.address), LocationClient.DEFAULT_ADDRESS)));
        r.findViewById(R.id.incident_reporting).performClick();
        // The stored incident is found by its description once the report is saved.
        assertTrue(CmdFlow.until(() -> Db.find("cmd_incident", "veventdesc", "被执行人正在转移财产") != null));
        Map<String, Object> i = Db.find("cmd_incident", "veventdesc", "被执行人正在转移财产");
        // Case 101 maps to ajbs A2024002; the position is checked with the coordinates and address
        // stored.
        assertEquals("(2024)省01执101号|A2024002|39.915119|116.403963|" + LocationClient.DEFAULT_ADDRESS,
                i.get("vcaseno") + "|" + i.get("ajbs") + "|" + i.get("lat") + "|" + i.get("lng") + "|" + i.get("vposition"));
        // Pausing and resuming the list makes it fetch incidents again.
        lc.pause().resume();
        ListView list = lc.get().findViewById(R.id.list);
        // hasItem tests adapter items, so the new incident is found even when its row is not
        // drawn.
        assertTrue(CmdFlow.until(() -> CmdFlow.<CommandItemBean>hasItem(list,
                b -> "被执行人正在转移财产".equals(b.veventdesc) && LocationClient.DEFAULT_ADDRESS.equals(b.vposition))));
    }

    /** A graded report carries the level picked. */
    @Test
    public void gradedReportCarriesPickedLevel() {
        CmdFlow.officer("u1", "100");
        EventsLevelReportActivity a = Robolectric.buildActivity(EventsLevelReportActivity.class).setup().get();
        // Picking the yellow level should post grade "3".
        a.findViewById(R.id.ll_level_yellow).performClick();
        // Lets the level click finish before reporting.
        TestSupport.idle();
        a.findViewById(R.id.tv_report).performClick();
        assertNotNull(TestSupport.waitForRequest("/app/api/insideentReporting", 15000));
        assertEquals("3", TestSupport.lastParams("/app/api/insideentReporting").get("grade"));
    }

    /** The form holds four photos; a fifth taken is left out, the screen stays. */
    @Test
    public void incidentFormKeepsFourPhotos() throws Exception {
        CmdFlow.officer("u1", "100");
        // The report button on the incident list starts the reporting screen.
        Robolectric.buildActivity(IncidentListActivity.class).setup().get().findViewById(R.id.incident_reporting).performClick();
        IncidentReportingActivity r = Robolectric.buildActivity(IncidentReportingActivity.class, CmdFlow.started(IncidentReportingActivity.class)).setup().get();
        String photo = TestSupport.photo("incident.jpg").getAbsolutePath();
        // Five shots are taken to go one past the four-photo limit.
        for (int n = 0; n < 5; n++) {
            // Clicks are enabled again before each tap, as pickCase does before its own tap.
            TestSupport.enableClicks();
            r.findViewById(R.id.fast_camera).performClick();
            Intent cam = Shadows.shadowOf(r).getNextStartedActivityForResult().intent;
            // The camera's reply is faked as RESULT_OK with the photo path in the "path" extra.
            Shadows.shadowOf(r).receiveResult(cam, android.app.Activity.RESULT_OK, new Intent().putExtra("path", photo));
        }
        // imagePaths is private; only four of the five paths are kept.
        assertEquals(4, ((java.util.List<?>) TestSupport.field(r, "imagePaths")).size());
        // rl_tag3 must stay visible after the fifth photo.
        assertEquals(View.VISIBLE, r.findViewById(R.id.rl_tag3).getVisibility());
    }

    /** A site command accepted from its push; one joined from the list takes a message, echoed as sent. */
    @Test
    public void siteCommandAcceptsAndShowsTabs() throws Exception {
        CmdFlow.officer("u1", "100");
        Db.insert("cmd_accept", Res.of("pkInvitenote", "n1", "userId", "u3"));   // u3 is on site e1
        Db.insert("cmd_incident", Res.of("pkEmergency", "e2", "veventdesc", "被执行人阻挠查封", "vcaseno", "(2024)省01执101号",
                "pkjudge", "u2", "vjudgename", "李法官", "lat", "30.5", "lng", "114.3", "nstate", 0));   // a stored incident of judge u2, with no invitation
        // The bean carries what a push for site e1 holds, invitation n1 included.
        CommandItemBean cib = new CommandItemBean();
        cib.pkEmergency = "e1";
        cib.pkInvitenote = "n1";
        cib.vcaseno = "(2024)省01执100号";
        cib.lat = "30.5";
        cib.lng = "114.3";
        // isFromNotification true makes the screen accept the invitation as it opens.
        Robolectric.buildActivity(SitePositionActivity.class, new Intent().putExtra("cib", cib).putExtra("isFromNotification", true)).setup();
        // Acceptance adds a cmd_accept row for invitation n1 and user u1.
        assertTrue(CmdFlow.until(() -> !Db.where("cmd_accept", "pkInvitenote", "n1", "userId", "u1").isEmpty()));
        // The screen then asks for all judges' positions.
        assertNotNull(TestSupport.waitForRequest("/app/api/onsiteForensicsGetAllJudgePosition", 15000));

        ReflectionHelpers.setStaticField(MainActivity.class, "sdkInited", false);   // a fresh process
        Robolectric.buildActivity(MainActivity.class).setup();   // opens the chat channel
        // The incident list must show the inserted incident e2 first.
        ListView incidents = Robolectric.buildActivity(IncidentListActivity.class).setup().get().findViewById(R.id.list);
        assertTrue(CmdFlow.until(() -> incidents.getAdapter().getCount() > 0
                && "e2".equals(((CommandItemBean) incidents.getAdapter().getItem(0)).pkEmergency)));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));  // past the list's 800 ms double-tap guard
        // Tapping e2, which has no invitation, should record an acceptance for it.
        incidents.performItemClick(null, 0, 0);
        assertTrue(CmdFlow.until(() -> Db.find("cmd_accept", "pkEmergency", "e2") != null));
        // The site position screen is built from the intent the tap started.
        SitePositionActivity a = Robolectric.buildActivity(SitePositionActivity.class, CmdFlow.started(SitePositionActivity.class)).setup().get();
        // command0 opens the site command screen for the incident.
        a.findViewById(R.id.command0).performClick();
        SiteCommandActivity s = Robolectric.buildActivity(SiteCommandActivity.class, CmdFlow.started(SiteCommandActivity.class)).setup().get();
        // The screen shows e2's description once its data loads.
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(s.getWindow().getDecorView(), "被执行人阻挠查封")));
        // site_tab1 switches to the messages tab; idle lets the switch finish.
        s.findViewById(R.id.site_tab1).performClick();
        TestSupport.idle();
        MessageView mv = s.findViewById(R.id.messageView);
        ((EditText) TestSupport.field(mv, "mEditText")).setText("请增派两名法警");
        ((View) TestSupport.field(mv, "sendTV")).performClick();
        // The message list shares the list id with the other tabs.
        ListView rows = s.findViewById(R.id.list);
        assertTrue(CmdFlow.until(() -> CmdFlow.<SiteMessageBean>hasItem(rows, b -> "请增派两名法警".equals(b.content) && b.style == 0)));   // echoed: sent
        // The stored message is bound to incident e2, the one joined from the list.
        assertEquals("e2", Db.find("rest_site_message", "content", "请增派两名法警").get("pkEmergency"));
    }

    /** The 现场图片 tab lists the incident's pictures and its camera button opens the camera. */
    @Test
    public void sitePicturesTabListsAndOpensTheCamera() {
        CmdFlow.officer("u1", "100");
        // Adds a photo attachment (itype 1) for incident e1.
        Db.insert("rest_site_attachment", Res.of("pk_case_attachment", "sa2", "pkEmergency", "e1", "itype", 1, "vpath", "site/e1/photo2.jpg"));
        CommandItemBean cib = new CommandItemBean();
        cib.pkEmergency = "e1";
        // position 2 opens the screen on its picture tab.
        SiteCommandActivity s = Robolectric.buildActivity(SiteCommandActivity.class, new Intent().putExtra("ah", cib).putExtra("position", 2)).setup().get();
        ListView pictures = s.findViewById(R.id.list);
        // Exactly one picture must be listed for e1.
        assertTrue(CmdFlow.until(() -> pictures.getAdapter().getCount() == 1));
        s.findViewById(R.id.take_picture).performClick();
        // The camera intent carries the incident bean as a Parcelable under
        // Constants.PK_EMERGENCY.
        assertEquals("e1", CmdFlow.started(FastCameraActivity.class).<CommandItemBean>getParcelableExtra(Constants.PK_EMERGENCY).pkEmergency);
    }

    /** On the 现场信息 tab another officer's message sits on the left, one's own on the right. */
    @Test
    public void siteMessagesShowOthersLeftAndOwnRight() {
        // Signs in as u2, so the inserted message from u2 is the officer's own.
        CmdFlow.officer("u2", "100");
        Db.insert("rest_site_message", Res.of("id", "sm2", "pkEmergency", "e1", "fromId", "u2", "fromName", "李法官",
                "sendTime", "2020-02-03 10:05:00", "source", 0, "content", "收到", "isRead", "0"));
        CommandItemBean cib = new CommandItemBean();
        cib.pkEmergency = "e1";
        // position 1 opens the screen on its messages tab.
        SiteCommandActivity s = Robolectric.buildActivity(SiteCommandActivity.class, new Intent().putExtra("ah", cib).putExtra("position", 1)).setup().get();
        ListView rows = s.findViewById(R.id.list);
        // The inserted message plus one other for e1 gives two rows.
        assertTrue(CmdFlow.until(() -> rows.getAdapter().getCount() == 2));
        for (int k = 0; k < 2; k++) {
            // getView with a null convertView builds a fresh row for each item.
            android.widget.LinearLayout row = (android.widget.LinearLayout) rows.getAdapter().getView(k, null, rows);
            boolean own = "收到".equals(((SiteMessageBean) rows.getAdapter().getItem(k)).content);
            // Masking keeps only horizontal gravity, so RIGHT|CENTER_VERTICAL still compares as
            // RIGHT.
            assertEquals(own ? android.view.Gravity.RIGHT : android.view.Gravity.LEFT, row.getGravity() & android.view.Gravity.HORIZONTAL_GRAVITY_MASK);
        }
    }

    /** A link-up with two judges started and listed. */
    @Test
    public void linkUpIsStartedAndListed() throws Exception {
        CmdFlow.officer("u1", "100");
        ActivityController<LunchCommandMainActivity> c =
                Robolectric.buildActivity(LunchCommandMainActivity.class, new Intent().putExtra("name", "王执行")).setup();
        LunchCommandMainActivity a = c.get();
        a.findViewById(R.id.lay_line_judge).performClick();
        Intent pick = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        // The judge picker opens at the top level, listing courts.
        LunchCommandJudgeActivity top = Robolectric.buildActivity(LunchCommandJudgeActivity.class, pick).setup().get();
        ListView courts = top.findViewById(R.id.lv_lunch_line);
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(courts, "省高级人民法院")));
        // Tapping the first court opens another LunchCommandJudgeActivity for that court's people.
        courts.performItemClick(courts.getChildAt(0), 0, 0);
        Intent down = Shadows.shadowOf(top).getNextStartedActivityForResult().intent;
        LunchCommandJudgeActivity court = Robolectric.buildActivity(LunchCommandJudgeActivity.class, down).setup().get();
        ListView people = court.findViewById(R.id.lv_lunch_line);
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(people, "赵书记员")));
        // Ticks the first two people, 李法官 and 赵书记员, as the grid check below expects.
        people.performItemClick(people.getChildAt(0), 0, 0);
        people.performItemClick(people.getChildAt(1), 1, 1);
        // Lets the ticks reach the selected-people grid.
        TestSupport.idle();
        assertTrue(CmdFlow.shows(court.findViewById(R.id.gv_lunch_command), "李法官") && CmdFlow.shows(court.findViewById(R.id.gv_lunch_command), "赵书记员"));
        court.findViewById(R.id.bt_lunch_command_sure).performClick();
        // Results go back up one level at a time: court screen to top picker, then top picker to
        // the launch screen.
        Shadows.shadowOf(top).receiveResult(down, Shadows.shadowOf(court).getResultCode(), Shadows.shadowOf(court).getResultIntent());
        Shadows.shadowOf(a).receiveResult(pick, Shadows.shadowOf(top).getResultCode(), Shadows.shadowOf(top).getResultIntent());
        // Starting the link-up stores a cmd_line row.
        a.findViewById(R.id.bt_lunch_command_line).performClick();
        // The invited ids are stored comma-joined in the order picked, u2 then u3.
        assertTrue(CmdFlow.until(() -> Db.find("cmd_line", "cuserid", "u2,u3") != null));
        CommandingActivity list = Robolectric.buildActivity(CommandingActivity.class).setup().get();
        // The running list shows the starter's name and the invited names joined by commas.
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(list.getWindow().getDecorView(), "王执行")
                && CmdFlow.shows(list.getWindow().getDecorView(), "李法官,赵书记员")));
    }

    /** Judges picked at a court and in one of its departments are all kept. */
    @Test
    public void judgesPickedAtTwoLevelsAreAllKept() throws Exception {
        CmdFlow.officer("u1", "100");
        // Adds department 101 under court 100; type "0" marks a unit that can be opened.
        Db.insert("cmd_tree", Res.of("id", "101", "pid", "100", "name", "执行局", "type", "0"));
        // Adds 孙法警 (u9), type "1" and online, inside that department.
        Db.insert("cmd_tree", Res.of("id", "u9", "pid", "101", "name", "孙法警", "type", "1", "online", true));
        Intent in = new Intent().putExtra("id", "100");
        LunchCommandJudgeActivity court = Robolectric.buildActivity(LunchCommandJudgeActivity.class, in).setup().get();
        ListView people = court.findViewById(R.id.lv_lunch_line);
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(people, "执行局")));
        people.performItemClick(null, rowOf(people, "李法官"), 0);
        // Tapping a department opens a deeper picker instead of ticking it.
        people.performItemClick(null, rowOf(people, "执行局"), 0);
        Intent down = Shadows.shadowOf(court).getNextStartedActivityForResult().intent;
        LunchCommandJudgeActivity dept = Robolectric.buildActivity(LunchCommandJudgeActivity.class, down).setup().get();
        ListView deptPeople = dept.findViewById(R.id.lv_lunch_line);
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(deptPeople, "孙法警")));
        deptPeople.performItemClick(null, rowOf(deptPeople, "孙法警"), 0);
        dept.findViewById(R.id.bt_lunch_command_sure).performClick();
        // The department screen's result goes back to the court screen, which must keep its own
        // pick as well.
        Shadows.shadowOf(court).receiveResult(down, Shadows.shadowOf(dept).getResultCode(), Shadows.shadowOf(dept).getResultIntent());
        StringBuilder ids = new StringBuilder();
        // selecedJudgeList is static, so it holds picks made on both screens.
        for (com.sylavex.topline.mvp.showcourt.bean.Node n : com.sylavex.topline.Base.ContextApplicationLike.selecedJudgeList) {
            ids.append(n.getId()).append(',');
        }
        // The loop leaves a trailing comma; u2 comes from the court level, u9 from the department.
        assertEquals("u2,u9,", ids.toString());
    }

    /**
     * Finds a position by adapter item name, so rows that are not drawn are found too; every item
     * is cast to LunchCommandJudgeBean.
     */
    private static int rowOf(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(((com.sylavex.topline.mvp.mainFragment.launchLine.selectJudge.LunchCommandJudgeBean) list.getItemAtPosition(i)).getName())) {
                return i;
            }
        }
        // Fails the test with the missing name.
        throw new AssertionError(name);
    }

    /** A leave trace saved, listed, stopped on return. */
    @Test
    public void leaveTraceStartedAndStoppedIsSaved() {
        // Signs in through the login flow with a user name and password rather than a prepared
        // session.
        TestSupport.officerLogin("wangzx", "Abc12345");
        // Runs the position service so the screen gets an address; it is destroyed in the finally
        // block.
        ServiceController<MainReportService> position = Robolectric.buildService(MainReportService.class).create().startCommand(0, 1);
        // Routes the speed probe to the stub server; it is switched back off in the finally block.
        CmdFlow.speedProbeAnswered(true);
        try {
            MainFragment f = new MainFragment();
            ActivityController<?> host = TestSupport.host(f);
            // Picks case 101 and the measure 查封 on the measure screen.
            CmdFlow.pickCase(host.get(), f.getView().findViewById(R.id.ib_case_select), "(2024)省01执101号", "查封");
            // Leave trace needs a position, so the test waits for PositionHold.addressstr to fill.
            assertTrue(CmdFlow.until(() -> !PositionHold.addressstr.isEmpty()));
            f.getView().findViewById(R.id.ll_leave_trace).performClick();
            // Also waits for the presenter's isMeeting flag, set once the trace has begun.
            assertTrue(CmdFlow.until(() -> Db.find("cmd_trace", "ajbs", "A2024002") != null && ((MainFragmentPersenter) CmdFlow.presenter(f)).isMeeting));
            Map<String, Object> t = Db.find("cmd_trace", "ajbs", "A2024002");
            // A running trace stores nstate "0" along with case, measure, unit and address.
            assertEquals("(2024)省01执101号|查封|100|" + LocationClient.DEFAULT_ADDRESS + "|0", t.get("vcaseno") + "|" + t.get("veventdesc")
                    + "|" + t.get("unitcode") + "|" + t.get("vposition") + "|" + t.get("nstate"));
            assertNotNull(t.get("tcreatetime"));
            LeaveTraceListActivity a = Robolectric.buildActivity(LeaveTraceListActivity.class).setup().get();
            // The trace list shows the case number with its 案号 label.
            assertTrue(CmdFlow.until(() -> CmdFlow.shows(a.getWindow().getDecorView(), "案号：(2024)省01执101号")));
            host.pause().resume();                                      // back from the trace
            // Waits on the map t itself, relying on it being the stored row the stub server
            // updates when the trace stops, with nstate "1" and an end time.
            assertTrue(CmdFlow.until(() -> "1".equals(t.get("nstate")) && t.get("tendtime") != null));
            // The stop request must name the stored trace's id.
            assertEquals(String.valueOf(t.get("id")), TestSupport.lastParams("/work/api/updateLeaveTrace").get("leaveTraceId"));
        } finally {
            CmdFlow.speedProbeAnswered(false);
            position.destroy();
        }
    }

    /** The link-up history plays one. */
    @Test
    public void historyListsAndPlays() throws Exception {
        CmdFlow.officer("u1", "100");
        HistoryMainLineListActivity a = Robolectric.buildActivity(HistoryMainLineListActivity.class).setup().get();
        ListView list = a.findViewById(R.id.lv_command_history);
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(list, "(2024)省01执100号")));
        // getChildAt(getHeaderViewsCount()) skips header views to reach the first data row.
        list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.tv_playback).performClick();
        Intent play = CmdFlow.started(PlayActivity.class);
        // The player receives the participants as "参与人:李法官".
        assertEquals("参与人:李法官", play.getStringExtra("person"));
    }
}
