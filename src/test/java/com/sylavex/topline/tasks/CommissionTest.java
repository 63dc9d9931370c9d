package com.sylavex.topline.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.mainFragment.commissionNew.AddTrusteeActivity;
import com.sylavex.topline.mvp.mainFragment.commissionNew.CommissionTaskAllocationActivity;
import com.sylavex.topline.mvp.mainFragment.commissionNew.ImmediatelyHandlerActivity;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.fragment.CommissonWaitAssignRightFragment;
import com.sylavex.topline.mvp.mainFragment.taskChange.AddEvaluateActivity;
import com.sylavex.topline.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stub.server.Db;

/** Job 45: a commission to another court is received there, assigned, handled and rated by the entrusting court. */
@RunWith(RobolectricTestRunner.class)
public class CommissionTest {

    static CommissNewBean.DataBean.CommissBean bean(Map<String, Object> e) {
        return new Gson().fromJson(JSON.toJSONString(e), CommissNewBean.DataBean.CommissBean.class);
    }

    @Test
    public void commissionIsReceivedAssignedHandledAndRated() throws Exception {
        TaskFlow.officer("u1");                                   // 省高级人民法院
        AddTrusteeActivity add = Robolectric.buildActivity(AddTrusteeActivity.class).setup().get();
        TaskFlow.text(add, R.id.et_ocr_ah, "(2024)省01执100号");
        TaskFlow.text(add, R.id.tv_ocr_matter, "查询被执行人银行账户");
        TaskFlow.text(add, R.id.et_ocr_task_descrip, "请协助查询并冻结");
        TaskFlow.text(add, R.id.tv_ocr_date, "2030-12-31");
        TaskFlow.text(add, R.id.entrusted_undertaker, "王执行");
        TaskFlow.text(add, R.id.entrusted_tel, "13900000001");
        TaskFlow.result(add, Constants.COURT_CODE, new Intent().putExtra("courtId", "111").putExtra("courtName", "城区人民法院"));
        add.findViewById(R.id.tv_save).performClick();
        assertTrue(TaskFlow.until(() -> !Db.table("tc_entrust").isEmpty()));
        Map<String, Object> e = Db.table("tc_entrust").get(0);
        assertEquals("111", e.get("stfy"));
        assertEquals("0", e.get("wtStatus"));

        // 城区人民法院 sees it among its commissions waiting for assignment
        TaskFlow.signIn("u3");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommissonWaitAssignRightFragment f = new CommissonWaitAssignRightFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertTrue(TaskFlow.until(() -> TaskFlow.shows(f.getView(), "(2024)省01执100号")));

        // it assigns the commission to 赵书记员
        CommissionTaskAllocationActivity al = Robolectric.buildActivity(CommissionTaskAllocationActivity.class,
                new Intent().putExtra("CommissBean", bean(e))).setup().get();
        assertTrue(TestSupport.waitForRequest("/work/commissionNew/finduserlistbyfymc", 15000) != null);
        TestSupport.waitUntil(() -> false, 300);
        al.findViewById(R.id.tv_sponsor).performClick();
        PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TaskFlow.row(p.getContentView().findViewById(R.id.recyclerView), 0).performClick();
        p.getContentView().findViewById(R.id.tv_ensure).performClick();
        TaskFlow.idle();                                            // taps apart: ButterKnife's debounce
        al.findViewById(R.id.tv_save).performClick();
        assertTrue(TaskFlow.until(() -> "1".equals(e.get("wtStatus"))));
        assertEquals("u3", e.get("stfyCbrId"));

        // and handles it
        ImmediatelyHandlerActivity h = Robolectric.buildActivity(ImmediatelyHandlerActivity.class,
                new Intent().putExtra("CommissBean", bean(e))).setup().get();
        ((RadioButton) h.findViewById(R.id.rb_agree)).setChecked(true);
        TaskFlow.text(h, R.id.et_ocr_task_descrip, "已冻结账户存款");
        h.findViewById(R.id.tv_save).performClick();
        assertTrue(TaskFlow.until(() -> "2".equals(e.get("wtStatus"))));
        assertEquals("已冻结账户存款", e.get("blqk"));

        // the entrusting court rates it
        TaskFlow.signIn("u1");
        AddEvaluateActivity ev = Robolectric.buildActivity(AddEvaluateActivity.class,
                new Intent().putExtra("wtId", String.valueOf(e.get("id")))).setup().get();
        TestSupport.waitForRequest("/work/taskChange/findentrustbyid", 15000);
        TaskFlow.row(ev.findViewById(R.id.rcv_star_details), 4).findViewById(R.id.iv_star).performClick();
        TaskFlow.text(ev, R.id.et_eva, "配合很好");
        ev.findViewById(R.id.tv_eva_commit).performClick();
        assertTrue(TaskFlow.until(() -> e.get("score") != null));
        assertEquals("5", String.valueOf(e.get("score")));
    }
}
