/*
 * Checks the to-do stage grid for officer u1: the 财产调查 cell's count, the stage list it opens with
 * jdbh J03, and the case screen a row opens with its ajbs and jdbs. A second test points the stage
 * list's endpoint at a closed port. It then checks that the loading dialog held by BaseActivity is
 * hidden once the failure toast appears.
 */
package com.sylavex.topline.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.CaseActivity;
import com.sylavex.topline.mvp.mainFragment.todotask.ToDoTaskListActivity;
import com.sylavex.topline.mvp.mainFragment.todotask.TodoTaskActivity;
import com.sylavex.topline.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The to-do screen (the workbench's 待办 tile) counts the officer's cases per stage; a stage lists them and one opens. */
@RunWith(RobolectricTestRunner.class)
public class TodoCaseTest {

    @Test
    public void stagesCountAndListTheOfficersCases() {
        CaseFlow.officer("u1");
        TodoTaskActivity t = Robolectric.buildActivity(TodoTaskActivity.class).setup().get();
        View root = t.getWindow().getDecorView();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(root, "财产调查")));
        TextView stage = CaseFlow.find(root, "财产调查");
        // The count sits in the same cell as the stage name, so the name's parent is searched for
        // id_todo_num.
        View cell = (View) stage.getParent();
        assertEquals("2", ((TextView) cell.findViewById(R.id.id_todo_num)).getText().toString());   // 执100号 and 执恢5号
        AdapterView<?> grid = t.findViewById(R.id.gd_todo_task);
        int pos = grid.getPositionForView(stage);
        // getChildAt counts visible cells only, so the adapter position is shifted by the first
        // visible position; the list below uses the same shift.
        grid.performItemClick(grid.getChildAt(pos - grid.getFirstVisiblePosition()), pos, 0);

        Intent i = TestSupport.started(ToDoTaskListActivity.class);
        // J03 is the stage code sent for 财产调查, and the list screen is built from this same intent.
        assertEquals("J03", i.getStringExtra("jdbh"));
        ToDoTaskListActivity l = Robolectric.buildActivity(ToDoTaskListActivity.class, i).setup().get();
        View lr = l.getWindow().getDecorView();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(lr, "(2024)省01执100号") && CaseFlow.shows(lr, "(2024)省01执恢5号")));
        assertFalse(CaseFlow.shows(lr, "(2024)省01执101号"));   // 财产处置
        assertFalse(l.findViewById(R.id.empty_view).isShown());
        TextView row = CaseFlow.find(lr, "(2024)省01执恢5号");
        // mList is read through reflection to reach the ListView holding the rows.
        ListView list = (ListView) TestSupport.field(l, "mList");
        int p = list.getPositionForView(row);
        list.performItemClick(list.getChildAt(p - list.getFirstVisiblePosition()), p, 0);
        Intent open = TestSupport.started(CaseActivity.class);
        assertEquals("A2024003", open.getStringExtra("ajbs"));
        // The case screen receives the stage code under jdbs, not under jdbh as the list did.
        assertEquals("J03", open.getStringExtra("jdbs"));
    }

    /** A stage list that cannot load drops its loading cover and says so. */
    @Test
    public void stageListThatCannotLoadDropsTheLoadingCover() throws Exception {
        CaseFlow.officer("u1");
        // The static URL is saved and restored in finally, so later tests reach the usual endpoint
        // even if an assertion fails.
        String url = Constants.GET_TODO_CASE_LIST;
        Constants.GET_TODO_CASE_LIST = "http://127.0.0.1:" + TestSupport.closedPort() + "/work/todotask/getTodoCaseList";   // network down
        try {
            ToDoTaskListActivity l = Robolectric.buildActivity(ToDoTaskListActivity.class, new Intent().putExtra("jdbh", "J03")).setup().get();
            // alertDialog is private to BaseActivity, so it is looked up on the base class, not on
            // the subclass.
            Field field = BaseActivity.class.getDeclaredField("alertDialog");   // the loading cover
            field.setAccessible(true);
            Dialog cover = (Dialog) field.get(l);
            assertTrue(CaseFlow.until(() -> "加载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(cover.isShowing());
        } finally {
            Constants.GET_TODO_CASE_LIST = url;
        }
    }
}
