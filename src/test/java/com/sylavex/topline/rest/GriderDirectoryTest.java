/*
 * Robolectric test of the grid-worker list and detail screens against a fresh stub server. The
 * officer helper sets up an officer session from a Db user and is also used by
 * SupervisionListTest. The test waits for the list to show a worker, checks the page size it sent,
 * and clicks a row. It then follows the started intent to the detail screen and checks that
 * screen's request and fields.
 */
package com.sylavex.topline.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.mainFragment.griderInfoMain.GriderListActivity;
import com.sylavex.topline.mvp.mainFragment.griderInfoMain.griderInfo.GriderInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stub.server.Db;

/** Grid-worker directory: the list of grid workers, one opened with its details. */
@RunWith(RobolectricTestRunner.class)
public class GriderDirectoryTest {

    /**
     * Resets the server and the request log, then builds session info from the mc_user row with
     * code u1, using unit code 100, and passes it to officerSession.
     */
    static void officer() {
        TestSupport.freshServer();
        TestSupport.clearRequests();
        Map<String, Object> u = Db.find("mc_user", "code", "u1");
        JSONObject info = new JSONObject();
        info.put("user_id", "u1");
        info.put("user_PK", "u1");
        info.put("user_Name", u.get("name"));
        info.put("unit_code", "100");
        TestSupport.officerSession(info, u, false);
    }

    @Test
    public void listShowsGridersAndOpensOne() {
        officer();
        GriderListActivity a = Robolectric.buildActivity(GriderListActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        // The 15000 ms wait allows for the list request to answer before both texts appear.
        assertTrue(TestSupport.waitUntil(() -> TestSupport.holds(root, "李网格") && TestSupport.holds(root, "创业社区第三网格"), 15000));
        // 30 is the pageSize parameter the list request sent.
        assertEquals("30", TestSupport.lastParams("/work/griderInfoMain/getGriderInfoList").get("pageSize"));

        ListView list = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // performItemClick runs the list's item listener as a tap would, with no view passed;
        // position 1 must open the worker with id g1.
        list.performItemClick(null, 1, 1);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertNotNull(open);
        assertEquals("g1", open.getStringExtra("id"));

        GriderInfoActivity info = Robolectric.buildActivity(GriderInfoActivity.class, open).setup().get();
        View infoRoot = info.getWindow().getDecorView();
        assertTrue(TestSupport.waitUntil(() -> TestSupport.holds(infoRoot, "110101198001010011") && TestSupport.holds(infoRoot, "幸福街道"), 15000));
        // The detail request must send id g1, the same id the list put into the intent.
        assertEquals("g1", TestSupport.lastParams("/work/griderInfoMain/getGriderInfo").get("id"));
        assertEquals("城区", ((TextView) info.findViewById(R.id.grider_info_area)).getText().toString());
    }
}
