/*
 * Opens the two grid-worker search screens with the extras SelectAssitTypeActivity would send and
 * steps through their cascading area spinners. It then runs a search and checks both the listed
 * workers and the parameters of the last getGridUsers request. The plain screen starts at city
 * level, and each choice fills the next spinner; the sc screen starts at county with a town
 * already loaded. CmdFlow.until polls until each spinner or list has loaded.
 */
package com.sylavex.topline.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider.SeachGriderActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider.SeachSCGriderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing grid workers: the areas come down from the officer's province, the search lists a county's workers. */
@RunWith(RobolectricTestRunner.class)
public class GridSearchTest {

    @Test
    public void griderSearchListsTheChosenCountysWorkers() {
        TestSupport.officerLogin("wangzx", "Abc12345");
        TestSupport.enableClicks();
        // as SelectAssitTypeActivity starts it for a type other than "sc"
        Intent in = new Intent().putExtra("fydm", "100").putExtra("remind", "协助行踪查找").putExtra("typefrom", "");
        SeachGriderActivity a = Robolectric.buildActivity(SeachGriderActivity.class, in).setup().get();
        Spinner city = a.findViewById(R.id.sp_grid_city), county = a.findViewById(R.id.sp_grid_area);
        assertTrue(CmdFlow.until(() -> city.getCount() == 2));           // 请选择, 示例市
        // Index 0 is the 请选择 placeholder, so index 1 is the only city; picking it loads that
        // city's counties.
        city.setSelection(1);
        assertTrue(CmdFlow.until(() -> county.getCount() == 3));         // 请选择, 城区, 开发区
        // Index 2 is 开发区, and its code must end up in the request's county field.
        county.setSelection(2);
        // Waiting for the town spinner to fill ensures that the county choice was handled before
        // the search runs.
        assertTrue(CmdFlow.until(() -> ((Spinner) a.findViewById(R.id.sp_grid_town)).getCount() == 2));
        a.findViewById(R.id.iv_grider_search).performClick();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertTrue(CmdFlow.until(() -> CmdFlow.rowOf(list, "周网格") != null));
        // The absence of 李网格 shows that the list was narrowed to the chosen area rather than
        // listing every worker.
        assertNull(CmdFlow.rowOf(list, "李网格"));
        assertEquals("o112", TestSupport.lastParams("/cm/beExcuter/getGridUsers").get("county"));
    }

    @Test
    public void scGriderSearchListsTheChosenTownsWorkers() {
        TestSupport.officerLogin("wangzx", "Abc12345");
        // as SelectAssitTypeActivity starts it for typefrom "sc"
        Intent in = new Intent().putExtra("fydm", "100").putExtra("remind", "协助行踪查找").putExtra("typefrom", "sc");
        SeachSCGriderActivity a = Robolectric.buildActivity(SeachSCGriderActivity.class, in).setup().get();
        Spinner county = a.findViewById(R.id.sp_grid_area), town = a.findViewById(R.id.sp_grid_town);
        assertTrue(CmdFlow.until(() -> county.getCount() == 2 && town.getCount() == 2));   // 城区, 开发区; 城区's town
        // This spinner has no placeholder, so index 1 is 开发区; the wait below checks the reloaded
        // town list by its item, because its count stays 2.
        county.setSelection(1);
        assertTrue(CmdFlow.until(() -> town.getCount() == 2 && "创业街道".equals(String.valueOf(town.getAdapter().getItem(1)))));
        town.setSelection(1);
        // Idling runs the pending selection callbacks, so the chosen town is set before the search
        // click.
        TestSupport.idle();
        ((ViewGroup) a.findViewById(R.id.search)).getChildAt(1).performClick();   // the search icon
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertTrue(CmdFlow.until(() -> CmdFlow.rowOf(list, "周网格") != null));
        assertNull(CmdFlow.rowOf(list, "李网格"));
        // The request must carry the chosen town's code in its town field.
        assertEquals("o1121", TestSupport.lastParams("/cm/beExcuter/getGridUsers").get("town"));
    }
}
