/*
 * Robolectric tests that insert assist rows for officer u1 and for u2, start MyAssistActivity, and
 * read the private lists of its page fragments through TestSupport.field to see what was loaded.
 * Each test first runs workbench() and waits until SpUtils holds the needed flags ("gongAn",
 * "wanggeTb", "wanggeSc"), because these flags decide which pages MyAssistActivity builds. The
 * rows are inserted after that and before the activity is built, so the first load sees them.
 * Loading is asynchronous, so checks poll with CmdFlow.until.
 */
package com.sylavex.topline.command;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.BeExcuterInfoDetailsActivity;
import com.sylavex.topline.activitys.CaseActivity;
import com.sylavex.topline.mvp.command.myassist.GridAssistTypeFragment;
import com.sylavex.topline.mvp.command.myassist.MyAssistActivity;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.mainFragment.MainFragment;

import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.PolicAssistBean;
import com.sylavex.topline.mvp.command.myassist.grid.details.AllGridAssistDetailsActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.details.GetGridAssistListEvent;
import com.sylavex.topline.update.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Collectors;

import stub.server.Db;
import stub.server.Res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** My police and grid assists, and a grid assist's detail. */
@RunWith(RobolectricTestRunner.class)
public class MyAssistTest {

    /**
     * Adds one police and one grid assist for u1 and one of each for u2, then checks that only
     * u1's rows reach the two pages and that a tap on each first row starts its detail screen with
     * that row's id.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void listsPoliceAndGridAssistsAndOpensOne() throws Exception {
        CmdFlow.officer("u1", "100");
        workbench();   // court 100's stored settings
        // Both flags must be "yes" so that page 0 is the police page and page 1 is the grid page,
        // which pages.get(1) below relies on.
        assertTrue(CmdFlow.until(() -> "yes".equals(SpUtils.getString("gongAn", "")) && "yes".equals(SpUtils.getString("wanggeTb", ""))));
        // The police table stores the owner in chengbanrenbianma, while the grid table below uses
        // chengbanren.
        Db.insert("cmd_police_assist", Res.of("id", "pa1", "anjianbiaoshi", "A2024001", "anhao", "(2024)省01执100号",
                "beizhixingren", "王五", "type", "0", "state", "0", "shenfenxinxi", "1", "chengbanrenbianma", "u1"));
        // The raw type "2" is expected to come back as the name "协助行踪查找" in the grid list beans.
        Db.insert("cmd_grid_assist", Res.of("id", "ga1", "ah", "(2024)省01执100号", "bzxr", "赵六", "bzxrname", "赵六", "chengbanren", "u1",
                "zt", "0", "state", "0", "type", "2", "neirong", "请协助查找赵六下落", "wgyname", "网格员甲"));
        // another officer's requests
        Db.insert("cmd_police_assist", Res.of("id", "pa9", "anhao", "(2024)省01执109号", "beizhixingren", "孙七", "type", "0", "state", "0", "chengbanrenbianma", "u2"));
        // u2's rows have the same type and state values as u1's, so only the owner field can keep
        // "孙七" and "周八" off u1's pages.
        Db.insert("cmd_grid_assist", Res.of("id", "ga9", "ah", "(2024)省01执109号", "bzxr", "周八", "chengbanren", "u2", "zt", "0", "state", "0", "type", "1"));

        // as CommandMainFragment.ll_my_assist starts it
        MyAssistActivity a = Robolectric.buildActivity(MyAssistActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAssistActivity.class)).setup().get();
        View root = a.getWindow().getDecorView();
        // Once "王五" is shown, the police page has loaded, so police0 below is not empty and
        // noneMatch cannot pass on an empty list.
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(root, "王五")));
        List<?> pages = (List<?>) TestSupport.field(a, "mLists");
        // only mine; the grid type by name
        List<PolicAssistBean> police0 = (List<PolicAssistBean>) TestSupport.field(pages.get(0), "policAssistBeanList");
        assertTrue(police0.stream().noneMatch(p -> "孙七".equals(p.beizhixingren)));
        // The grid page holds an inner fragment in gridAssistFragment, and the beans are in that
        // inner fragment's mGridAssistBeans.
        List<?> grid0 = (List<?>) TestSupport.field(TestSupport.field(pages.get(1), "gridAssistFragment"), "mGridAssistBeans");
        // The !isEmpty() guard is needed because allMatch is true on an empty list. The bzxr check
        // also rules out u2's "周八".
        assertTrue(CmdFlow.until(() -> !grid0.isEmpty() && grid0.stream().allMatch(g -> "赵六".equals(TestSupport.field(g, "bzxr"))
                && "协助行踪查找".equals(TestSupport.field(g, "type")))));

        ListView police = (ListView) TestSupport.field(pages.get(0), "mList");
        // Position 1 is passed, and the assertion below expects pa1, u1's only police row, so the
        // list's rows start at position 1.
        police.performItemClick(null, 1, 0);
        Intent pi = CmdFlow.started(BeExcuterInfoDetailsActivity.class);
        assertNotNull(pi);
        // The detail screen receives the row's own id in the "id" extra.
        assertEquals("pa1", pi.getStringExtra("id"));

        Object grid = TestSupport.field(pages.get(1), "gridAssistFragment");
        ListView gl = (ListView) TestSupport.field(grid, "mList");
        // The same position 1 is used as on the police list and is expected to select ga1.
        gl.performItemClick(null, 1, 0);
        Intent gi = CmdFlow.started(AllGridAssistDetailsActivity.class);
        assertNotNull(gi);
        assertEquals("ga1", gi.getStringExtra("id"));
        // The detail screen is built from the captured intent, so it loads ga1 and can show its
        // neirong and wgyname values.
        AllGridAssistDetailsActivity d = Robolectric.buildActivity(AllGridAssistDetailsActivity.class, gi).setup().get();
        assertTrue(CmdFlow.until(() -> CmdFlow.shows(d.getWindow().getDecorView(), "请协助查找赵六下落")));
        assertTrue(CmdFlow.shows(d.getWindow().getDecorView(), "网格员甲"));
    }

    /** Pulling up my police assists adds the next page below the first. */
    @Test
    @SuppressWarnings("unchecked")
    public void policeAssistsPageOnBelowTheFirst() throws Exception {
        CmdFlow.officer("u1", "100");
        workbench();
        // Only "gongAn" is awaited because this test uses page 0 only.
        assertTrue(CmdFlow.until(() -> "yes".equals(SpUtils.getString("gongAn", ""))));
        // Twelve rows are inserted, more than one page of 10, so the first load stops at 10 and
        // two rows remain.
        for (int k = 1; k <= 12; k++) {
            Db.insert("cmd_police_assist", Res.of("id", "pa" + k, "anhao", "(2024)省01执" + k + "号", "beizhixingren", "被执行人" + k,
                    "type", "0", "state", "0", "chengbanrenbianma", "u1"));
        }
        MyAssistActivity a = Robolectric.buildActivity(MyAssistActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAssistActivity.class)).setup().get();
        Object page = ((List<?>) TestSupport.field(a, "mLists")).get(0);
        List<PolicAssistBean> police = (List<PolicAssistBean>) TestSupport.field(page, "policAssistBeanList");
        // A size of 10 shows that the first page is complete before the pull-up.
        assertTrue(CmdFlow.until(() -> police.size() == 10));
        PullToRefreshListView pull = (PullToRefreshListView) TestSupport.field(page, "mPullRefreshListView");
        // The library keeps the listener in a private field, so it is read by reflection and
        // called directly, with no touch gesture.
        PullToRefreshBase.OnRefreshListener2<ListView> listener = ReflectionHelpers.getField(pull, "mOnRefreshListener2");
        listener.onPullUpToRefresh(pull);   // pull up
        // Counts u1's rows in the table, which is 12 here, so the list must grow from 10 to 12.
        int mine = Db.where("cmd_police_assist", "chengbanrenbianma", "u1").size();   // more than a page of 10
        assertTrue(CmdFlow.until(() -> police.size() == mine));
        assertTrue(police.stream().anyMatch(p -> "被执行人12".equals(p.beizhixingren)));   // the first page stays
    }

    /** A reload asked for by a detail screen shows each grid assist once. */
    @Test
    public void reloadedGridListShowsEachAssistOnce() throws Exception {
        CmdFlow.officer("u1", "100");
        workbench();
        // "wanggeTb" must be "yes" for the grid page to sit at index 1.
        assertTrue(CmdFlow.until(() -> "yes".equals(SpUtils.getString("wanggeTb", ""))));
        Db.insert("cmd_grid_assist", Res.of("id", "ga1", "ah", "(2024)省01执100号", "bzxr", "赵六", "chengbanren", "u1",
                "zt", "0", "state", "0", "type", "2"));
        MyAssistActivity a = Robolectric.buildActivity(MyAssistActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAssistActivity.class)).setup().get();
        List<?> pages = (List<?>) TestSupport.field(a, "mLists");
        List<?> grid = (List<?>) TestSupport.field(TestSupport.field(pages.get(1), "gridAssistFragment"), "mGridAssistBeans");
        // ga1 was inserted before the activity started, so the first load includes it.
        assertTrue(CmdFlow.until(() -> ids(grid).contains("ga1")));

        // ga2 is inserted only after the first load, so it can appear only through the reload.
        Db.insert("cmd_grid_assist", Res.of("id", "ga2", "ah", "(2024)省01执101号", "bzxr", "钱九", "chengbanren", "u1",
                "zt", "0", "state", "0", "type", "2"));
        // as AllGridAssistDetailsActivity posts it after closing an assist
        GetGridAssistListEvent reload = new GetGridAssistListEvent();
        reload.getGridAssitList = true;
        EventBus.getDefault().post(reload);
        assertTrue(CmdFlow.until(() -> ids(grid).contains("ga2")));
        // A size of 2 shows that the reload replaced the list. Appending to the old list would
        // give ga1, ga1, ga2, which is 3.
        assertEquals(2, grid.size());
    }

    /**
     * Reads each bean's private id with String.valueOf, so a null id becomes "null" and never
     * matches a real id.
     */
    static List<String> ids(List<?> beans) {
        return beans.stream().map(b -> String.valueOf(TestSupport.field(b, "id"))).collect(Collectors.toList());
    }

    /** Its function-control answer stores the flags. */
    static void workbench() {
        // Clears MainFragment's static caseBean and incidentType before a new fragment is hosted,
        // so nothing carries over between tests or between the two calls in the last test.
        MainFragment.caseBean = null;
        MainFragment.incidentType = null;
        TestSupport.host(new MainFragment());
    }

    /** Function control decides the assistance entry of a case and my assists. */
    @Test
    public void functionControlDecidesTheAssistanceEntry() throws Exception {
        CmdFlow.officer("u1", "100");
        // Edits court 100's function-control row before workbench() runs, so the stored flags come
        // from the edited row.
        Db.find("wb_function_control", "court", "100").put("wanggeTb", "0");   // police only
        workbench();
        // Waits for "gongAn" to be "yes" and "wanggeSc" to be "no" before any screen reads them.
        assertTrue(CmdFlow.until(() -> "yes".equals(SpUtils.getString("gongAn", "")) && "no".equals(SpUtils.getString("wanggeSc", ""))));
        CaseActivity c = Robolectric.buildActivity(CaseActivity.class, new Intent().putExtra("ajbs", "A2024001")).setup().get();
        assertEquals("公安协助", TestSupport.field(c, "assistStr"));
        MyAssistActivity a = Robolectric.buildActivity(MyAssistActivity.class).setup().get();
        // With only the police flag set, MyAssistActivity builds one page.
        assertEquals(1, ((List<?>) TestSupport.field(a, "mLists")).size());
        assertTrue(CmdFlow.shows(a.getWindow().getDecorView(), "公安协助"));

        // Turns the flags the other way, with "gongAn" "0" and "wanggeSc" "1". workbench() must
        // run again for SpUtils to take the new values.
        Db.find("wb_function_control", "court", "100").putAll(Res.of("gongAn", "0", "wanggeSc", "1"));
        workbench();
        assertTrue(CmdFlow.until(() -> "no".equals(SpUtils.getString("gongAn", "")) && "yes".equals(SpUtils.getString("wanggeSc", ""))));
        c = Robolectric.buildActivity(CaseActivity.class, new Intent().putExtra("ajbs", "A2024001")).setup().get();
        assertEquals("网格协助", TestSupport.field(c, "assistStr"));
        a = Robolectric.buildActivity(MyAssistActivity.class).setup().get();
        // The single page is now the grid type fragment instead of the police page.
        assertTrue(((List<?>) TestSupport.field(a, "mLists")).get(0) instanceof GridAssistTypeFragment);
        assertTrue(CmdFlow.shows(a.getWindow().getDecorView(), "网格协助"));
    }
}
