/*
 * Checks the workbench reward tile against rows inserted through Db for the signed-in officer: two
 * bounties, with a clue on the first. The tile click must start the reward list, and that list is
 * then built from the captured intent. The bounty tab must show only the row whose fabuzhuangtai
 * is 1 and must send the officer's id as cbrid. The clue tab must show the clue's giver and text
 * and must send xiansuozhuangtai 0.
 */
package com.sylavex.topline.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.mainFragment.MainFragment;
import com.sylavex.topline.mvp.mainFragment.reward.MyRewardListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.Db;
import stub.server.Res;

/** From the workbench: the reward tile lists the officer's published bounties, and those with clues to review. */
@RunWith(RobolectricTestRunner.class)
public class RewardListTest {

    @Test
    public void tileListsBountiesAndClues() {
        WorkFlow.officer("wangzx", "Abc12345");
        // This is read after sign-in so the seeded bounties carry the same cbrid that the list
        // later sends, as the request check below asserts.
        String me = ContextApplicationLike.getUserInfo(RuntimeEnvironment.getApplication()).user_id;
        Db.insert("cmd_bounty", Res.of("id", "rw1", "ajbs", "A2024001", "anhao", "(2024)省01执100号", "cbrid", me,
                "cbrxm", "李四", "cbfymc", "城区人民法院", "fabuzhuangtai", "1", "fabushijian", "2024-05-01"));
        Db.insert("cmd_bounty", Res.of("id", "rw2", "ajbs", "A2024002", "anhao", "(2024)省01执101号", "cbrid", me,
                "fabuzhuangtai", "3"));
        Db.insert("cmd_bounty_feedback", Res.of("id", "fbr1", "rewardid", "rw1", "xingming", "网格员老周",
                "createtime", "2024-05-02", "xiansuomiaoshu", "被执行人常去城区一路"));
        // Both fields are static, so a case or incident type left by another test in the same
        // process would otherwise reach the new fragment.
        MainFragment.caseBean = null;
        MainFragment.incidentType = null;
        MainFragment f = new MainFragment();
        WorkFlow.host(f);
        f.getView().findViewById(R.id.ll_reward).performClick();
        // This is the intent the tile click launched; the list is built from it so the list gets
        // the same extras the fragment passed.
        Intent i = WorkFlow.started(MyRewardListActivity.class);
        assertNotNull(i);

        MyRewardListActivity a = Robolectric.buildActivity(MyRewardListActivity.class, i).setup().get();
        View root = a.getWindow().getDecorView();
        // Rows appear only after the list's request is answered, so only this first check polls;
        // the checks after it read the view once it is filled.
        assertTrue(WorkFlow.until(() -> WorkFlow.shows(root, "案号：(2024)省01执100号")));
        assertTrue(WorkFlow.shows(root, "承办法院：城区人民法院"));
        assertFalse(WorkFlow.shows(root, "(2024)省01执101号"));   // revoked, not published
        assertEquals(me, TestSupport.lastParams("/work/reward/getrewardbyrole").get("cbrid"));

        a.findViewById(R.id.tv_have_clue).performClick();
        assertTrue(WorkFlow.until(() -> WorkFlow.shows(root, "线索提供人：网格员老周")));
        assertTrue(WorkFlow.shows(root, "线索内容：被执行人常去城区一路"));
        assertEquals("0", TestSupport.lastParams("/work/reward/getrewardbyxiansuo").get("xiansuozhuangtai"));
    }
}
