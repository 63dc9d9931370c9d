/*
 * Runs the commission flow between two courts through its real screens and fragments, and checks
 * the result in the Db tables that the server helpers write to. Sign-in moves between the
 * entrusting and the entrusted officer with TestSupport.officerSignIn. The asserted wtStatus goes
 * from 0 when created to 1 when assigned, 2 when handled, 3 when returned and 4 when closed. Each
 * test keeps the row map it got from Db and polls it after later requests, which relies on that
 * map being the stored row itself.
 */
package com.sylavex.topline.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.CaseNumberSearchActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.mvp.court.SelectCourtActivity;
import com.sylavex.topline.mvp.mainFragment.commissionNew.AddTrusteeActivity;
import com.sylavex.topline.mvp.mainFragment.commissionNew.CommissionNewBackActivity;
import com.sylavex.topline.mvp.mainFragment.commissionNew.CommissionTaskAllocationActivity;
import com.sylavex.topline.mvp.mainFragment.commissionNew.ImmediatelyHandlerActivity;
import com.sylavex.topline.mvp.mainFragment.commissionNew.fragment.CommissonCompletedFragment;
import com.sylavex.topline.mvp.mainFragment.commissionNew.fragment.CommissonWaitAssignRightFragment;
import com.sylavex.topline.mvp.mainFragment.commissionNew.fragment.CommissonWaitTransactFragment;
import com.sylavex.topline.mvp.mainFragment.commissionNew.fragment.CommissonWaitTransactRightFragment;
import com.sylavex.topline.mvp.mainFragment.taskChange.AddEvaluateActivity;
import com.sylavex.topline.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Map;

import stub.server.Db;
import stub.server.Res;

/** A commission to another court is received there, assigned, handled and rated by the entrusting court. */
@RunWith(RobolectricTestRunner.class)
public class CommissionTest {

    /** A commission of 省高级人民法院's 王执行 to 城区人民法院 in this state, as the stand-in stores one. */
    static Map<String, Object> entrust(String ah, String wtStatus) {
        // The row uses stfy "111" as the entrusted court, wtfy "100" as the entrusting court and
        // creator "u1". Callers pass "0" for a commission still waiting to be assigned, or "1" and
        // then put stfyCbrId themselves.
        return Db.insert("tc_entrust", Res.of("ah", ah, "stfy", "111", "wtfy", "100", "entrustedName", "查询",
                "entrustedTerm", "2030-12-31", "wtStatus", wtStatus, "createUserId", "u1"));
    }

    /** Hosts the list fragment as its host does; waits until it lists text. */
    static <F extends Fragment> F show(F f, String text) {
        // Because the wait is asserted inside show, a list that never loads makes the test fail
        // here, not at a later row lookup.
        TestSupport.host(f);
        assertTrue(TaskFlow.until(() -> TaskFlow.shows(f.getView(), text)));
        return f;
    }

    static RecyclerView list(Fragment f) {
        // All three list fragments used here share the id rcv_wait_assign, so one lookup serves
        // all of them.
        return f.getView().findViewById(R.id.rcv_wait_assign);
    }

    @Test
    public void commissionIsReceivedAssignedHandledAndRated() throws Exception {
        TaskFlow.officer("wangzx");   // 省高级人民法院
        AddTrusteeActivity add = Robolectric.buildActivity(AddTrusteeActivity.class).setup().get();
        add.findViewById(R.id.ll_select_case).performClick();
        CaseNumberSearchActivity cs = TaskFlow.opened(CaseNumberSearchActivity.class);
        View root = cs.getWindow().getDecorView();
        assertTrue(TaskFlow.until(() -> TaskFlow.shows(root, "(2024)省01执100号")));
        // The case list is a private field, so it is read by reflection. performItemClick gets the
        // tapped row's view and its position from the list, and an id of 0.
        ListView cases = (ListView) TestSupport.field(cs, "list");
        TextView c = TestSupport.find(root, "(2024)省01执100号");
        cases.performItemClick(c, cases.getPositionForView(c), 0);
        // The search screen's result reaches the add screen under request code 0.
        TaskFlow.result(add, 0, shadowOf(cs).getResultIntent());
        assertTrue(TaskFlow.until(() -> TaskFlow.shows(add.findViewById(R.id.entrusted_undertaker), "王执行")));
        add.findViewById(R.id.tv_ocr_date).performClick();
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so (2030, 11, 31) is 2030-12-31, the
        // entrustedTerm asserted after saving.
        day.updateDate(2030, 11, 31);
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TaskFlow.idle();
        add.findViewById(R.id.entrusted_undertaker).performClick();
        TestSupport.roll("李法官");
        add.findViewById(R.id.tv_be_commissioned).performClick();
        SelectCourtActivity sc = TaskFlow.opened(SelectCourtActivity.class);
        RecyclerView tree = sc.findViewById(R.id.rv_tree);
        assertTrue(TaskFlow.until(() -> TaskFlow.shows(tree, "市中级人民法院")));
        // Tapping the first row's name must bring the entrusted court into the tree. Only then is
        // row 1's check box tapped to pick that court.
        TaskFlow.row(tree, 0).findViewById(R.id.tvName).performClick();
        assertTrue(TaskFlow.until(() -> TaskFlow.shows(tree, "城区人民法院")));
        TaskFlow.row(tree, 1).findViewById(R.id.ivCheck).performClick();
        // The picked court comes back under Constants.COURT_CODE. The officer list request
        // asserted next is expected to name that court as fymc.
        TaskFlow.result(add, Constants.COURT_CODE, shadowOf(sc).getResultIntent());
        // the sponsor is picked among 城区人民法院's officers
        assertTrue(TaskFlow.until(() -> "城区人民法院".equals(TestSupport.lastParams("/work/commissionNew/finduserlistbyfymc").get("fymc"))));
        // waitUntil with a condition that is never true acts as a fixed 300 ms pause before the
        // sponsor picker is opened.
        TestSupport.waitUntil(() -> false, 300);
        add.findViewById(R.id.tv_sponsor).performClick();
        PopupWindow sp = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View first = TaskFlow.row(sp.getContentView().findViewById(R.id.recyclerView), 0);
        assertTrue(TestSupport.holds(first, "赵书记员"));
        first.performClick();
        sp.getContentView().findViewById(R.id.tv_ensure).performClick();
        TaskFlow.idle();   // taps apart: ButterKnife's debounce
        assertEquals("赵书记员", ((TextView) add.findViewById(R.id.be_commissioned_undertaker)).getText().toString());
        TaskFlow.text(add, R.id.tv_ocr_matter, "查询被执行人银行账户");
        TaskFlow.text(add, R.id.et_ocr_task_descrip, "请协助查询并冻结");
        TaskFlow.text(add, R.id.entrusted_tel, "13900000002");
        add.findViewById(R.id.tv_save).performClick();
        // Saving adds the row. The checks that follow hold the undertaker picked on this screen as
        // wtfyCbrId "u2", while the sponsor "u3" goes only in the request body's entrustUserList.
        assertTrue(TaskFlow.until(() -> !Db.table("tc_entrust").isEmpty()));
        Map<String, Object> e = Db.table("tc_entrust").get(0);
        assertEquals("111", e.get("stfy"));
        assertEquals("0", e.get("wtStatus"));
        assertEquals("A2024001", e.get("ajbs"));
        assertEquals("2030-12-31", e.get("entrustedTerm"));
        assertEquals("u2", e.get("wtfyCbrId"));
        JSONObject sent = JSONObject.parseObject(String.valueOf(TestSupport.lastRequest("/work/commissionNew/createentrust").get("body")));
        assertEquals("u3", sent.getJSONArray("entrustUserList").getJSONObject(0).getString("userId"));

        // 城区人民法院 assigns it to 赵书记员 from its 待分配 list
        TestSupport.officerSignIn("zhaosj", "Abc12345");
        // Now signed in as the entrusted court's officer, the 待分配 list must show the new case
        // before its row is tapped.
        CommissonWaitAssignRightFragment f = show(new CommissonWaitAssignRightFragment(), "(2024)省01执100号");
        TaskFlow.row(list(f), 0).findViewById(R.id.tv_commisson_item_right).performClick();
        CommissionTaskAllocationActivity al = TaskFlow.opened(CommissionTaskAllocationActivity.class);
        assertTrue(TestSupport.waitForRequest("/work/commissionNew/finduserlistbyfymc", 15000) != null);
        TestSupport.waitUntil(() -> false, 300);
        al.findViewById(R.id.tv_sponsor).performClick();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TaskFlow.row(p.getContentView().findViewById(R.id.recyclerView), 0).performClick();
        p.getContentView().findViewById(R.id.tv_ensure).performClick();
        TaskFlow.idle();   // taps apart: ButterKnife's debounce
        al.findViewById(R.id.tv_save).performClick();
        // The map e read after saving must now show wtStatus "1", with stfyCbrId set to the
        // sponsor picked in the popup.
        assertTrue(TaskFlow.until(() -> "1".equals(e.get("wtStatus"))));
        assertEquals("u3", e.get("stfyCbrId"));

        // 赵书记员 finds it in his court's 待办理 list and handles it from there
        CommissonWaitTransactRightFragment dbl = show(new CommissonWaitTransactRightFragment(), "(2024)省01执100号");
        TaskFlow.row(list(dbl), 0).findViewById(R.id.tv_commisson_item_right).performClick();
        ImmediatelyHandlerActivity h = TaskFlow.opened(ImmediatelyHandlerActivity.class);
        ((RadioButton) h.findViewById(R.id.rb_agree)).setChecked(true);
        TaskFlow.text(h, R.id.et_ocr_task_descrip, "已冻结账户存款");
        h.findViewById(R.id.tv_save).performClick();
        // Handling with the agree button checked must set wtStatus "2" and store the typed text
        // under blqk.
        assertTrue(TaskFlow.until(() -> "2".equals(e.get("wtStatus"))));
        assertEquals("已冻结账户存款", e.get("blqk"));

        // the entrusting court sees it, received that day, among its completed ones and rates it
        TestSupport.officerSignIn("wangzx", "Abc12345");
        CommissonCompletedFragment done = show(new CommissonCompletedFragment(), "(2024)省01执100号");
        View row = TaskFlow.row(list(done), 0);
        // LocalDate.now() prints as yyyy-MM-dd, so the row must show the receipt date in that form
        // and dated today.
        assertEquals("受托日期：" + LocalDate.now(), ((TextView) row.findViewById(R.id.text_10)).getText().toString());
        row.findViewById(R.id.tv_remind).performClick();
        AddEvaluateActivity ev = TaskFlow.opened(AddEvaluateActivity.class);
        TestSupport.waitForRequest("/work/taskChange/findentrustbyid", 15000);
        // Row index 4 is the fifth star, which gives the score "5" asserted after committing.
        TaskFlow.row(ev.findViewById(R.id.rcv_star_details), 4).findViewById(R.id.iv_star).performClick();
        TaskFlow.text(ev, R.id.et_eva, "配合很好");
        ev.findViewById(R.id.tv_eva_commit).performClick();
        assertTrue(TaskFlow.until(() -> e.get("score") != null));
        assertEquals("5", String.valueOf(e.get("score")));
    }

    @Test
    public void assignedOfficerReturnsCommissionToEntrustingCourt() throws Exception {
        TaskFlow.officer("wangzx");
        Map<String, Object> e = entrust("(2024)省01执200号", "1");
        // The assignment is written straight into the row instead of going through the allocation
        // screen.
        e.put("stfyCbrId", "u3");   // assigned to 赵书记员
        TestSupport.officerSignIn("zhaosj", "Abc12345");
        // The stored current user is rewritten with data.id "u3", equal to stfyCbrId, before the
        // list is shown. The assertions then expect the 退回 control to be visible.
        AESSPUtils.saveString(Constants.USER_NEWS_STR, new JSONObject().fluentPut("data", new JSONObject().fluentPut("id", "u3")).toJSONString());

        // the assigned officer sees 退回 in his 待办理 list and returns it from there
        CommissonWaitTransactRightFragment dbl = show(new CommissonWaitTransactRightFragment(), "(2024)省01执200号");
        TextView back = TaskFlow.row(list(dbl), 0).findViewById(R.id.tv_commisson_item_left);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals("退回", back.getText().toString());
        back.performClick();
        CommissionNewBackActivity b = TaskFlow.opened(CommissionNewBackActivity.class);
        TaskFlow.text(b, R.id.et_back_explain, "非本院辖区");
        b.findViewById(R.id.tv_save).performClick();
        // Returning must set wtStatus "3".
        assertTrue(TaskFlow.until(() -> "3".equals(e.get("wtStatus"))));

        // the entrusting court sees it among its open commissions again
        TestSupport.officerSignIn("wangzx", "Abc12345");
        // The only check is the one inside show: the returned case must reappear in the entrusting
        // court's list.
        show(new CommissonWaitTransactFragment(), "(2024)省01执200号");
    }

    /** Handling sends the address the screen located and shows, without opening the location picker. */
    @Test
    public void handlingSendsTheShownAddress() throws Exception {
        TaskFlow.officer("wangzx");
        Map<String, Object> e = entrust("(2024)省01执400号", "1");
        e.put("stfyCbrId", "u3");   // assigned to 赵书记员
        TestSupport.officerSignIn("zhaosj", "Abc12345");
        CommissonWaitTransactRightFragment dbl = show(new CommissonWaitTransactRightFragment(), "(2024)省01执400号");
        TaskFlow.row(list(dbl), 0).findViewById(R.id.tv_commisson_item_right).performClick();
        ImmediatelyHandlerActivity h = TaskFlow.opened(ImmediatelyHandlerActivity.class);
        TextView where = h.findViewById(R.id.interView_address);
        // The screen's address text must be filled before saving, so wzms is compared with a real
        // address and not an empty one.
        assertTrue(TaskFlow.until(() -> where.getText().length() > 0));
        ((RadioButton) h.findViewById(R.id.rb_agree)).setChecked(true);
        TaskFlow.text(h, R.id.et_ocr_task_descrip, "已冻结账户存款");
        h.findViewById(R.id.tv_save).performClick();
        assertTrue(TaskFlow.until(() -> "2".equals(e.get("wtStatus"))));
        assertEquals(where.getText().toString(), e.get("wzms"));
    }

    /** The entrusted court closes a commission from its 待分配 list. */
    @Test
    public void entrustedCourtClosesWaitingCommission() throws Exception {
        TaskFlow.officer("wangzx");
        Map<String, Object> e = entrust("(2024)省01执300号", "0");
        TestSupport.officerSignIn("zhaosj", "Abc12345");
        CommissonWaitAssignRightFragment f = show(new CommissonWaitAssignRightFragment(), "(2024)省01执300号");
        TextView close = TaskFlow.row(list(f), 0).findViewById(R.id.tv_commisson_item_left);
        assertEquals("关闭", close.getText().toString());
        close.performClick();
        // Closing from the waiting list must set wtStatus "4" without any further screen.
        assertTrue(TaskFlow.until(() -> "4".equals(e.get("wtStatus"))));
    }
}
