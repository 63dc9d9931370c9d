/*
 * Robolectric tests that drive the case-work screens (surveys, interviews, coercive measures and
 * the evaluation-auction stages) the way an officer would and then check the rows left in the stub
 * server's Db. Each test opens a list screen from an EnfFlow.tile intent and taps add. It uses
 * next to take the intent that screen started for a result and builds the started activity from it
 * by hand. It fills fields, answers pickers through receiveResult, saves, polls Db, and then
 * rebuilds the list to check counts and reopen the record. Several asserts keep a Db map fetched
 * earlier and poll it again, so they rely on later saves changing that same map.
 */
package com.sylavex.topline.enforcement;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.caseMain.evaluationauction.AddAuctionActivity;
import com.sylavex.topline.mvp.caseMain.evaluationauction.EvaluationListActivity;
import com.sylavex.topline.mvp.caseMain.evaluationauction.EvationDetailActivity;
import com.sylavex.topline.mvp.caseMain.evaluationauction.RegistrationTargetActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.mvp.caseMain.interview.AddInterviewActivity;
import com.sylavex.topline.mvp.caseMain.interview.AddInterviewPersonActivity;
import com.sylavex.topline.mvp.caseMain.interview.InterviewPersonActivity;
import com.sylavex.topline.mvp.caseMain.measure.PersonChooseActivity;
import com.sylavex.topline.mvp.caseMain.interview.DirectInvestigationActivity;
import com.sylavex.topline.mvp.caseMain.measure.CoerciveMeasureActivity;
import com.sylavex.topline.mvp.caseMain.measure.FineActivity;
import com.sylavex.topline.mvp.caseMain.measure.PunishmentReasonActivity;
import com.sylavex.topline.mvp.caseMain.measure.SummonWarrantActivity;
import com.sylavex.topline.mvp.caseMain.survey.SurveyItemListActivity;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.InquiryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stub.server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Surveys, interviews, fines and evaluation targets from open case A2024001's page, with parties and options picked; saved records reopen for editing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")   // all of the case page's tiles on one screen
public class CaseWorkTest {

    /**
     * Runs before every test, so each one starts from EnfFlow.officer and with clicks enabled
     * through TestSupport; the click-driven helpers below depend on both.
     */
    @Before
    public void setUp() {
        // Called before enableClicks.
        EnfFlow.officer();
        TestSupport.enableClicks();
    }

    /**
     * Returns a new Intent on every call, so adding an "id" extra for one screen does not carry
     * into the next; used to open InquiryActivity directly, either on a stored record or as a new
     * one.
     */
    private static Intent onCase() {
        return new Intent().putExtra("ajbs", EnfFlow.AJBS).putExtra("ah", EnfFlow.AH).putExtra("cbrbs", "u1")
                .putExtra("cbrid", "u1").putExtra("bzxr", "李四贸易有限公司");
    }

    /**
     * Casting to TextView covers the EditText fields too; setText writes the value straight in
     * with no key events.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Polls the whole decor view through EnfFlow.until and returns the outcome instead of
     * asserting, so callers wrap it in assertTrue.
     */
    private static boolean shows(Activity a, String s) {
        return EnfFlow.until(() -> EnfFlow.shows(a.getWindow().getDecorView(), s));
    }

    /** What from started for a result. */
    private static ShadowActivity.IntentForResult next(Activity from) {
        // A one-slot array lets the lambda keep what it found: Robolectric's
        // getNextStartedActivityForResult removes the entry it returns, so calling it again after
        // the poll would give the next entry or null.
        ShadowActivity.IntentForResult[] r = new ShadowActivity.IntentForResult[1];
        // Fails the test if nothing was started for a result before EnfFlow.until gives up.
        assertTrue(EnfFlow.until(() -> (r[0] = shadowOf(from).getNextStartedActivityForResult()) != null));
        return r[0];
    }

    /** Opens the party picker that from started, picks 李四 (a party of the case) and hands the choice back. */
    private static void pickLiSi(Activity from, Class<? extends Activity> picker) {
        // Consumes the newest started-for-result intent, so this must follow the tap that opened
        // the picker and come before any other next call on the same screen.
        ShadowActivity.IntentForResult p = next(from);
        // Guards against a different screen having been started, for example a dialog path that
        // opens another picker.
        assertEquals(picker.getName(), p.intent.getComponent().getClassName());
        // Builds the picker, lets EnfFlow.pick choose 李四 and produce its result intent, and hands
        // that back to from as RESULT_OK under the original request.
        shadowOf(from).receiveResult(p.intent, Activity.RESULT_OK, EnfFlow.pick(Robolectric.buildActivity(picker, p.intent).setup().get(), "李四"));
        TestSupport.idle();   // the picker's save click re-enables clicks on the next main-looper turn
    }

    /** Row i of a list screen's adapter, below the pull header. */
    private static View row(Activity list, int i) {
        // Builds a fresh view for the adapter position, so it works even when the row has not been
        // laid out on screen.
        ListView l = (ListView) TestSupport.field(list, "mList");
        // Position 0 is the pull header, so row(list, 0) is the first data row at adapter position
        // 1.
        return l.getAdapter().getView(i + 1, null, l);
    }

    /** Taps the newest row of a list screen; answers what it started. */
    private static Intent openNewest(Activity list) {
        ((ListView) TestSupport.field(list, "mList")).performItemClick(null, 1, 0);
        // Position 1 is the first row under the header; the click handler starts an edit screen,
        // and the intent it started is returned for the caller to build.
        return next(list).intent;
    }

    /** Picks 2099-03-01 11:00 in the day, then the time dialog. */
    private static void pickLater() {
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2099, 2, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The time dialog appears only after the date dialog's OK has run, so this waits for it;
        // DatePicker months count from zero, so updateDate(2099, 2, 1) is 1 March 2099, which the
        // interview test reads back as "2099-03-01 11:00".
        assertTrue(EnfFlow.until(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog));
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(11, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * One seeded survey makes the list show "共1条"; after one save it should show "共2条".
     */
    @Test
    public void surveyIsSavedListedAndOpensForEditing() {
        Intent tile = EnfFlow.tile("财产查扣", SurveyItemListActivity.class);
        SurveyItemListActivity list = Robolectric.buildActivity(SurveyItemListActivity.class, tile).setup().get();
        assertTrue(shows(list, "共1条"));
        list.findViewById(R.id.btn_add_dire).performClick();
        InquiryActivity add = Robolectric.buildActivity(InquiryActivity.class, next(list).intent).setup().get();
        // The picker needs the case's parties, so tapping before investList fills would open it
        // with nothing to pick.
        assertTrue(EnfFlow.until(() -> !((List<?>) TestSupport.field(add, "investList")).isEmpty()));   // the case's parties have come
        add.findViewById(R.id.inverstigation_person).performClick();
        pickLiSi(add, InterviewPersonActivity.class);
        assertEquals("李四", ((TextView) add.findViewById(R.id.inverstigation_person)).getText().toString());
        type(add, R.id.house_fund_address, "城区一路1号");
        assertTrue(EnfFlow.until(() -> TestSupport.field(add, "rows") != null));   // the assist unit types have come
        TestSupport.choose(add.findViewById(R.id.tv_assit_type), "不动产登记机构");
        type(add, R.id.et_dcnr, "查询名下不动产");
        // Choosing rb_propery_no and rb_person_enforcement_yes is what the save stores as sfycc
        // "0" and autoperform "1", asserted below.
        add.findViewById(R.id.rb_propery_no).performClick();
        add.findViewById(R.id.rb_person_enforcement_yes).performClick();
        type(add, R.id.et_moeny, "800");
        type(add, R.id.et_mode, "转账");
        add.findViewById(R.id.tv_save).performClick();
        // Polls rather than checking once, because the row is not required to exist as soon as the
        // click returns.
        assertTrue(EnfFlow.until(() -> !Db.where("enf_survey", "dcnr", "查询名下不动产").isEmpty()));
        Map<String, Object> saved = Db.where("enf_survey", "dcnr", "查询名下不动产").get(0);
        assertEquals(EnfFlow.AJBS, saved.get("ahdm"));
        assertEquals("李四", saved.get("bdcrxm"));
        assertEquals("不动产登记机构", saved.get("xzdwlb"));
        assertEquals("0", saved.get("sfycc"));
        assertEquals("1", saved.get("autoperform"));
        assertEquals("转账", saved.get("performtype"));

        // A new instance with the same tile reloads the list from the server, which the count
        // change to "共2条" shows.
        SurveyItemListActivity again = Robolectric.buildActivity(SurveyItemListActivity.class, tile).setup().get();
        assertTrue(shows(again, "共2条"));
        assertTrue(EnfFlow.shows(row(again, 0), "调 查 人:王执行"));

        // Opens the stored record SV1 through the id extra; its et_dcnr text comes from that
        // record, not from the survey saved above.
        InquiryActivity edit = Robolectric.buildActivity(InquiryActivity.class, onCase().putExtra("id", "SV1")).setup().get();
        assertTrue(EnfFlow.until(() -> "调查银行账户".equals(((EditText) edit.findViewById(R.id.et_dcnr)).getText().toString())));

        // with 李四 the case's one executee, a new record fills him in and keeps him without the picker
        Db.delete("cm_party", "p1");
        // Opened without an id, so this is a new record; after p1 is deleted, the person field
        // fills itself in without the picker.
        InquiryActivity one = Robolectric.buildActivity(InquiryActivity.class, onCase()).setup().get();
        assertTrue(EnfFlow.until(() -> "李四".equals(((TextView) one.findViewById(R.id.inverstigation_person)).getText().toString())));
        type(one, R.id.house_fund_address, "城区一路2号");
        assertTrue(EnfFlow.until(() -> TestSupport.field(one, "rows") != null));
        TestSupport.choose(one.findViewById(R.id.tv_assit_type), "不动产登记机构");
        one.findViewById(R.id.tv_save).performClick();
        assertTrue(EnfFlow.until(() -> !Db.where("enf_survey", "position", "城区一路2号").isEmpty()));
        // Checks the bdcr code stored for the party that was filled in without the picker.
        assertEquals("3", Db.where("enf_survey", "position", "城区一路2号").get(0).get("bdcr"));
    }

    /**
     * Seeded data gives "共1条", and the saved interview raises the count to two.
     */
    @Test
    public void interviewIsSavedAndListed() {
        Intent tile = EnfFlow.tile("终本约谈", DirectInvestigationActivity.class);
        DirectInvestigationActivity list = Robolectric.buildActivity(DirectInvestigationActivity.class, tile).setup().get();
        assertTrue(shows(list, "共1条"));
        list.findViewById(R.id.btn_add_dire).performClick();
        AddInterviewActivity add = Robolectric.buildActivity(AddInterviewActivity.class, next(list).intent).setup().get();
        // Waits for the incident-type request and then pauses 500 ms, using a condition that never
        // holds, so the screen's startup loads settle before the picker is opened.
        assertNotNull(TestSupport.waitForRequest("/cm/evaluationauction/getIncidentType", 15000));
        TestSupport.waitUntil(() -> false, 500);
        add.findViewById(R.id.interView_person).performClick();
        pickLiSi(add, AddInterviewPersonActivity.class);
        type(add, R.id.interView_address, "执行局约谈室");
        add.findViewById(R.id.interView_finish_time).performClick();
        // Sets the finish time to 2099-03-01 11:00, which is stored as jieshushijian below.
        pickLater();
        type(add, R.id.et_interView_content, "责令申报财产");
        add.findViewById(R.id.rb_agree).performClick();
        add.findViewById(R.id.tv_save).performClick();
        assertTrue(EnfFlow.until(() -> !Db.where("enf_interview", "yuetanneirong", "责令申报财产").isEmpty()));
        Map<String, Object> saved = Db.where("enf_interview", "yuetanneirong", "责令申报财产").get(0);
        assertEquals(EnfFlow.AJBS, saved.get("ajbs"));
        assertEquals("李四", saved.get("beiyuetanren"));
        assertEquals("执行局约谈室", saved.get("position"));
        assertEquals("2099-03-01 11:00", saved.get("jieshushijian"));

        DirectInvestigationActivity again = Robolectric.buildActivity(DirectInvestigationActivity.class, tile).setup().get();
        assertTrue(shows(again, "共2条"));
        assertTrue(EnfFlow.shows(row(again, 0), "约谈人:王执行"));
        // Reopens the first list row, which should hold the interview just saved, with its content
        // and time filled in.
        AddInterviewActivity re = Robolectric.buildActivity(AddInterviewActivity.class, openNewest(again)).setup().get();
        TextView content = re.findViewById(R.id.et_interView_content);
        assertTrue(EnfFlow.until(() -> "责令申报财产".equals(content.getText().toString())));
        assertTrue(shows(re, "2099-03-01 11:00"));
        // The record opens in view mode, so update is tapped and the looper drained before the
        // content can be changed and saved.
        re.findViewById(R.id.update).performClick();
        TestSupport.idle();
        content.setText("责令限期申报财产");
        re.findViewById(R.id.tv_save).performClick();
        // Polls the map fetched before the edit, so it only passes if the save changes that same
        // Db row in place.
        assertTrue(EnfFlow.until(() -> "责令限期申报财产".equals(saved.get("yuetanneirong"))));
    }

    /**
     * The measure list's type rows number four, the same four entries as the add dialog's items.
     */
    @Test
    public void fineIsSavedAndListed() {
        Intent tile = EnfFlow.tile("强制措施", CoerciveMeasureActivity.class);
        CoerciveMeasureActivity list = Robolectric.buildActivity(CoerciveMeasureActivity.class, tile).setup().get();
        // Waiting for all four type rows avoids opening the add dialog before its items exist.
        assertTrue(EnfFlow.until(() -> ((List<?>) TestSupport.field(list, "rows")).size() == 4));
        list.findViewById(R.id.btn_add_dire).performClick();
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("[传唤/拘传, 罚款, 拘留, 犯罪移送]", d.getItems().toString());
        // Selecting index 1, "罚款", starts FineActivity; index 0, "传唤/拘传", further down, starts
        // SummonWarrantActivity.
        d.onItemSelected(d, new View(list), 1, "罚款", false);
        FineActivity fine = Robolectric.buildActivity(FineActivity.class, next(list).intent).setup().get();
        assertNotNull(TestSupport.waitForRequest("/cm/evaluationauction/getIncidentType", 15000));
        TestSupport.waitUntil(() -> false, 500);
        fine.findViewById(R.id.tv_enforced_person).performClick();
        pickLiSi(fine, PersonChooseActivity.class);
        TestSupport.choose(fine.findViewById(R.id.tv_enforced_type_text), "自然人");
        type(fine, R.id.tv_fine_number, "5000");
        fine.findViewById(R.id.tv_summonw_arrant_reason).performClick();
        ShadowActivity.IntentForResult r = next(fine);
        PunishmentReasonActivity why = Robolectric.buildActivity(PunishmentReasonActivity.class, r.intent).setup().get();
        ListView reasons = (ListView) TestSupport.field(why, "mList");
        // Adapter position 1 is the first reason under the header, which is also the one clicked
        // next.
        assertTrue(EnfFlow.until(() -> reasons.getAdapter().getCount() > 1 && EnfFlow.shows(reasons.getAdapter().getView(1, null, reasons), "被执行人拒不申报或虚假申报财产")));
        reasons.performItemClick(null, 1, 0);
        // The reason screen's own result intent is passed back unchanged, so the reason text
        // reaches FineActivity exactly as that screen set it.
        shadowOf(fine).receiveResult(r.intent, Activity.RESULT_OK, shadowOf(why).getResultIntent());
        TestSupport.idle();
        fine.findViewById(R.id.tv_save).performClick();
        assertTrue(EnfFlow.until(() -> !Db.where("enf_measure", "jine", "5000").isEmpty()));
        Map<String, Object> saved = Db.where("enf_measure", "jine", "5000").get(0);
        assertEquals(EnfFlow.AJBS, saved.get("ajbs"));
        // For this fine, the stored codes are cslx "2" and personType "1" after choosing 自然人; the
        // summon below is stored with cslx "1".
        assertEquals("2", saved.get("cslx"));
        assertEquals("李四", saved.get("xgr"));
        assertEquals("被执行人", saved.get("xgrfldw"));
        assertEquals("1", saved.get("personType"));
        assertEquals("被执行人拒不申报或虚假申报财产", saved.get("yuanyin"));

        CoerciveMeasureActivity again = Robolectric.buildActivity(CoerciveMeasureActivity.class, tile).setup().get();
        assertTrue(shows(again, "共2条"));
        FineActivity re = Robolectric.buildActivity(FineActivity.class, openNewest(again)).setup().get();
        // Waits for both the type word and the items field, so the edit below starts only after
        // the record and the type list have both loaded.
        assertTrue(EnfFlow.until(() -> EnfFlow.shows(re.getWindow().getDecorView(), "自然人") && TestSupport.field(re, "items") != null));
        // The start date shown when reopening must equal the riqi that the first save stored.
        assertEquals(saved.get("riqi"), ((TextView) re.findViewById(R.id.tv_date_start)).getText().toString());
        re.findViewById(R.id.update).performClick();
        TestSupport.idle();
        type(re, R.id.tv_fine_number, "6000");
        re.findViewById(R.id.tv_save).performClick();
        // The edit changes jine from 5000 to 6000 while personType stays "1", showing that
        // reopening maps 自然人 back to its code.
        assertTrue(EnfFlow.until(() -> "6000".equals(saved.get("jine")) && "1".equals(saved.get("personType"))));

        // Reuses the first list instance, which is still alive, to add a second measure of another
        // type.
        list.findViewById(R.id.btn_add_dire).performClick();
        d = (MaterialDialog) ShadowDialog.getLatestDialog();
        d.onItemSelected(d, new View(list), 0, "传唤/拘传", false);
        SummonWarrantActivity sw = Robolectric.buildActivity(SummonWarrantActivity.class, next(list).intent).setup().get();
        sw.findViewById(R.id.tv_enforced_person).performClick();
        pickLiSi(sw, PersonChooseActivity.class);
        type(sw, R.id.tv_summonw_arrant, "执行局");
        sw.findViewById(R.id.tv_date_over).performClick();
        pickLater();
        ((EditText) sw.findViewById(R.id.tv_summonw_arrant_reason)).setText("拒不到庭");
        sw.findViewById(R.id.tv_save).performClick();
        // The summon is matched by cslx "1" together with its reason, so the fine saved above
        // cannot satisfy the check.
        assertTrue(EnfFlow.until(() -> !Db.where("enf_measure", "cslx", "1", "yuanyin", "拒不到庭").isEmpty()));
    }

    /**
     * A personType that the type list cannot name should still survive an edit and save unchanged.
     */
    @Test
    public void fineWhoseTypeCodeHasNoWordIsSavedAgain() {
        // Mutates the seeded MS1 row in Db before any screen loads it.
        Db.find("enf_measure", "id", "MS1").put("personType", "4"); // a code the type list does not name
        Intent tile = EnfFlow.tile("强制措施", CoerciveMeasureActivity.class);
        CoerciveMeasureActivity list = Robolectric.buildActivity(CoerciveMeasureActivity.class, tile).setup().get();
        assertTrue(shows(list, "共1条"));
        FineActivity re = Robolectric.buildActivity(FineActivity.class, openNewest(list)).setup().get();
        // With no word for the code, the field shows the raw "4"; waiting for items also ensures
        // the type list has arrived before saving.
        assertTrue(EnfFlow.until(() -> "4".equals(((TextView) re.findViewById(R.id.tv_enforced_type_text)).getText().toString())
                && TestSupport.field(re, "items") != null));
        re.findViewById(R.id.update).performClick();
        TestSupport.idle();
        type(re, R.id.tv_fine_number, "8000");
        re.findViewById(R.id.tv_save).performClick();
        Map<String, Object> saved = Db.find("enf_measure", "id", "MS1");
        assertTrue(EnfFlow.until(() -> "8000".equals(saved.get("jine"))));
        // Saving writes back "4" rather than blanking or replacing the unknown code.
        assertEquals("4", saved.get("personType"));
    }

    /**
     * Waits until the adapter holds more than two entries, then builds position 1, the first row
     * under the header.
     */
    private static View item(Activity a) {
        ListView v = (ListView) TestSupport.field(a, "mList");
        assertTrue(EnfFlow.until(() -> v.getAdapter().getCount() > 2));
        return v.getAdapter().getView(1, null, v);
    }

    /**
     * Loads the started screen's class by its component name, so one helper can open whichever
     * stage screen a button starts; asSubclass throws if the name is not an Activity.
     */
    private static Activity opened(Activity from) throws Exception {
        Intent i = next(from).intent;
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    }

    /**
     * Each call builds a fresh list, so the row and its button reflect everything saved up to that
     * point.
     */
    private static Activity stage(Intent tile, int button) throws Exception {
        Activity l = Robolectric.buildActivity(EvaluationListActivity.class, tile).setup().get();
        item(l).findViewById(button).performClick();
        return opened(l);
    }

    /**
     * Waits for pgpmDateBean before tapping, so the date field's handler has what it needs; d is
     * the day in March 2099 (month index 2), for example d = 5 gives 2099-03-05.
     */
    private static void day(Activity a, int field, int d) {
        assertTrue(EnfFlow.until(() -> TestSupport.field(a, "pgpmDateBean") != null));
        a.findViewById(field).performClick();
        DatePickerDialog p = (DatePickerDialog) ShadowDialog.getLatestDialog();
        p.updateDate(2099, 2, d);
        p.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    /**
     * The screen finishing is taken as the sign that its save went through, so a save that keeps
     * the screen open fails here.
     */
    private static void save(Activity a) {
        a.findViewById(R.id.tv_save).performClick();
        assertTrue(EnfFlow.until(a::isFinishing));
    }

    /**
     * Each word is passed as the assert message, so a failure names the word that never appeared.
     */
    private static void sees(View v, String... words) {
        for (String w : words) {
            assertTrue(w, EnfFlow.until(() -> EnfFlow.shows(v, w)));
        }
    }

    /**
     * Walks one target through registration, pre-evaluation, evaluation result, auction notice and
     * auction result, using dates that rise through 1, 5, 10, 12 and 20 March 2099.
     */
    @Test
    public void evaluationTargetIsSavedAndListed() throws Exception {
        Intent tile = EnfFlow.tile("评估拍卖", EvaluationListActivity.class);
        EvaluationListActivity list = Robolectric.buildActivity(EvaluationListActivity.class, tile).setup().get();
        list.findViewById(R.id.btn_add_dire).performClick();
        RegistrationTargetActivity reg = Robolectric.buildActivity(RegistrationTargetActivity.class, next(list).intent).setup().get();
        reg.findViewById(R.id.tv_syqr_input).performClick();
        pickLiSi(reg, PersonChooseActivity.class);
        TestSupport.choose(reg.findViewById(R.id.tv_pmrq_input), "不动产");
        type(reg, R.id.tv_qpj_input, "城区二路2号住宅");
        TestSupport.choose(reg.findViewById(R.id.tv_kzfs_input), "扣押");
        save(reg);

        Activity s = stage(tile, R.id.yspg);
        type(s, R.id.et_pgjgmc, "甲所");
        TestSupport.choose(s.findViewById(R.id.tv_choose_xdfs), "委托评估");
        day(s, R.id.tv_pgrq, 1);
        save(s);
        Activity r = stage(tile, R.id.pgjg);
        day(r, R.id.tv_choose_pgjgrq, 5);
        // The evaluation-result choices must have loaded before one can be chosen.
        assertTrue(EnfFlow.until(() -> !((List<?>) TestSupport.field(r, "rows")).isEmpty()));
        TestSupport.choose(r.findViewById(R.id.tv_choose_pgjg), "评估完成");
        type(r, R.id.tv_choose_pgjiage, "800000");
        save(r);
        s = stage(tile, R.id.pmgg);
        day(s, R.id.tv_cdrq_input, 10);
        day(s, R.id.tv_ggrq_text, 12);
        TestSupport.choose(s.findViewById(R.id.tv_input_pmfs), "网络司法拍卖");
        type(s, R.id.tv_pmjg_input, "乙行");
        type(s, R.id.tv_lxdh_choose, "13700000009");
        save(s);
        Activity auctions = stage(tile, R.id.pmjg);
        auctions.findViewById(R.id.im_add_auction).performClick();
        Intent add = next(auctions).intent;
        // a tap on the date before the date limits have arrived opens the picker
        Robolectric.buildActivity(AddAuctionActivity.class, add).create().get().findViewById(R.id.tv_pmrq_input).performClick();
        // A second, fully set-up instance built from the same intent is the one actually filled in
        // and saved.
        s = Robolectric.buildActivity(AddAuctionActivity.class, add).setup().get();
        day(s, R.id.tv_pmrq_input, 20);
        TestSupport.choose(s.findViewById(R.id.tv_pmjg_input), "成功");
        type(s, R.id.tv_cjj_input, "750000");
        save(s);
        sees(item(stage(tile, R.id.pmjg)), "拍卖结果:成功");

        // After every stage has been saved, each of the four stage buttons on the row must have
        // its background created from assessment_bg.
        View row = item(Robolectric.buildActivity(EvaluationListActivity.class, tile).setup().get());
        for (int b : new int[]{R.id.yspg, R.id.pgjg, R.id.pmgg, R.id.pmjg}) {
            assertEquals(R.drawable.assessment_bg, shadowOf(row.findViewById(b).getBackground()).getCreatedFromResId());
        }
        sees(row, "控制方式:扣押", "评估价格:800000 元", "拍卖成交价:750000 元");
        row.findViewById(R.id.ll_pgpm).performClick();
        sees(Robolectric.buildActivity(EvationDetailActivity.class, EnfFlow.started(EvationDetailActivity.class)).setup().get().getWindow().getDecorView(),
                "委托评估", "评估完成", "800000 元", "网络司法拍卖");
        // Reopening the evaluation-result stage should show the saved choice already filled in.
        sees(stage(tile, R.id.pgjg).findViewById(R.id.tv_choose_pgjg), "评估完成");
    }

    /**
     * A single auction-result row is inserted whose cjqrs field lists two files separated by a
     * comma.
     */
    @Test
    public void auctionResultShowsItsConfirmation() {
        Db.insert("enf_pmjg", Map.of("pkpgpm", "PG1", "pmrq", "2024-03-01", "pmjg", "1", "cjj", "750000", "cjqrs", "pm/cjqr1.jpg,pm/cjqr2.jpg"));
        Intent tile = EnfFlow.tile("评估拍卖", EvaluationListActivity.class);
        item(Robolectric.buildActivity(EvaluationListActivity.class, tile).setup().get()).findViewById(R.id.ll_pgpm).performClick();
        Intent open = EnfFlow.started(EvationDetailActivity.class);
        // The first detail screen runs its whole lifecycle and is destroyed before its data can
        // arrive, then the test waits 500 ms so any reply to it comes in first.
        Robolectric.buildActivity(EvationDetailActivity.class, open).create().start().resume().pause().stop().destroy();   // left before its detail came
        TestSupport.waitUntil(() -> false, 500);
        // A second instance built from the same intent must still load and show the result
        // normally.
        EvationDetailActivity d = Robolectric.buildActivity(EvationDetailActivity.class, open).setup().get();
        RecyclerView results = d.findViewById(R.id.rec_acction);
        sees(results, "750000");
        RecyclerView files = results.getChildAt(0).findViewById(R.id.rcv_img);
        // the row's own confirmation files, not the target's attachments
        assertEquals(2, files.getAdapter().getItemCount());
        assertEquals(2, files.getChildCount());
    }
}
