package com.sylavex.topline.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.zhixing110.Zhixing110Activity;
import com.sylavex.topline.zhixing110.Zhixing110AlreadydealtwithActivity;
import com.sylavex.topline.zhixing110.Zhixing110TodealwithActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stub.server.Db;

/** Job 65: the party's work orders are listed pending/done, a pending one opens, a handled one is rated. */
@RunWith(RobolectricTestRunner.class)
public class Zhixing110Test {

    @Test
    public void ordersAreListedOpenedAndRated() {
        DeskFlow.signIn("1002", "1");
        Zhixing110Activity a = Robolectric.buildActivity(Zhixing110Activity.class).setup().get();
        ViewPager vp = a.findViewById(R.id.vp_content);
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(vp, "咨询")));
        assertTrue(DeskFlow.until(() -> "(1)".equals(((android.widget.TextView) a.findViewById(R.id.tv_tab1_left_num)).getText().toString())));
        assertTrue(DeskFlow.clickText(vp, "咨询"));
        Intent pending = DeskFlow.started(Zhixing110TodealwithActivity.class);
        assertNotNull(pending);
        assertEquals("W1", pending.getStringExtra("id"));

        Zhixing110TodealwithActivity detail = Robolectric.buildActivity(Zhixing110TodealwithActivity.class, pending).setup().get();
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(detail.findViewById(R.id.rec), "工单已受理")));

        Zhixing110AlreadydealtwithActivity done = Robolectric.buildActivity(Zhixing110AlreadydealtwithActivity.class,
                new Intent().putExtra("id", "W2").putExtra("status", "5")).setup().get();
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(done.getWindow().getDecorView(), "已答复当事人")
                || DeskFlow.shows(done.getWindow().getDecorView(), "答复函")));
        ((RadioButton) done.findViewById(R.id.eb_zhongping)).setChecked(true);
        ((EditText) done.findViewById(R.id.et_pj)).setText("答复及时");
        done.findViewById(R.id.tv_pjtijiao).performClick();
        assertTrue(DeskFlow.until(() -> "6".equals(String.valueOf(Db.byId("desk_orders", "W2").get("status")))));
        Map<String, Object> w2 = Db.byId("desk_orders", "W2");
        assertEquals("1", String.valueOf(w2.get("appraiseType")));
        assertEquals("答复及时", w2.get("appraiseContent"));
        assertEquals("W2", TestSupport.lastParams("/eh/workOrder/updateAppraise").get("id"));
    }
}
