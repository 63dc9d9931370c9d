package com.sylavex.topline.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.mainFragment.taskChange.TaskBackActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskChangeBaen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stub.server.Db;

/** State rules of tasks and commissions that the screens rely on, as the stand-in server holds them. */
@RunWith(RobolectricTestRunner.class)
public class TaskRulesTest {

    private static final String T = "/work/taskChange/";
    private static final String C = "/work/commissionNew/";

    @Test
    public void taskIsEvaluatedOnlyOnceAndOnlyWhenDone() throws Exception {
        String u1 = TaskFlow.officer("u1");
        String eva = "{\"id\":\"t1\",\"exRwlzBl\":{\"star\":\"4\",\"plsm\":\"好\"}}";
        assertTrue(TaskFlow.post(T + "submitassess", u1, eva, null).getBooleanValue("iserror"));      // 待分派
        // unassigned tasks cannot be handled; assignment needs a sponsor
        assertTrue(TaskFlow.post(T + "tasksubmit", u1, "{\"id\":\"t1\",\"exRwlzBl\":{\"bljg\":\"1\"}}", null).getBooleanValue("iserror"));
        assertTrue(TaskFlow.post(T + "taskassignmentsubmit", u1, "{\"id\":\"t1\",\"xbrs\":[]}", null).getBooleanValue("iserror"));
        assertFalse(TaskFlow.post(T + "taskassignmentsubmit", u1,
                "{\"id\":\"t1\",\"xbrs\":[{\"xzrid\":\"u2\",\"xzrxm\":\"李法官\",\"rylx\":\"1\"}]}", null).getBooleanValue("iserror"));
        // only the assignee handles it
        assertTrue(TaskFlow.post(T + "tasksubmit", u1, "{\"id\":\"t1\",\"exRwlzBl\":{\"bljg\":\"1\"}}", null).getBooleanValue("iserror"));
        String u2 = TaskFlow.signIn("u2");
        assertFalse(TaskFlow.post(T + "tasksubmit", u2, "{\"id\":\"t1\",\"exRwlzBl\":{\"bljg\":\"1\",\"blqk\":\"完成\"}}", null).getBooleanValue("iserror"));
        assertTrue(TaskFlow.post(T + "taskbacksubmit", u2, "{\"id\":\"t1\",\"lc\":{\"czsm\":\"无法办理\"}}", null).getBooleanValue("iserror"));
        assertFalse(TaskFlow.post(T + "submitassess", u1, eva, null).getBooleanValue("iserror"));
        assertTrue(TaskFlow.post(T + "submitassess", u1, eva, null).getBooleanValue("iserror"));     // already rated
        assertEquals(4, Db.byId("tc_task", "t1").get("star"));
    }

    @Test
    public void returnedTaskGoesBackToAssignment() throws Exception {
        String u1 = TaskFlow.officer("u1");
        TaskFlow.post(T + "taskassignmentsubmit", u1, "{\"id\":\"t1\",\"xbrs\":[{\"xzrid\":\"u2\",\"rylx\":\"1\"}]}", null);
        // the assignee returns it on the return screen, which wants a reason
        TaskFlow.signIn("u2");
        TaskChangeBaen.DataBean.TaskChangeData data = new Gson().fromJson(JSON.toJSONString(Db.byId("tc_task", "t1")), TaskChangeBaen.DataBean.TaskChangeData.class);
        TaskBackActivity back = Robolectric.buildActivity(TaskBackActivity.class, new Intent().putExtra("TaskChangeData", data)).setup().get();
        TestSupport.clearRequests();
        back.findViewById(R.id.tv_save).performClick();
        assertTrue(TestSupport.lastRequest("/work/taskChange/taskbacksubmit") == null);
        TestSupport.waitUntil(() -> false, 3100);                  // past the screen's 3 s tap lock (wall clock)
        TaskFlow.idle();
        TaskFlow.text(back, R.id.et_back_explain, "不属本庭");
        back.findViewById(R.id.tv_save).performClick();
        assertTrue(TaskFlow.until(back::isFinishing));
        Map<String, Object> t = Db.byId("tc_task", "t1");
        assertEquals("2", t.get("rwzt"));
        JSONObject list = TaskFlow.post(T + "processFlowFindList", u1, null, "type=1&pageIndex=1&pageSize=10").getJSONObject("data");
        assertEquals(1, list.getIntValue("count"));                                                      // back in 待分派
    }

    @Test
    public void taskIsRemindedOncePerDay() throws Exception {
        String u1 = TaskFlow.officer("u1");
        String r = "{\"sourceid\":\"t1\",\"cbly\":\"1\",\"bcbrid\":\"u2\",\"cbnr\":\"请尽快办理\"}";
        assertEquals("0", TaskFlow.post(T + "existsbydate", u1, null, "source=1&sourceid=t1&bcbrid=u2").getString("data"));
        assertFalse(TaskFlow.post(T + "remind", u1, r, null).getBooleanValue("iserror"));
        assertEquals("1", TaskFlow.post(T + "existsbydate", u1, null, "source=1&sourceid=t1&bcbrid=u2").getString("data"));
        assertTrue(TaskFlow.post(T + "remind", u1, r, null).getBooleanValue("iserror"));
        String id = String.valueOf(Db.table("tc_urge").get(0).get("id"));
        assertFalse(TaskFlow.post(T + "reply", TaskFlow.signIn("u2"), null, "id=" + id + "&hfnr=今日办理").getBooleanValue("iserror"));
        assertEquals("今日办理", Db.byId("tc_urge", id).get("hfnr"));
    }

    @Test
    public void commissionFollowsItsStates() throws Exception {
        String u1 = TaskFlow.officer("u1");
        assertTrue(TaskFlow.post(C + "createentrust", u1, "{\"ah\":\"(2024)省01执100号\"}", null).getBooleanValue("iserror")); // no court
        TaskFlow.post(C + "createentrust", u1, "{\"ah\":\"(2024)省01执100号\",\"stfy\":\"111\",\"entrustedName\":\"查询\"}", null);
        String id = String.valueOf(Db.table("tc_entrust").get(0).get("id"));
        String u3 = TaskFlow.signIn("u3");
        assertTrue(TaskFlow.post(C + "handleentrust", u3, "{\"id\":\"" + id + "\",\"blStatus\":\"1\"}", null).getBooleanValue("iserror")); // not assigned
        assertTrue(TaskFlow.post("/work/taskChange/gradeentrust", u1, "{\"id\":\"" + id + "\",\"score\":\"5\"}", null).getBooleanValue("iserror")); // not done
        assertEquals(1, TaskFlow.post(C + "findEntrustNoReadSt", u3, null, "courtId=111").getJSONObject("data").getIntValue("dfpCount"));
        assertFalse(TaskFlow.post(C + "taskassignmentsubmit", u3, "{\"id\":\"" + id + "\",\"entrustUserList\":[{\"userId\":\"u3\",\"wtrType\":\"3\"}]}", null).getBooleanValue("iserror"));
        assertFalse(TaskFlow.post(C + "returnentrust", u3, "{\"wtId\":\"" + id + "\",\"handDetail\":\"非本院辖区\"}", null).getBooleanValue("iserror"));
        assertEquals("3", Db.byId("tc_entrust", id).get("wtStatus"));
        assertTrue(TaskFlow.post(C + "closeentrust", u1, null, "id=" + id).getBooleanValue("iserror") == false);
        assertEquals("4", Db.byId("tc_entrust", id).get("wtStatus"));
    }
}
