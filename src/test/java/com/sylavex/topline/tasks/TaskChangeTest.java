/*
 * Drives the task-change screens end to end under Robolectric and reads the stub server's tables
 * (Db) back to check what the app saved. Each test calls TaskFlow.officer first, which logs an
 * officer in on fresh server data. It then switches accounts with TestSupport.officerSignIn to act
 * as assigner, sponsor or publisher. List fragments are attached through host and their rows are
 * tapped through TaskFlow.row. Each screen the app starts is rebuilt from its own intent by
 * TaskFlow.opened. Outcomes are polled with TaskFlow.until, either on stored rows or on text shown
 * in the lists.
 */
package com.sylavex.topline.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.mainFragment.taskChange.AddTaskEvaluateActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.FlowDealWithActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.NewBuilderActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.RemindTaskActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.TaskAllocationActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.TaskBackActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.TaskDetailsActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.fragment.LaunchedOfUserFragment;
import com.sylavex.topline.mvp.mainFragment.taskChange.fragment.TaskCompletedFragment;
import com.sylavex.topline.mvp.mainFragment.taskChange.fragment.WaitAssignFragment;
import com.sylavex.topline.mvp.mainFragment.taskChange.fragment.WaitTransactFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stub.server.Db;
import stub.server.Res;

/** A task is created, assigned from 待分派, reminded from the publisher's list and answered, handled from 待办理 and rated from 已完成. */
@RunWith(RobolectricTestRunner.class)
public class TaskChangeTest {

    /**
     * Walks one new task through every status the test reaches: created without a sponsor,
     * assigned, reminded, handled and rated. It checks the stored task row after each step.
     */
    @Test
    public void taskIsCreatedAssignedHandledAndEvaluated() throws Exception {
        TaskFlow.officer("wangzx");
        NewBuilderActivity nb = Robolectric.buildActivity(NewBuilderActivity.class).setup().get();
        // The saved row is expected to carry the matching case id A2024001, not this typed case
        // number.
        TaskFlow.text(nb, R.id.et_ocr_ah, "(2024)省01执100号");
        TestSupport.choose(nb.findViewById(R.id.tv_ocr_measure), "现场调查");
        nb.findViewById(R.id.tv_ocr_date).performClick();
        // Tapping the date field opens a DatePickerDialog, so the latest dialog shown is taken as
        // that picker.
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 11 is December and the saved deadline reads
        // 2099-12-31.
        day.updateDate(2099, 11, 31);
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the dialog's posted callback fills the field before the next
        // tap.
        TaskFlow.idle();
        nb.findViewById(R.id.tv_ocr_undertaker).performClick();
        // Picks the undertaker by name from the picker the tap opened; the same name is later read
        // back as cbrxm.
        TestSupport.roll("王执行");
        TaskFlow.text(nb, R.id.et_ocr_task_descrip, "核实被执行人仓库地址");
        nb.findViewById(R.id.tv_save).performClick();
        // Saving is asynchronous, so the test polls until a row with this description exists
        // before reading it.
        assertTrue(TaskFlow.until(() -> !Db.where("tc_task", "rwms", "核实被执行人仓库地址").isEmpty()));
        Map<String, Object> task = Db.where("tc_task", "rwms", "核实被执行人仓库地址").get(0);
        assertEquals("1", task.get("rwzt"));   // no sponsor yet: 待分派
        assertEquals("A2024001", task.get("ajbs"));   // found by VALIDATED
        assertEquals("现场调查", task.get("zxcs"));
        assertEquals("2099-12-31", task.get("wcqxToChar"));
        assertEquals("王执行", task.get("cbrxm"));

        // the court manager assigns it to 李法官 as sponsor, from the 待分派 list
        RecyclerView waiting = host(new WaitAssignFragment());
        // The list loads from the server after hosting, so the row appears only once the reply is
        // in.
        assertTrue(TaskFlow.until(() -> TaskFlow.shows(waiting, "核实被执行人仓库地址")));
        TaskFlow.row(waiting, 0).findViewById(R.id.tv_task_item_right).performClick();
        // On the 待分派 list, the row's right-hand button starts the allocation screen.
        TaskAllocationActivity al = TaskFlow.opened(TaskAllocationActivity.class);
        // The people list comes from this request. The wait first allows up to 15 s for the
        // request to be sent. A never-true condition then adds a fixed 300 ms so the reply can
        // fill the list before the sponsor field is tapped.
        assertTrue(TestSupport.waitForRequest("/work/taskChange/userlistandassignmentnum", 15000) != null);
        TestSupport.waitUntil(() -> false, 300);
        al.findViewById(R.id.tv_sponsor).performClick();
        // The sponsor choices open in a PopupWindow, not a dialog, so the window is fetched from
        // the application's shadow.
        PopupWindow p = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView people = p.getContentView().findViewById(R.id.recyclerView);
        // Rows are zero-based, so index 1 picks the second listed person.
        TaskFlow.row(people, 1).performClick();   // u1 王执行, u2 李法官
        p.getContentView().findViewById(R.id.tv_ensure).performClick();
        TaskFlow.idle();   // taps apart: ButterKnife's debounce
        al.findViewById(R.id.tv_save).performClick();
        // Polls the task map fetched earlier until its status reads 3, the assigned state.
        assertTrue(TaskFlow.until(() -> "3".equals(task.get("rwzt"))));
        assertEquals("u2", ((Map<?, ?>) ((List<?>) task.get("xbrs")).get(0)).get("xzrid"));

        // the publisher's list shows it; he reminds 李法官 from there
        RecyclerView launched = host(new LaunchedOfUserFragment());
        assertTrue(TaskFlow.until(() -> TaskFlow.shows(launched, "核实被执行人仓库地址")));
        // Drains the main looper so the list's pending updates and the earlier tap's debounce are
        // finished before the row is tapped.
        TaskFlow.idle();
        // On the publisher's list, the same right-hand button opens the reminder screen instead.
        TaskFlow.row(launched, 0).findViewById(R.id.tv_task_item_right).performClick();
        RemindTaskActivity rm = TaskFlow.opened(RemindTaskActivity.class);
        TaskFlow.text(rm, R.id.et_remind_text, "请尽快办理");
        rm.findViewById(R.id.tv_remind).performClick();
        // The reminder is stored in tc_urge. The test finds it by the text it sent, then checks
        // whom the reminder targets and which task it belongs to.
        assertTrue(TaskFlow.until(() -> Db.find("tc_urge", "cbnr", "请尽快办理") != null));
        Map<String, Object> urge = Db.find("tc_urge", "cbnr", "请尽快办理");
        assertEquals("u2", urge.get("bcbrid"));
        assertEquals(task.get("id"), urge.get("sourceid"));

        // 李法官 finds it in 待办理 and answers the reminder in its detail
        TestSupport.officerSignIn("lifg", "Abc12345");
        // Hosted after the sign-in, so the 待办理 list loads for the sponsor's account.
        RecyclerView todo = host(new WaitTransactFragment());
        assertTrue(TaskFlow.until(() -> TaskFlow.shows(todo, "核实被执行人仓库地址")));
        // Tapping the row body (rl_task), not its buttons, opens the task's detail.
        TaskFlow.row(todo, 0).findViewById(R.id.rl_task).performClick();
        TaskDetailsActivity det = TaskFlow.opened(TaskDetailsActivity.class);
        RecyclerView reminders = det.findViewById(R.id.rcv_task_remind);
        assertTrue(TaskFlow.until(() -> TaskFlow.shows(reminders, "请尽快办理")));
        // Each reminder row has its own reply box and button. The reply is typed into the first
        // row before that row's button is tapped.
        View r0 = TaskFlow.row(reminders, 0);
        ((TextView) r0.findViewById(R.id.et_reply_content)).setText("今日到现场");
        r0.findViewById(R.id.tv_remind_reply).performClick();
        // The reply lands on the same tc_urge row, in hfnr.
        assertTrue(TaskFlow.until(() -> "今日到现场".equals(urge.get("hfnr"))));

        // and handles it from the list
        TaskFlow.idle();
        // Back on the 待办理 list, the right-hand button opens the handling screen.
        TaskFlow.row(todo, 0).findViewById(R.id.tv_task_item_right).performClick();
        FlowDealWithActivity fd = TaskFlow.opened(FlowDealWithActivity.class);
        ((RadioButton) fd.findViewById(R.id.rb_agree)).setChecked(true);
        TaskFlow.text(fd, R.id.et_ocr_task_descrip, "已到现场核实，场所在营业");
        fd.findViewById(R.id.tv_save).performClick();
        assertTrue(TaskFlow.until(() -> "4".equals(task.get("rwzt"))));
        assertEquals("已到现场核实，场所在营业", ((Map<?, ?>) task.get("bljg")).get("blqk"));

        // the publisher rates it with four stars from 已完成, which then offers 查看评价
        TestSupport.officerSignIn("wangzx", "Abc12345");
        RecyclerView done = host(new TaskCompletedFragment());
        // 办理成功 marks the handled task in 已完成. Its right-hand button reads 评价 while no rating
        // exists.
        assertTrue(TaskFlow.until(() -> TaskFlow.shows(done, "办理成功")));
        TextView rate = TaskFlow.row(done, 0).findViewById(R.id.tv_task_item_right);
        assertEquals("评价", rate.getText().toString());
        rate.performClick();
        AddTaskEvaluateActivity ev = TaskFlow.opened(AddTaskEvaluateActivity.class);
        // The rating screen loads the handling text from the server, so the test waits for it
        // before choosing stars.
        assertTrue(TaskFlow.until(() -> TaskFlow.shows(ev.findViewById(R.id.tv_handle_dec_text), "已到现场核实，场所在营业")));
        // Star rows are zero-based: tapping index 3 sets four stars, which is stored as star 4.
        TaskFlow.row(ev.findViewById(R.id.rcv_star_details), 3).findViewById(R.id.iv_star).performClick();
        TaskFlow.text(ev, R.id.et_eva, "办理及时");
        ev.findViewById(R.id.tv_eva_commit).performClick();
        assertTrue(TaskFlow.until(() -> task.get("star") != null));
        assertEquals(4, task.get("star"));
        assertEquals("办理及时", task.get("plsm"));
        // After the commit, the list is expected to reload and relabel the button 查看评价.
        assertTrue(TaskFlow.until(() -> TaskFlow.shows(done, "查看评价")));
    }

    /**
     * Starts from a task already assigned to sponsor u2. It checks that returning the task needs a
     * reason and removes it from 待办理, and that the reason is shown when the task is assigned
     * again.
     */
    @Test
    public void returnedTaskLeavesTodoAndIsAssignedAgainWithItsReason() throws Exception {
        TaskFlow.officer("wangzx");
        // Writes status 3 and one sponsor entry straight into row t1, so the creation and
        // assignment screens are skipped.
        Db.update("tc_task", "t1", Res.of("rwzt", "3", "xbrs", JSON.parseArray("[{\"xzrid\":\"u2\",\"rylx\":\"1\"}]")));   // assigned to 李法官
        TestSupport.officerSignIn("lifg", "Abc12345");
        RecyclerView todo = host(new WaitTransactFragment());
        assertTrue(TaskFlow.until(() -> TaskFlow.shows(todo, "核实被执行人经营场所")));
        TaskFlow.row(todo, 0).findViewById(R.id.tv_task_item_left).performClick();   // 退回, the sponsor's button
        TaskBackActivity back = TaskFlow.opened(TaskBackActivity.class);
        // Clears the recorded requests so the null check below can only see a request sent by this
        // empty save.
        TestSupport.clearRequests();
        back.findViewById(R.id.tv_save).performClick();   // no reason: nothing is sent
        assertNull(TestSupport.lastRequest("/work/taskChange/taskbacksubmit"));
        TestSupport.waitUntil(() -> false, 3100);   // past the screen's 3 s tap lock (wall clock)
        // Drains the looper after the wall-clock wait so the next tap is handled.
        TaskFlow.idle();
        TaskFlow.text(back, R.id.et_back_explain, "不属本庭");
        back.findViewById(R.id.tv_save).performClick();
        // Row t1 is read afresh by id on each poll until it carries status 2, the returned state.
        assertTrue(TaskFlow.until(() -> "2".equals(Db.byId("tc_task", "t1").get("rwzt"))));
        assertTrue(TaskFlow.until(() -> !TaskFlow.shows(todo, "核实被执行人经营场所")));   // the list refreshed

        TestSupport.officerSignIn("wangzx", "Abc12345");
        RecyclerView waiting = host(new WaitAssignFragment());
        // The returned task reappears on the assigner's 待分派 list.
        assertTrue(TaskFlow.until(() -> TaskFlow.shows(waiting, "核实被执行人经营场所")));
        TaskFlow.row(waiting, 0).findViewById(R.id.tv_task_item_right).performClick();
        TaskAllocationActivity al = TaskFlow.opened(TaskAllocationActivity.class);
        assertEquals("不属本庭", ((TextView) al.findViewById(R.id.tv_reason)).getText().toString());
        // isShown requires the view and all its ancestors to be visible, so this checks that the
        // return-reason block is really on screen.
        assertTrue(al.findViewById(R.id.ll_back_reason).isShown());
    }

    /**
     * Checks that tapping the attachment section of the return screen opens and closes the person
     * block, and that the section itself stays tappable.
     */
    @Test
    public void foldedSectionOfTheReturnScreenUnfoldsAgain() throws Exception {
        TaskFlow.officer("wangzx");
        Db.update("tc_task", "t1", Res.of("rwzt", "3", "xbrs", JSON.parseArray("[{\"xzrid\":\"u2\",\"rylx\":\"1\"}]")));
        TestSupport.officerSignIn("lifg", "Abc12345");
        RecyclerView todo = host(new WaitTransactFragment());
        assertTrue(TaskFlow.until(() -> TaskFlow.shows(todo, "核实被执行人经营场所")));
        TaskFlow.row(todo, 0).findViewById(R.id.tv_task_item_left).performClick();
        TaskBackActivity back = TaskFlow.opened(TaskBackActivity.class);
        View section = back.findViewById(R.id.ll_attachment);
        section.performClick();   // unfold
        // Drains the looper so any posted visibility change is applied before it is read.
        TaskFlow.idle();
        assertEquals(View.VISIBLE, back.findViewById(R.id.ll_person).getVisibility());
        section.performClick();   // fold
        TaskFlow.idle();
        assertEquals(View.GONE, back.findViewById(R.id.ll_person).getVisibility());
        assertEquals(View.VISIBLE, section.getVisibility());   // still there to be tapped
    }

    /** Hosts the list fragment as the task screen does (visible tab) and returns its list. */
    private static RecyclerView host(Fragment f) {
        // Set before attaching, so the fragment counts as the visible tab from its first lifecycle
        // calls.
        f.setUserVisibleHint(true);
        TestSupport.host(f);
        // Every list fragment hosted here is read through the same view id, rcv_wait_assign.
        return f.getView().findViewById(R.id.rcv_wait_assign);
    }
}
