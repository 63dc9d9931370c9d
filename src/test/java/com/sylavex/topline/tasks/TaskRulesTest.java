package com.sylavex.topline.tasks;

import static org.junit.Assert.assertEquals;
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

/** A returned task goes back to assignment; the return screen wants a reason. */
@RunWith(RobolectricTestRunner.class)
public class TaskRulesTest {

    private static final String T = "/work/taskChange/";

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

}
