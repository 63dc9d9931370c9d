/*
 * A Robolectric test logs in an officer, inserts four bounties owned by that officer with
 * fabuzhuangtai values 1, 2, 3 and 1, plus two feedback rows, and opens MyRewardListActivity.
 * Clicking its tab views switches the list. rows() finds the first shown ListView under the decor
 * view through shownList() and renders each adapter item with getView, so a tab's content can be
 * read as "执NNN号 state" strings.
 */
package com.sylavex.topline.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.mainFragment.reward.MyRewardListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.server.Db;
import stub.server.Res;

/** Each tab of my rewards lists only the bounties (or clues) of its state, and a row shows whether a clue waits. */
@RunWith(RobolectricTestRunner.class)
public class RewardStateTest {

    @Test
    public void tabsListTheirStateOnly() {
        TestSupport.officerLogin("wangzx", "Abc12345");
        // The logged-in user's id goes into cbrid, so every bounty belongs to this officer.
        String me = ContextApplicationLike.getUserInfo(RuntimeEnvironment.getApplication()).user_id;
        // Each entry is {id, case-number digits, fabuzhuangtai}. rw1 and rw4 share state "1", so
        // the first tab should list two rows.
        String[][] bounties = {{"rw1", "100", "1"}, {"rw2", "101", "2"}, {"rw3", "102", "3"}, {"rw4", "103", "1"}};
        for (String[] b : bounties) {
            // For example, {"rw2","101","2"} becomes ajbs "A101" and anhao "(2024)省01执101号".
            Db.insert("cmd_bounty", Res.of("id", b[0], "ajbs", "A" + b[1], "anhao", "(2024)省01执" + b[1] + "号", "cbrid", me, "fabuzhuangtai", b[2]));
        }
        // c1 has no xiansuozhuangtai while c4 has "1", and the rows expect rw1 as "未读" and rw4 as
        // "已读".
        Db.insert("cmd_bounty_feedback", Res.of("id", "c1", "rewardid", "rw1", "xingming", "网格员老周", "xiansuomiaoshu", "待审线索"));
        Db.insert("cmd_bounty_feedback", Res.of("id", "c4", "rewardid", "rw4", "xingming", "网格员小李", "xiansuomiaoshu", "有效线索", "xiansuozhuangtai", "1"));

        MyRewardListActivity a = Robolectric.buildActivity(MyRewardListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyRewardListActivity.class)).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(CmdFlow.until(() -> rows(root).size() == 2));                  // published: rw4, rw1
        assertEquals("执103号 已读", rows(root).get(0));
        assertEquals("执100号 未读", rows(root).get(1));                         // a clue waits for review

        a.findViewById(R.id.tv_abort).performClick();                              // ended
        // The second tab lists only rw2, the one bounty in state "2".
        assertTrue(CmdFlow.until(() -> rows(root).equals(Collections.singletonList("执101号 已读"))));
        a.findViewById(R.id.tv_is_true).performClick();                            // clues found true
        // This tab is expected to show one row together with c4's provider name.
        assertTrue(CmdFlow.until(() -> rows(root).size() == 1 && CmdFlow.shows(root, "线索提供人：网格员小李")));
        assertTrue(rows(root).get(0).startsWith("执103号"));
    }

    /** Each item of the shown list, rendered by its adapter: "执NNN号 state". */
    static List<String> rows(View root) {
        List<String> out = new ArrayList<>();
        ListView l = shownList(root);
        // Checking l != null in the loop condition makes a screen with no shown list return an
        // empty list.
        for (int i = 0; l != null && i < l.getAdapter().getCount(); i++) {
            // Passing a null convertView makes the adapter inflate a fresh row for every item,
            // including items scrolled off screen.
            View r = l.getAdapter().getView(i, null, l);
            TextView ah = r.findViewById(R.id.tv_ah);
            if (ah != null) {
                String t = ah.getText().toString();
                // The text is cut from the first "执", so "(2024)省01执103号" becomes "执103号 已读". The
                // text must contain "执", because indexOf returning -1 would make substring throw.
                out.add(t.substring(t.indexOf("执")) + " " + ((TextView) r.findViewById(R.id.tv_sended_state)).getText());
            }
        }
        return out;
    }

    /**
     * Depth-first search that returns the first ListView with isShown() true, so lists in hidden
     * tabs are passed over.
     */
    static ListView shownList(View v) {
        if (v instanceof ListView && v.isShown()) {
            return (ListView) v;
        }
        // The instanceof test in the loop condition means a leaf view skips the loop and falls
        // through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = shownList(((ViewGroup) v).getChildAt(i));
            if (l != null) {
                return l;
            }
        }
        return null;
    }
}
