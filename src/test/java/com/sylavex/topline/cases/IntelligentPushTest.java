/*
 * Checks how the rules pushed for a case's stage lead to enforcement specifications. The first
 * test waits for CaseActivity to receive the rules for stage J03 and reads them, along with the
 * detail bean, by reflection. It starts StandTakeMainActivity with those rules, follows the link
 * into IntelligentPushActivity, checks the specification request for id s1, and opens that
 * specification's text. The second test gives StandTakeMainActivity a single J01 rule and expects
 * it to start the push screen on its own.
 */
package com.sylavex.topline.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.CaseActivity;
import com.sylavex.topline.activitys.ExecutiveSpecificationDetailActivity;
import com.sylavex.topline.activitys.IntelligentPushActivity;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.RuleBean;
import com.sylavex.topline.mvp.standard.StandTakeMainActivity;
import com.sylavex.topline.utils.Constants;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The rules the server pushes for the case's stage lead to their enforcement specifications. */
@RunWith(RobolectricTestRunner.class)
public class IntelligentPushTest {

    @Test
    @SuppressWarnings("unchecked")
    public void stageRulesShowTheirSpecifications() {
        CaseFlow.officer("u1");
        // the case page asks for the rules of the case's stage (getIntelligentPush)
        CaseActivity c = Robolectric.buildActivity(CaseActivity.class, new Intent().putExtra("ajbs", "A2024001")).setup().get();
        // The rules field stays null until the push reply is handled, so waiting for it waits for
        // that reply.
        assertTrue(CaseFlow.until(() -> TestSupport.field(c, "rules") != null));
        // The rules are requested for the case's current stage, which is J03 here.
        assertEquals("J03", TestSupport.lastParams(Constants.GET__INTELLIGENT_PUSH).get("zxjd"));
        ArrayList<RuleBean> rules = (ArrayList<RuleBean>) TestSupport.field(c, "rules");
        CaseDetailBean bean = (CaseDetailBean) TestSupport.field(c, "bean");
        // its "执行规范" branch (left out of this version's tiles) opens the standard steps with them;
        // their "更多执行规定推送内容>>" (kept invisible in this version) opens the push
        Intent std = new Intent().putExtra("rules", rules).putExtra("title", bean.ajjzjd_mingcheng)
                .putExtra("ajbs", bean.ajbs).putExtra("case", bean);
        StandTakeMainActivity s = Robolectric.buildActivity(StandTakeMainActivity.class, std).setup().get();
        // The link text has a trailing marker, so a containing match is used here instead of an
        // exact one.
        assertTrue(CaseFlow.until(() -> TestSupport.holds(s.getWindow().getDecorView(), "更多执行规定推送内容")));
        TestSupport.find(s.getWindow().getDecorView(), t -> t.getText().toString().contains("更多执行规定推送内容")).performClick();
        Intent push = TestSupport.started(IntelligentPushActivity.class);
        assertNotNull(push);

        IntelligentPushActivity p = Robolectric.buildActivity(IntelligentPushActivity.class, push).setup().get();
        View root = p.getWindow().getDecorView();
        // The header is checked without waiting, because it is built from the rules passed in the
        // intent.
        assertTrue(CaseFlow.shows(root, "案件处于财产调查阶段，为您推荐以下内容"));
        ListView specs = p.findViewById(R.id.list1);
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(specs, "财产调查")));
        // The specification list is requested by the rule's specification id.
        assertEquals("s1", TestSupport.lastParams(Constants.GET_SPECIFICATION_BY_ID).get("id"));

        // a specification opens its text
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Position 0 is clicked with its own child view, which is how a tap on a ListView row
        // reaches its listener.
        specs.performItemClick(specs.getChildAt(0), 0, 0);
        Intent detail = TestSupport.started(ExecutiveSpecificationDetailActivity.class);
        // The detail screen is opened with the specification item's id.
        assertEquals("i1", detail.getStringExtra("itemid"));
    }

    @Test
    public void stageWithoutAStandardNodeOpensThePush() {
        CaseFlow.officer("u1");
        // the standard holds nodes for J03 and J04 only; a case still at 立案 (J01) has none
        RuleBean rule = new RuleBean();
        rule.flowId = "J01";
        rule.flowName = "立案";
        ArrayList<RuleBean> rules = new ArrayList<>();
        rules.add(rule);
        // Only setup is run and nothing is tapped, so the push screen below must have been started
        // by the activity itself.
        Robolectric.buildActivity(StandTakeMainActivity.class, new Intent().putExtra("rules", rules)
                .putExtra("title", "立案").putExtra("ajbs", "A2024001")).setup();
        Intent push = TestSupport.started(IntelligentPushActivity.class);
        assertNotNull(push);
        // The push screen receives the same rules, with the J01 stage intact.
        assertEquals("J01", push.<RuleBean>getParcelableArrayListExtra("rules").get(0).flowId);
    }
}
