package com.sylavex.topline.enforcement;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.caseMain.evaluationauction.EvaluationListActivity;
import com.sylavex.topline.mvp.caseMain.evaluationauction.RegistrationTargetActivity;
import com.sylavex.topline.mvp.caseMain.interview.AddInterviewActivity;
import com.sylavex.topline.mvp.caseMain.interview.DirectInvestigationActivity;
import com.sylavex.topline.mvp.caseMain.measure.CoerciveMeasureActivity;
import com.sylavex.topline.mvp.caseMain.measure.FineActivity;
import com.sylavex.topline.mvp.caseMain.survey.SurveyItemListActivity;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.InquiryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stub.server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 26-29 on case A2024001: survey, interview, a fine, an evaluation target. */
@RunWith(RobolectricTestRunner.class)
public class CaseWorkTest {

    @Before
    public void setUp() {
        EnfFlow.officer();
    }

    private static Intent onCase() {
        return new Intent().putExtra("ajbs", EnfFlow.AJBS).putExtra("ah", EnfFlow.AH).putExtra("cbrbs", "u1")
                .putExtra("cbrid", "u1").putExtra("bzxr", "李四贸易有限公司");
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static boolean shows(Activity a, String s) {
        return EnfFlow.until(() -> EnfFlow.shows(a.getWindow().getDecorView(), s));
    }

    @Test
    public void surveyIsSavedListedAndOpensForEditing() {
        InquiryActivity add = Robolectric.buildActivity(InquiryActivity.class, onCase()).setup().get();
        type(add, R.id.house_fund_address, "城区一路1号");
        type(add, R.id.inverstigation_person, "李四贸易有限公司");
        type(add, R.id.tv_assit_type, "不动产登记机构");
        type(add, R.id.et_dcnr, "查询名下不动产");
        add.findViewById(R.id.tv_save).performClick();
        assertTrue(EnfFlow.until(() -> !Db.where("enf_survey", "dcnr", "查询名下不动产").isEmpty()));
        Map<String, Object> saved = Db.where("enf_survey", "dcnr", "查询名下不动产").get(0);
        assertEquals(EnfFlow.AJBS, saved.get("ahdm"));
        assertEquals("不动产登记机构", saved.get("xzdwlb"));

        SurveyItemListActivity list = Robolectric.buildActivity(SurveyItemListActivity.class, onCase()).setup().get();
        assertTrue(shows(list, "共2条"));

        InquiryActivity edit = Robolectric.buildActivity(InquiryActivity.class, onCase().putExtra("id", "SV1")).setup().get();
        assertTrue(EnfFlow.until(() -> "调查银行账户".equals(((EditText) edit.findViewById(R.id.et_dcnr)).getText().toString())));
    }

    @Test
    public void interviewIsSavedAndListed() {
        AddInterviewActivity add = Robolectric.buildActivity(AddInterviewActivity.class, onCase()).setup().get();
        assertNotNull(TestSupport.waitForRequest("/cm/evaluationauction/getIncidentType", 15000));
        TestSupport.waitUntil(() -> false, 500);
        type(add, R.id.interView_address, "执行局约谈室");
        type(add, R.id.interView_person, "李四贸易有限公司");
        type(add, R.id.interView_finish_time, "2024-03-01 11:00");
        type(add, R.id.et_interView_content, "责令申报财产");
        add.findViewById(R.id.rb_agree).performClick();
        add.findViewById(R.id.tv_save).performClick();
        assertTrue(EnfFlow.until(() -> !Db.where("enf_interview", "yuetanneirong", "责令申报财产").isEmpty()));
        Map<String, Object> saved = Db.where("enf_interview", "yuetanneirong", "责令申报财产").get(0);
        assertEquals(EnfFlow.AJBS, saved.get("ajbs"));
        assertEquals("执行局约谈室", saved.get("position"));

        DirectInvestigationActivity list = Robolectric.buildActivity(DirectInvestigationActivity.class, onCase()).setup().get();
        assertTrue(shows(list, "共2条"));
    }

    @Test
    public void fineIsSavedAndListed() {
        FineActivity fine = Robolectric.buildActivity(FineActivity.class, onCase()).setup().get();
        assertNotNull(TestSupport.waitForRequest("/cm/evaluationauction/getIncidentType", 15000));
        TestSupport.waitUntil(() -> false, 500);
        type(fine, R.id.tv_enforced_person, "李四贸易有限公司");
        type(fine, R.id.tv_enforced_type_text, "法人");
        type(fine, R.id.tv_fine_number, "5000");
        type(fine, R.id.tv_date_start, "2024-03-01");
        type(fine, R.id.tv_summonw_arrant_reason, "拒不申报财产");
        fine.findViewById(R.id.tv_save).performClick();
        assertTrue(EnfFlow.until(() -> !Db.where("enf_measure", "jine", "5000").isEmpty()));
        Map<String, Object> saved = Db.where("enf_measure", "jine", "5000").get(0);
        assertEquals(EnfFlow.AJBS, saved.get("ajbs"));
        assertEquals("2", saved.get("cslx"));
        assertEquals("2", saved.get("personType"));

        Robolectric.buildActivity(CoerciveMeasureActivity.class, onCase()).setup();
        assertNotNull(TestSupport.waitForRequest("/cm/measure/muasuresFindlist", 15000));
        assertEquals(EnfFlow.AJBS, TestSupport.lastParams("/cm/measure/muasuresFindlist").get("ajbs"));
    }

    @Test
    public void evaluationTargetIsSavedAndListed() {
        RegistrationTargetActivity reg = Robolectric.buildActivity(RegistrationTargetActivity.class, onCase()).setup().get();
        type(reg, R.id.tv_pmrq_input, "不动产");
        type(reg, R.id.tv_qpj_input, "城区二路2号住宅");
        type(reg, R.id.tv_kzfs_input, "查封");
        reg.findViewById(R.id.tv_save).performClick();
        assertTrue(EnfFlow.until(() -> Db.table("enf_pgpm").size() == 2));
        List<Map<String, Object>> rows = Db.where("enf_pgpm", "ajbs", EnfFlow.AJBS);
        assertTrue(rows.toString().contains("城区二路2号住宅"));

        Robolectric.buildActivity(EvaluationListActivity.class, onCase()).setup();
        assertNotNull(TestSupport.waitForRequest("/cm/evaluationauction/pgpmgetlist", 15000));
    }
}
