/*
 * Runs the assistance features reached from case A2024001 and its executees. They are a police
 * identity request with document photos, the police's answers opened by kind, the meeting people
 * picker, a bounty from publishing to revoking, and grid-worker requests of both kinds. The
 * helpers executees and executee drive the shared path. They host the workbench so its flags reach
 * SpUtils, open the case page, click 执行协作 and locate a named row in the executee list. Each test
 * then builds the next screen from the intent the previous one started and checks the rows stored
 * in Db and the parameters sent.
 */
package com.sylavex.topline.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Spinner;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.activitys.CaseActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuterListActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.SelectAssitTypeActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider.SeachGriderActivity;
import com.sylavex.topline.mvp.mainFragment.MainFragment;
import com.sylavex.topline.update.SpUtils;
import org.robolectric.annotation.Config;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.BountyInfoActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details.BountyInfoDetailsActivity;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.AddGridAssistActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.AddSCGridAssistTypeActivity;
import com.sylavex.topline.utils.photopicker.PhotoPickerActivity;
import org.robolectric.shadows.ShadowActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.AddPoliceAssistTypeActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.Document;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.PoliceAssistActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.BeExcuterInfoDetailsActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.boardersinfo.BoardersInfoActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.carinfo.CarInfoActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.gpsaddressinfo.GpsAddressInfoActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.identityinfo.IdentityInfoActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.immigrationinfo.ImmigrationInfoActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.internetinfo.InternetInfoActivity;
import com.sylavex.topline.activitys.Base64ViewPagerActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.carinfodetails.SearchCarInfoDetailsActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.judicialdetails.JudicialDetentionDetailsActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.searchBeExcuter.SearchBeExcuterInfoActivity;
import com.sylavex.topline.activitys.ImmediatelyMeetingActivity;
import com.sylavex.topline.utils.CustomToast;
import org.robolectric.shadows.ShadowToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.server.Db;
import stub.server.Res;

/** People search, police and grid assistance, and bounties from the page of open case A2024001 and the executee picked there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")   // all of the case page's tiles on one screen
public class AssistJobsTest {

    /** The assistance tile of open case A2024001's page (court 100's flags stored by the workbench) listing its executees. */
    static BeExcuterListActivity executees() {
        // The order matters: the case page is built only after wanggeTb reads yes, so it starts
        // with the stored flags in place.
        TestSupport.host(new MainFragment());
        assertTrue(CmdFlow.until(() -> "yes".equals(SpUtils.getString("wanggeTb", ""))));
        CaseActivity c = Robolectric.buildActivity(CaseActivity.class, new Intent().putExtra("ajbs", "A2024001")).setup().get();
        // Waiting for sfjaStr to become 1 gives the page its detail before the 执行协作 tile is
        // clicked.
        assertTrue(CmdFlow.until(() -> "1".equals(TestSupport.field(c, "sfjaStr"))));
        assertTrue(TestSupport.clickText(c.getWindow().getDecorView(), t -> "执行协作".equals(t.getText().toString())));
        // The list activity is built from the intent the tile started, so it receives the case the
        // page holds.
        return Robolectric.buildActivity(BeExcuterListActivity.class, CmdFlow.started(BeExcuterListActivity.class)).setup().get();
    }

    /** The executee row named name (picked from the case's parties). */
    static View executee(BeExcuterListActivity l, String name) {
        ListView lv = l.findViewById(R.id.lv_be_excute);
        // A one-element array lets the lambda below record the index, because a lambda can capture
        // only effectively final locals.
        int[] at = {-1};
        assertTrue(CmdFlow.until(() -> {
            // The scan repeats until the adapter exists and holds a row whose mingcheng equals
            // name; if several rows match, the last one wins.
            for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
                if (name.equals(((BeExcuteBean) lv.getAdapter().getItem(i)).mingcheng)) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        }));
        // setSelection scrolls the row to the top, so once the first visible position equals the
        // index, child 0 is that row; for example, index 4 makes child 0 the fifth party.
        lv.setSelection(at[0]);
        assertTrue(CmdFlow.until(() -> lv.getFirstVisiblePosition() == at[0] && lv.getChildCount() > 0));
        return lv.getChildAt(0);
    }

    /** An identity-information request with a document photo is stored, listed, and its police answer opens. */
    @Test
    public void policeAssistRequestIsStoredAndItsResultOpens() throws Exception {
        CmdFlow.officer("u1", "100");
        executee(executees(), "李四").findViewById(R.id.tv_be_excuted_police_assist).performClick();
        PoliceAssistActivity list = Robolectric.buildActivity(PoliceAssistActivity.class, CmdFlow.started(PoliceAssistActivity.class)).setup().get();
        list.findViewById(R.id.lay_add_require).performClick();
        // The add button starts its screen for a result, so the intent comes from the
        // started-for-result queue; it is kept to return the result at the end.
        Intent typeIn = Shadows.shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AddPoliceAssistTypeActivity.class.getName(), typeIn.getComponent().getClassName());
        AddPoliceAssistTypeActivity types = Robolectric.buildActivity(AddPoliceAssistTypeActivity.class, typeIn).setup().get();
        ListView lv = types.findViewById(R.id.lv_police_assist_type);
        lv.performItemClick(lv.getChildAt(0), 0, 0);                 // 被执行人信息查询
        Intent formIn = Shadows.shadowOf(types).getNextStartedActivityForResult().intent;
        assertEquals(SearchBeExcuterInfoActivity.class.getName(), formIn.getComponent().getClassName());
        SearchBeExcuterInfoActivity form = Robolectric.buildActivity(SearchBeExcuterInfoActivity.class, formIn).setup().get();

        // a document photo picked from the document list (request code DOCUMENT = 102)
        File photo = File.createTempFile("judgement", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        // The Document carries the file's name, image/jpeg type, absolute path and length, so the
        // form has a real file to attach.
        Document doc = new Document(1, photo.getName(), "image/jpeg", photo.getAbsolutePath(), photo.length(), 0, 1);
        TestSupport.result(form, 102, Activity.RESULT_OK, new Intent().putExtra("bean", doc));
        // and one taken with the camera, which writes it to the EXTRA_OUTPUT file and returns no data (CAMERA = 101)
        Files.copy(photo.toPath(), new File(Environment.getExternalStorageDirectory(), "document_image.jpg").toPath(), StandardCopyOption.REPLACE_EXISTING);
        // With no data in the result, the form must find the photo already in document_image.jpg,
        // so the copy just above has to come first.
        TestSupport.result(form, 101, Activity.RESULT_OK, null);
        form.findViewById(R.id.tv_commit).performClick();
        assertTrue(CmdFlow.until(() -> !Db.where("cmd_police_assist", "anjianbiaoshi", "A2024001").isEmpty()));
        Map<String, Object> req = Db.where("cmd_police_assist", "anjianbiaoshi", "A2024001").get(0);
        // The id number is not typed in this test, so it comes from the data of the executee 李四.
        assertEquals("420100199001011234", req.get("shenfenzhenghaoma"));
        assertEquals("1", String.valueOf(req.get("shenfenxinxi")));
        // The two documents are the one picked from the list and the camera photo.
        assertEquals(2, ((List<?>) req.get("wenShuList")).size());
        assertTrue(CmdFlow.until(form::isFinishing));                              // answered: closes with RESULT_OK

        // back on the list: the request shows and opens its result, with the police's answer
        Db.insert("cmd_police_feedback", Res.of("baseInfoId", req.get("id"), "lianxiren", "张警官", "lianxidianhua", "13700000007"));
        // The feedback row inserted above is tied to the request through baseInfoId. Results are
        // then handed back in reverse order of opening: first the form's to the type screen, which
        // finishes, then the type screen's to the list.
        Shadows.shadowOf(types).receiveResult(formIn, Activity.RESULT_OK, null);
        assertTrue(types.isFinishing());
        Shadows.shadowOf(list).receiveResult(typeIn, Activity.RESULT_OK, null);
        ListView rows = list.findViewById(R.id.applicant_contaner);
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(rows, "被执行人：李四")));
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent open = CmdFlow.started(BeExcuterInfoDetailsActivity.class);
        // The details screen is opened with the stored request's id, the same id the feedback row
        // was tied to.
        assertEquals(req.get("id"), open.getStringExtra("id"));
        BeExcuterInfoDetailsActivity d = Robolectric.buildActivity(BeExcuterInfoDetailsActivity.class, open).setup().get();
        View root = d.getWindow().getDecorView();
        // 张警官 showing confirms the inserted feedback is read back for this request.
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(root, "城区三路3号") && CmdFlow.shows(root, "张警官")));
    }

    /** The police's answers to a vehicle search and a detention request open on their own detail screens. */
    @Test
    public void vehicleSearchAndDetentionResultsOpen() throws Exception {
        CmdFlow.officer("u1", "100");
        // The list is opened directly with a party and a case bean for A2024002, without the case
        // page.
        BeExcuteBean party = new BeExcuteBean();
        party.anjianbiaoshi = "A2024002";
        party.mingcheng = "赵六";
        CaseDetailBean cd = new CaseDetailBean();
        cd.ah = "(2024)省01执101号";
        cd.ajbs = "A2024002";
        PoliceAssistActivity list = Robolectric.buildActivity(PoliceAssistActivity.class,
                new Intent().putExtra("bean", party).putExtra("mCaseDetailBean", cd).putExtra("ah", cd.ah)).setup().get();
        ListView rows = list.findViewById(R.id.applicant_contaner);
        // Case A2024002 has two requests, listed as a vehicle search and then a detention,
        // matching the order of screens and shown below.
        assertTrue(CmdFlow.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2));
        Class<?>[] screens = {SearchCarInfoDetailsActivity.class, JudicialDetentionDetailsActivity.class};
        String[][] shown = {{"鄂A12345", "大众帕萨特", "孙警官"}, {"15", "拒不履行", "周警官"}};
        for (int i = 0; i < 2; i++) {
            // A null view is passed, so only the position and id reach the list's listener.
            rows.performItemClick(null, i, i);
            Activity d = Robolectric.buildActivity((Class<? extends Activity>) screens[i], CmdFlow.started(screens[i])).setup().get();
            View root = d.getWindow().getDecorView();
            for (String s : shown[i]) {
                assertTrue(s, CmdFlow.until(() -> CmdFlow.shows(root, s)));
            }
            // Each detail screen also shows the case number the list was opened with.
            assertTrue(CmdFlow.shows(root, "(2024)省01执101号"));
        }
    }

    /** The police's answer to an identity search (seed pa2) opens its document and the screen of each kind of information. */
    @Test
    public void identitySearchResultOpensEachInfoScreen() throws Exception {
        CmdFlow.officer("u1", "100");
        BeExcuteBean party = new BeExcuteBean();
        party.anjianbiaoshi = "A2024003";
        party.mingcheng = "吴十";
        CaseDetailBean cd = new CaseDetailBean();
        cd.ah = "(2024)省01执恢5号";
        cd.ajbs = "A2024003";
        PoliceAssistActivity list = Robolectric.buildActivity(PoliceAssistActivity.class,
                new Intent().putExtra("bean", party).putExtra("mCaseDetailBean", cd).putExtra("ah", cd.ah)).setup().get();
        ListView rows = list.findViewById(R.id.applicant_contaner);
        // With one row, position 0 is the identity search.
        assertTrue(CmdFlow.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1));
        rows.performItemClick(null, 0, 0);
        BeExcuterInfoDetailsActivity d = Robolectric.buildActivity(BeExcuterInfoDetailsActivity.class,
                CmdFlow.started(BeExcuterInfoDetailsActivity.class)).setup().get();
        View root = d.getWindow().getDecorView();
        // The wait includes iv_list_item because the document icon is clicked next.
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(root, "钱警官") && d.findViewById(R.id.iv_list_item) != null));

        // the request's document: its content is fetched by id and shown in the image pager
        d.findViewById(R.id.iv_list_item).performClick();
        Intent pager = CmdFlow.started(Base64ViewPagerActivity.class);
        // ws2 is the document id the getWenshu request asks for; the pager receives file paths,
        // and the first must be a non-empty file.
        assertEquals("ws2", TestSupport.lastParams("/app/api/getWenshu").get("id"));
        assertTrue(new File(((List<?>) pager.getSerializableExtra("pics")).get(0).toString()).length() > 0);

        // tiles, screens and shown are parallel arrays: index i pairs a tile with the screen it
        // opens and a text that screen must show.
        int[] tiles = {R.id.ll_identity_info, R.id.ll_boarders_info, R.id.ll_car_info, R.id.ll_immigration_nifo, R.id.ll_internet_info};
        Class<?>[] screens = {IdentityInfoActivity.class, BoardersInfoActivity.class, CarInfoActivity.class,
                ImmigrationInfoActivity.class, InternetInfoActivity.class};
        String[] shown = {"开发区八路8号", "开发区迎宾馆", "鄂A67890", "普通护照", "开发区星空网吧"};
        for (int i = 0; i < tiles.length; i++) {
            d.findViewById(tiles[i]).performClick();
            // Each info screen must receive the same feedback id, pf2.
            Intent in = new Intent(CmdFlow.started(screens[i]));
            assertEquals("pf2", in.getStringExtra("fankuiid"));
            Activity s = Robolectric.buildActivity((Class<? extends Activity>) screens[i], in).setup().get();
            if (s instanceof CarInfoActivity) {      // one group per vehicle, opened to show it
                ExpandableListView ev = s.findViewById(R.id.expandable_listview);
                assertTrue(CmdFlow.until(() -> ev.getExpandableListAdapter() != null));
                // Groups of an ExpandableListView start collapsed, so the vehicle's details render
                // only after group 0 is expanded.
                ev.expandGroup(0);
            }
            View sr = s.getWindow().getDecorView();
            String want = shown[i];
            assertTrue(want, CmdFlow.until(() -> CmdFlow.shows(sr, want) && CmdFlow.shows(sr, "420100198807073333")));
            assertTrue(!(s instanceof ImmigrationInfoActivity) || CmdFlow.shows(sr, "E12345678"));   // the document's number
        }
        // whereabouts: the tile opens no page (the code has none for it); its screen asks by the same feedback id
        d.findViewById(R.id.ll_gps_address_info).performClick();
        // A null from nextStarted shows the click started no GpsAddressInfoActivity.
        assertEquals(null, TestSupport.nextStarted(GpsAddressInfoActivity.class));
        // The screen is built directly with pf2, so its request can still be checked.
        Robolectric.buildActivity(GpsAddressInfoActivity.class, new Intent().putExtra("fankuiid", "pf2")).setup();
        assertNotNull(TestSupport.waitForRequest("/cm/beExcuter/getXingZongXinxi", 15000));
        assertEquals("pf2", TestSupport.lastParams("/cm/beExcuter/getXingZongXinxi").get("fankuiid"));
    }

    /** The meeting's people picker lists people found by name under their court; one on a line is busy. */
    @Test
    public void peopleSearchGroupsByCourt() throws Exception {
        TestSupport.officerLogin("wangzx", "Abc12345");
        TestSupport.enableClicks();
        // cuserid u2 ties the line to 李法官, the person picked below.
        Db.insert("cmd_line", Res.of("pkCommand", "l9", "nstate", "0", "creator", "u3", "cuserid", "u2"));   // 李法官 is on a line
        ImmediatelyMeetingActivity m = Robolectric.buildActivity(ImmediatelyMeetingActivity.class,
                new Intent().putExtra("ah", "(2024)省01执100号").putExtra("ajbs", "A2024001")).setup().get();
        // pickPerson opens the picker from add_expert and returns its RecyclerView, where the
        // person found is listed under the court name.
        RecyclerView rv = CmdFlow.pickPerson(m, R.id.add_expert, "李法官");
        assertTrue(CmdFlow.shows(rv, "省高级人民法院"));
        assertEquals("0", TestSupport.lastParams("/work/addressbook/getExperts").get("type"));
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(m.findViewById(R.id.list), "李法官")));
        // The static mToast is set to null through reflection so the toast read below is the one
        // this commit shows.
        Field toast = CustomToast.class.getDeclaredField("mToast");   // an earlier app's
        toast.setAccessible(true);
        toast.set(null, null);
        m.findViewById(R.id.commit_appointment).performClick();
        // The busy message names the person who is on the line.
        assertTrue(CmdFlow.until(() -> "李法官正在会议中".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A bounty with a photo is published, a clue on it is reviewed, and its publisher revokes it. */
    @Test
    public void bountyIsPublishedReviewedAndRevoked() throws Exception {
        CmdFlow.officer("u1", "100");
        TestSupport.obs();
        // tv_add_reward sits on the executee list itself, not on a row.
        executees().findViewById(R.id.tv_add_reward).performClick();
        BountyInfoActivity add = Robolectric.buildActivity(BountyInfoActivity.class, CmdFlow.started(BountyInfoActivity.class)).setup().get();
        ((TextView) add.findViewById(R.id.et_money_1)).setText("5000");
        ((CheckBox) add.findViewById(R.id.check_1)).setChecked(true);
        ((TextView) add.findViewById(R.id.et_validity)).setText("2030-12-31");
        File f = TestSupport.photo("bounty.jpg");
        ArrayList<String> picked = new ArrayList<>();
        picked.add(f.getAbsolutePath());
        // The photo arrives as a result with request code 100, its path listed under
        // picker_result.
        TestSupport.result(add, 100, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picker_result", picked));
        add.findViewById(R.id.tv_commit).performClick();
        assertTrue(TestSupport.waitUntil(() -> !Db.where("cmd_bounty", "ajbs", "A2024001").isEmpty(), 30000));
        Map<String, Object> b = Db.where("cmd_bounty", "ajbs", "A2024001").get(0);
        // fabuzhuangtai is 1 after publishing; the revoke below moves it to 3.
        assertEquals("1", b.get("fabuzhuangtai"));
        assertTrue(String.valueOf(b.get("fujian")).length() > 0);
        // The first entry of contents carries the 5000 typed into et_money_1.
        assertEquals("5000", ((Map<?, ?>) ((List<?>) b.get("contents")).get(0)).get("jianglijine"));

        // a clue reported on it (by a grid worker's app) is reviewed as valid
        Db.insert("cmd_bounty_feedback", Res.of("id", "fb1", "rewardid", b.get("id"), "xingming", "网格员老周",
                "dianhua", "13600000006", "xiansuomiaoshu", "被执行人常在城区五路出没"));
        b.remove("bzxr");                                                          // its executee's id number without a name
        // fbrid is set to u1, the officer logged in, as the bounty's publisher.
        Intent open = new Intent().putExtra("id", String.valueOf(b.get("id"))).putExtra("fbrid", "u1").putExtra("ajbs", "A2024001");
        // The controller is kept so the activity can be destroyed at the end.
        ActivityController<BountyInfoDetailsActivity> dc = Robolectric.buildActivity(BountyInfoDetailsActivity.class, open).setup();
        BountyInfoDetailsActivity d = dc.get();
        View root = d.getWindow().getDecorView();
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(root, "(2024)省01执100号") && CmdFlow.shows(root, "网格员老周")));
        assertTrue(CmdFlow.shows(root, "91110000MA0000001X"));
        ((RadioButton) root.findViewById(R.id.rb_1)).setChecked(true);
        ((TextView) root.findViewById(R.id.et_shenhe_desc)).setText("线索属实");
        root.findViewById(R.id.tv_commit).performClick();
        // xiansuozhuangtai 1 records the clue as reviewed valid with rb_1 checked, and the review
        // text is stored as shenpimiaoshu.
        assertTrue(CmdFlow.until(() -> "1".equals(Db.byId("cmd_bounty_feedback", "fb1").get("xiansuozhuangtai"))));
        assertEquals("线索属实", Db.byId("cmd_bounty_feedback", "fb1").get("shenpimiaoshu"));

        // the publisher revokes it
        d.findViewById(R.id.tv_close_bounty).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The revoke is saved only after the dialog's positive button, and fabuzhuangtai then
        // reads 3.
        assertTrue(CmdFlow.until(() -> "3".equals(Db.byId("cmd_bounty", b.get("id")).get("fabuzhuangtai"))));
        dc.destroy();                                                              // its review receiver goes with it
        // No receiver for the review update action remains after destroy, so a later broadcast
        // cannot reach the destroyed activity.
        assertTrue(Shadows.shadowOf(d.getApplication()).getReceiversForIntent(new Intent("jason.broadcast.update.sehnhe")).isEmpty());
    }

    /** From the case page, a grid-worker assistance request for the executee picked, with the grid worker picked, is stored with the type's code. */
    @Test
    public void gridAssistIsRequested() throws Exception {
        CmdFlow.officer("u1", "100");
        TestSupport.officerLogin("wangzx", "Abc12345");   // the whole profile: the grid-worker search starts from its area
        executee(executees(), "李四").findViewById(R.id.tv_be_excuted_grid_assist).performClick();
        SelectAssitTypeActivity type = Robolectric.buildActivity(SelectAssitTypeActivity.class, CmdFlow.started(SelectAssitTypeActivity.class)).setup().get();
        RecyclerView types = type.findViewById(R.id.rv_select);
        // Scrolling to position 1 first has the second type's row laid out before its text is
        // clicked.
        types.scrollToPosition(1);   // the second type
        // clickText is retried until it finds and clicks 协助行踪查找.
        assertTrue(CmdFlow.until(() -> TestSupport.clickText(types, t -> "协助行踪查找".equals(t.getText().toString()))));
        type.findViewById(R.id.tv_save).performClick();
        SeachGriderActivity s = Robolectric.buildActivity(SeachGriderActivity.class, CmdFlow.started(SeachGriderActivity.class)).setup().get();
        Spinner city = s.findViewById(R.id.sp_grid_city), county = s.findViewById(R.id.sp_grid_area);
        // Each spinner fills after the one above it is chosen: two cities, then three counties for
        // city 1, then two towns for county 2.
        assertTrue(CmdFlow.until(() -> city.getCount() == 2));
        city.setSelection(1);
        assertTrue(CmdFlow.until(() -> county.getCount() == 3));
        county.setSelection(2);
        assertTrue(CmdFlow.until(() -> ((Spinner) s.findViewById(R.id.sp_grid_town)).getCount() == 2));
        TestSupport.enableClicks();
        s.findViewById(R.id.iv_grider_search).performClick();
        ListView workers = ((PullToRefreshListView) s.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The worker's row is found by name and clicked at its own adapter position.
        assertTrue(CmdFlow.until(() -> CmdFlow.rowOf(workers, "周网格") != null));
        View w = CmdFlow.rowOf(workers, "周网格");
        workers.performItemClick(w, workers.getPositionForView(w), 0);
        TestSupport.enableClicks();
        s.findViewById(R.id.bt_lunch_command_sure).performClick();
        Intent in = CmdFlow.started(AddGridAssistActivity.class);
        AddGridAssistActivity a = Robolectric.buildActivity(AddGridAssistActivity.class, in).setup().get();
        // The wait confirms the form has asked for the assist types before the description is
        // checked.
        assertNotNull(TestSupport.waitForRequest("/cm/beExcuter/getAssistType", 15000));
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(a.findViewById(R.id.et_sended_desc), "协助查找被执行人下落")));
        a.findViewById(R.id.tv_commit).performClick();
        assertTrue(CmdFlow.until(() -> !Db.where("cmd_grid_assist", "anjianbiaoshi", "A2024001").isEmpty()));
        Map<String, Object> r = Db.where("cmd_grid_assist", "anjianbiaoshi", "A2024001").get(0);
        assertEquals("2", r.get("type"));                                 // 协助行踪查找's code
        assertEquals("g2", r.get("grid_user_id"));   // 周网格
        assertEquals("13900000001", r.get("lianxidianhua"));
        assertEquals("0", r.get("state"));
        // The form finishes once the request is stored.
        assertTrue(CmdFlow.until(a::isFinishing));
    }

    /** On the grid-worker (综治网格员) form, a photo picked through 添加上传材料 is attached and sent with the request. */
    @Test
    public void scGridAssistSendsPickedDocument() throws Exception {
        CmdFlow.officer("u1", "100");
        TestSupport.obs();
        executee(executees(), "李四").findViewById(R.id.tv_be_excuted_grid_assist).performClick();
        // Only the type screen's intent is used here; its two beans are copied into the form's
        // intent.
        Intent type = CmdFlow.started(SelectAssitTypeActivity.class);
        // as SeachSCGriderActivity opens the form once a type and a grid are chosen
        Intent in = new Intent().putExtra("remind", "协助行踪查找").putExtra("fydmid", "o1111").putExtra("chooseArea", "幸福街道")
                .putExtra("mBeExcuteBean", (BeExcuteBean) type.getParcelableExtra("mBeExcuteBean"))
                .putExtra("mCaseDetailBean", (CaseDetailBean) type.getParcelableExtra("mCaseDetailBean"));
        // remind, fydmid and chooseArea carry the type and grid that the grid search would
        // otherwise pass.
        AddSCGridAssistTypeActivity a = Robolectric.buildActivity(AddSCGridAssistTypeActivity.class, in).setup().get();
        // A non-empty et_tel shows the form has loaded its data before the document row is
        // clicked.
        assertTrue(CmdFlow.until(() -> ((TextView) a.findViewById(R.id.et_tel)).length() > 0));
        a.findViewById(R.id.rl_add_document).performClick();
        // The picker is started for a result, so the result is returned against that same intent.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(TestSupport.photo("grid_doc.jpg").getAbsolutePath());
        Shadows.shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picker_result", picked));
        // One thumbnail in rcv_img shows the picked path was attached before the commit.
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rcv_img)).getAdapter().getItemCount());
        TestSupport.enableClicks();
        a.findViewById(R.id.tv_commit).performClick();
        assertTrue(TestSupport.waitUntil(() -> !Db.where("cmd_grid_assist", "anjianbiaoshi", "A2024001").isEmpty(), 30000));
        // vpath holds the stored request's attached file path, ending in the photo's .jpg.
        assertTrue(String.valueOf(Db.where("cmd_grid_assist", "anjianbiaoshi", "A2024001").get(0).get("vpath")).endsWith(".jpg"));
    }
}
