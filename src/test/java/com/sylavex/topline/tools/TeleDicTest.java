/*
 * Opens the telephone directory from the workbench and checks its expandable list of courts and
 * judges. The first court's group is expanded once the adapter arrives, and its judges come from a
 * request keyed by that court. Clicking the second group's header expands it and loads its judges
 * in turn.
 */
package com.sylavex.topline.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.mainFragment.telephoneDirectory.TeleDicActivity;
import com.sylavex.topline.mvp.mainFragment.telephoneDirectory.TeleDicBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The court telephone directory. */
@RunWith(RobolectricTestRunner.class)
public class TeleDicTest {

    @Test
    public void listsCourtsAndTheirJudges() {
        TestSupport.officerLogin("wangzx", "Abc12345");
        // The list entry lives on the workbench fragment, hosted here by ToolsFlow.workbench.
        ToolsFlow.click(ToolsFlow.workbench().findViewById(R.id.lv_tel_dic));
        TeleDicActivity a = Robolectric.buildActivity(TeleDicActivity.class, ToolsFlow.started(TeleDicActivity.class)).setup().get();
        ExpandableListView lv = a.findViewById(R.id.lv_current_line);
        // Both the adapter and the expansion of group 0 arrive after network replies, so both are
        // waited for.
        assertTrue(ToolsFlow.until(() -> lv.getExpandableListAdapter() != null && lv.isGroupExpanded(0)));
        assertEquals(2, lv.getExpandableListAdapter().getGroupCount());
        assertTrue(ToolsFlow.shows(lv, "示例市中级人民法院"));
        assertTrue(ToolsFlow.shows(lv, "010-88880001"));
        // The judges request for the first court carries its pk_corp, c1.
        assertEquals("c1", TestSupport.lastParams("/work/telephoneDirectory/getJudgeTel").get("pk_corp"));

        // Clicks the second group's header by its flat position, with id 1.
        lv.performItemClick(lv.getChildAt(lv.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1))), 
                lv.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 1);
        assertTrue(ToolsFlow.until(() -> lv.isGroupExpanded(1)));
        // Group 1's first child, once its judges are loaded, is 孙法官.
        assertEquals("孙法官", ((TeleDicBean)
                lv.getExpandableListAdapter().getChild(1, 0)).getUser_name());
        assertTrue(ToolsFlow.shows(lv, "孙法官"));
    }
}
