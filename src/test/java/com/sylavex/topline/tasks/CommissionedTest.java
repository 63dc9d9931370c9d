package com.sylavex.topline.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.commissioned.commissioneddetail.CommissionedDetailActivity;
import com.sylavex.topline.mvp.mainFragment.todotask.DealWithResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stub.server.Db;

import static org.robolectric.Shadows.shadowOf;

/** An old-version commissioned matter is opened and transacted by the entrusted court. */
@RunWith(RobolectricTestRunner.class)
public class CommissionedTest {

    @Test
    public void matterIsOpenedAndTransacted() throws Exception {
        TaskFlow.officer("wangzx");   // the undertaker, signed in elsewhere
        TestSupport.officerSignIn("zhaosj", "Abc12345");   // 城区人民法院, entrusted with e1
        CommissionedDetailActivity d = Robolectric.buildActivity(CommissionedDetailActivity.class,
                new Intent().putExtra("id", "e1").putExtra("type", 1)).setup().get();
        assertTrue(TaskFlow.until(() -> TaskFlow.shows(d.findViewById(android.R.id.content), "协助查询被执行人银行账户")));
        assertEquals(1, Db.where("tc_entrusted_read", "fkId", "e1", "userId", "u3").size());
        d.findViewById(R.id.img_wt_video).performClick();   // the undertaker is online: a line is started to him
        assertTrue(TaskFlow.until(() -> Db.find("cmd_line", "cuserid", "u1") != null));

        d.findViewById(R.id.btn_add_new).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DealWithResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("e1", started.getStringExtra("fkid"));
        DealWithResultActivity w = Robolectric.buildActivity(DealWithResultActivity.class, started).setup().get();
        TaskFlow.idle();   // taps apart: ButterKnife's debounce
        w.findViewById(R.id.success_result).performClick();
        TaskFlow.text(w, R.id.meeting_content, "已查询到被执行人账户两个");
        TaskFlow.idle();
        w.findViewById(R.id.commit_deal_with_result).performClick();
        assertTrue(TaskFlow.until(() -> !Db.where("tc_entrusted_affer", "fkId", "e1").isEmpty()));
        Map<String, Object> a = Db.where("tc_entrusted_affer", "fkId", "e1").get(0);
        assertEquals("已查询到被执行人账户两个", a.get("content"));
        assertEquals("1", a.get("type"));
        assertEquals("0", Db.byId("tc_entrusted", "e1").get("type"));   // 办结
        // the matter's detail lists the handling, counted in words
        CommissionedDetailActivity again = Robolectric.buildActivity(CommissionedDetailActivity.class, d.getIntent()).setup().get();
        assertTrue(TaskFlow.until(() -> TaskFlow.shows(again.findViewById(android.R.id.content), "办理信息(第一次)")));

        // the undertaker and the matter's handler called by video while offline: each notice names its own
        TestSupport.officerLogin("zhaosj", "Abc12345");   // fresh data, no one else signed in
        Db.update("tc_entrusted", "e1", Map.of("beEntrustedUser", "u2", "beEntrustedUserName", "李法官"));
        CommissionedDetailActivity off = Robolectric.buildActivity(CommissionedDetailActivity.class, d.getIntent()).setup().get();
        assertTrue(TaskFlow.until(() -> TaskFlow.shows(off.findViewById(android.R.id.content), "李法官")));
        off.findViewById(R.id.img_wt_video).performClick();
        assertTrue(TaskFlow.until(() -> TaskFlow.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "承办人王执行未在线")));
        ShadowDialog.getLatestDialog().dismiss();
        TestSupport.waitUntil(() -> false, 3000);   // the screen ignores a video call within 3 s of the last
        off.findViewById(R.id.img_call_video).performClick();
        assertTrue(TaskFlow.until(() -> TaskFlow.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "承办人李法官未在线")));
    }
}
